/*
 * Verifies an account logout with an image code that the CodeUtils singleton draws and returns
 * through getCode(). onCreate binds the views, sets up the listeners and draws the first image,
 * and tapping the image draws a new one. Typing at least four characters enables the OK button and
 * binds it to a throttled click stream that compares the input with the stored code. A match shows
 * loading and calls UserApi.cancelAccount, and a result of 1 shows a toast and posts
 * ValueHolder(null) on the event bus; a mismatch clears the input and redraws the image.
 */
package com.seldania.pi.feature.logout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.solochen.kotlin.tools.CodeUtils
import com.seldania.pi.R
import com.seldania.pi.api.UserApi
import com.seldania.pi.app.App
import com.seldania.pi.base.BaseActivity
import com.seldania.pi.callback2.BackCallback
import com.seldania.pi.event.ValueHolder
import com.seldania.pi.net.NObserver
import com.seldania.pi.service.EventBusHelper
import com.seldania.pi.ui.custom.HeaderLayout
import com.seldania.pi.ui.custom.KeyboardConstraintLayout
import com.seldania.pi.util.AndroidBug5497Workaround
import com.seldania.pi.util.VerifyEditText
import com.seldania.pi.util.guide.util.ScreenUtils
import com.seldania.utils.ToastUtil
import com.seldania.utils.WindowUtil
import io.reactivex.disposables.Disposable
import rx.view.click.clicks
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 注销账号图片验证码页面
 * 1.获取图片验证码以及验证码输入框视觉变化
 * 2.功能：注销验证界面
 */
class LogoutImageCodeActivity : BaseActivity() {

    companion object {
        /**
         * 跳转
         *
         * @param context
         */
        fun launch(context: Context) {
            val starter = Intent(context, LogoutImageCodeActivity::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(starter)
        }
    }

    private lateinit var headerNav: HeaderLayout
    private lateinit var ivCode: ImageView
    private lateinit var etVerifyCode: VerifyEditText
    private lateinit var btnOk: TextView
    /**
     * Holds the current OK-button click subscription, so a new one can replace it each time the
     * input reaches the required length.
     */
    private var clickDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_logout_imge_code


    /**
     * 注销账号
     */
    private fun fetchVerifyCode(code: String?) {
        // Forwards code to UserApi.cancelAccount, and the only caller passes null after the typed
        // code has matched locally. onSubscribe hands the request to addDisposable, so
        // disposeSubscriptions in onDestroy can cancel it.
        UserApi.cancelAccount(code, object : NObserver<Int>() {

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: Int) {
                // Only a result of 1 counts as success. Any other value shows nothing, and
                // onComplete still hides the loading that the click handler showed.
                if (t == 1) {
                    ToastUtil.show(App.getInstance(), getString(R.string.logout_success))
                    //通过事件总线发送消息
                    EventBusHelper.post(ValueHolder(null))
                }
            }

            override fun onError(e: Throwable) {
                // A failure only hides the loading indicator and shows no message.
                dismissLoading()
            }

            override fun onComplete() {
                dismissLoading()
            }
        })
    }

    /**
     * 控件绑定
     */
    private fun bindViews() {
        headerNav = findViewById(R.id.hl_header)
        ivCode = findViewById(R.id.iv_code)
        etVerifyCode = findViewById(R.id.et_verify_code)
        val rootView = findViewById<KeyboardConstraintLayout>(R.id.root_view)
        val detailView = findViewById<ConstraintLayout>(R.id.container_layout)
        btnOk = findViewById(R.id.btn_ok)
    }

    /**
     * 初始化图片验证码bitmap
     */
    private fun initCodeBitmap() {
        // Example: a 1080 px wide screen with dp2px(60) at 180 px gives a 900 px wide image, and
        // the height is taken from the ImageView's layout params.
        val width = ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(this, 60)
        CodeUtils.getInstance().setWidth(width)
        CodeUtils.getInstance().setHeight(ivCode.layoutParams.height)
        val bitmap = CodeUtils.getInstance().createBitmap()
        ivCode.setImageBitmap(bitmap)
    }

    private fun setupListeners() {
        //设置返回
        headerNav.setListener(object : BackCallback {

            override fun onBack() {
                finish()
            }

            override fun onClose() {

            }
        })

        //设置生成新的图片验证码
        ivCode.setOnClickListener {
            // The OK handler compares the input against CodeUtils.getInstance().getCode(), from
            // the same singleton that draws this image.
            val bitmap = CodeUtils.getInstance().createBitmap()
            ivCode.setImageBitmap(bitmap)
        }

        //监听验证码输入的变化，到达指定的位数控制到功能按钮可以输入
        etVerifyCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // At four or more characters the button turns on and the keyboard is hidden; below
                // four the button turns off again.
                if (s.length >= 4) {
                    btnOk.isSelected = true
                    btnOk.isEnabled = true
                    //隐藏键盘
                    WindowUtil.hideKeyboard(WeakReference<EditText>(etVerifyCode), WeakReference<Context>(this@LogoutImageCodeActivity))
                    //注销验证码界面验证码输入内容不区分大小写：
                    clickDisposable?.dispose()
                    clickDisposable = btnOk.clicks()
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                val inputCode = etVerifyCode.text.toString()
                                val decodeCode = CodeUtils.getInstance().getCode()
                                // Both sides are upper-cased, so "ab3D" matches "AB3d". A null
                                // code from CodeUtils leaves null on the right, which never equals
                                // the input and goes to the error branch.
                                if (inputCode.toUpperCase() == decodeCode?.toUpperCase()) {
                                    showLoading()
                                    fetchVerifyCode(null)
                                } else {
                                    // Clearing the text fires onTextChanged with length 0, which
                                    // disables the button until four characters are typed again.
                                    etVerifyCode.text.clear()
                                    val bitmap = CodeUtils.getInstance().createBitmap()
                                    ivCode.setImageBitmap(bitmap)
                                    ToastUtil.show(App.getInstance(), R.string.verify_input_error)
                                }
                            }
                    addDisposable(clickDisposable!!)
                } else {
                    btnOk.isSelected = false
                    btnOk.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(this)
        //set status bar height
        val topBlank = findViewById<View>(R.id.top_blank)
        setStatusBarHeight(topBlank)
        //绑定控制
        bindViews()

        headerNav.setTitle(getString(R.string.account_logout))
        //监听相关的操作
        this.setupListeners()
        //初始化验证码图片
        this.initCodeBitmap()
    }

    override fun onDestroy() {
        disposeSubscriptions()
        super.onDestroy()
    }


}
