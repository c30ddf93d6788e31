/*
 * Shows the account's phone number, asks the server to send a verification code as soon as the
 * screen opens, and submits the typed code to cancel the account. requestNewCode runs at startup
 * and again on each throttled tap of the resend button. A result of 1 starts a countdown that
 * keeps that button disabled until it reaches zero. Typing six or more characters enables the
 * submit button, whose taps call sendVerifyCode; a result of 1 there shows a toast and posts a
 * ValueHolder event through EventBusHelper. Network and click subscriptions go through
 * addDisposable and are released in onDestroy, along with the countdown subscription.
 */
package com.seldania.pi.feature.logout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import com.seldania.pi.R
import com.seldania.pi.api.UserApi
import com.seldania.pi.app.App
import com.seldania.pi.base.BaseActivity
import com.seldania.pi.callback2.BackCallback
import com.seldania.pi.event.ValueHolder
import com.seldania.pi.manager.UserSession
import com.seldania.pi.net.NObserver
import com.seldania.pi.service.EventBusHelper
import com.seldania.pi.ui.custom.HeaderLayout
import com.seldania.utils.ToastUtil
import com.seldania.utils.WindowUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * @Package com.seldania.pi.feature.logout
 * @Description: 注销账号验证码页面
 */
class LogoutPhoneCodeActivity : BaseActivity() {

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context, such as the
         * application context.
         */
        fun start(context: Context) {
            val intent = Intent(context, LogoutPhoneCodeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private lateinit var headerLayout: HeaderLayout
    private lateinit var tvPhone: TextView
    private lateinit var etCode: EditText
    private lateinit var btnVerify: Button
    private lateinit var btnLogin: TextView
    /**
     * Number of seconds the countdown starts from. Nothing changes it, so every countdown starts
     * again at 59.
     */
    private var countdown: Int = 59
    /**
     * Counter passed to sendBindPhoneCode. It is incremented before each request, so the first
     * request sends 2 and the next sends 3.
     */
    private var sendCount: Int = 1
    /**
     * Countdown subscription, assigned only after a send returns 1. onDestroy checks isInitialized
     * because no countdown may have started.
     */
    private lateinit var subscribe: Disposable

    override fun getLayoutId(): Int {
        return R.layout.activity_logout_phone_code
    }

    private fun initViews() {
        headerLayout = findViewById(R.id.hl_header)
        tvPhone = findViewById(R.id.tv_phone)
        etCode = findViewById(R.id.et_code)
        btnVerify = findViewById(R.id.btn_verify)
        btnLogin = findViewById(R.id.btn_login)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarHeight(findViewById(R.id.es_status))
        initViews()
        headerLayout.setTitle(getString(R.string.logout1_title))
        tvPhone.text = "+86 " + UserSession.getInstance()?.self?.phone
        bindListeners()
        // This loading indicator is dismissed by requestNewCode's onError or onComplete.
        showLoading()
        requestNewCode()
    }

    /**
     * 请求发送验证码，成功后开始倒计时
     */
    private fun requestNewCode() {
        sendCount++
        UserApi.sendBindPhoneCode(sendCount, object : NObserver<Int>() {
            override fun onError(e: Throwable) {
                dismissLoading()
            }

            override fun onComplete() {
                dismissLoading()
            }

            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onNext(t: Int) {
                // Only a result of 1 starts the countdown. With any other value, the request just
                // ends with the loading indicator dismissed.
                if (t == 1) startCountdown()
            }
        })
    }

    private fun bindListeners() {
        headerLayout.setListener(object : BackCallback {
            override fun onBack() {
                finish()
            }

            override fun onClose() {

            }
        })

        // throttleFirst ignores further taps within one second of the first, so a double tap sends
        // one request.
        addDisposable(btnVerify.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    showLoading()
                    requestNewCode()
                })

        etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any input of six or more characters enables submission. Shorter input disables
                // the button again.
                if (s.length >= 6) {
                    btnLogin.isSelected = true
                    btnLogin.isEnabled = true

                    WindowUtil.hideKeyboard(WeakReference(etCode), WeakReference(this@LogoutPhoneCodeActivity as Context))
                    addDisposable(btnLogin.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
                        showLoading()
                        sendVerifyCode(etCode.text.toString())
                    })
                } else {
                    btnLogin.isSelected = false
                    btnLogin.isEnabled = false
                }
            }
        })
    }

    /**
     * 验证码倒计时
     */
    private fun startCountdown() {
        btnVerify.isSelected = false
        btnVerify.isEnabled = false
        btnVerify.text = String.format(getString(R.string.send_verify_code_again), countdown.toString())
        // interval emits 0, 1, 2, … once a second and is moved to the main thread before views are
        // touched. time = 59 - it, so the first tick (it = 0) still shows 59, and the button is
        // re-enabled at it = 59, about 60 seconds after the send.
        subscribe = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            val time = (countdown - it)
            if (time <= 0) {
                // Disposing from inside the callback stops further ticks. The field is already
                // assigned, because the first tick arrives a second after subscribe returns.
                subscribe.dispose()
                btnVerify.isEnabled = true
                btnVerify.isSelected = true
                btnVerify.text = String.format(getString(R.string.send_verify_code_again), "")
            } else {
                btnVerify.text = String.format(getString(R.string.send_verify_code_again), time.toString())
            }
        }
    }

    /**
     * 提交验证码注销账号
     */
    private fun sendVerifyCode(code: String) {
        UserApi.cancelAccount(code, object : NObserver<Int>() {
            override fun onSubscribe(d: Disposable) {
                addDisposable(d)
            }

            override fun onError(e: Throwable) {
                dismissLoading()
            }

            override fun onComplete() {
                dismissLoading()
            }

            override fun onNext(t: Int) {
                // Only 1 counts as success. Other values end with the loading indicator dismissed
                // and no message.
                when (t) {
                    1 -> {
                        ToastUtil.show(App.getInstance(), getString(R.string.logout_success_tips))
                        EventBusHelper.post(ValueHolder(null))
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        // The countdown is disposed separately because it is not registered through addDisposable.
        // disposeSubscriptions then releases the rest before super.onDestroy.
        if (::subscribe.isInitialized) subscribe.dispose()
        disposeSubscriptions()
        super.onDestroy()
    }

}
