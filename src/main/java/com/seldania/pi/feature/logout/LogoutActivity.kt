/*
 * Shows the account's bound phone number, or its nickname when there is no phone, and keeps the
 * logout button disabled until a countdown finishes. onCreate binds the views, wires the back and
 * button listeners, fills the labels and then starts the countdown, whose lateinit subscription
 * onDestroy disposes. A button click builds a confirm dialog, and the listener's onError override
 * opens the phone-code page when the session user has a phone and the image-code page otherwise.
 */
package com.seldania.pi.feature.logout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.seldania.pi.R
import com.seldania.pi.base.BaseActivity
import com.seldania.pi.callback2.BackCallback
import com.seldania.pi.callback2.SimpleCallback
import com.seldania.pi.manager.UserSession as User
import com.seldania.pi.ui.custom.HeaderLayout
import com.seldania.pi.ui.dialog.AlertMutilDialog
import com.seldania.utils.ClickUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Logout: shows the bound phone number or the nickname of the account,
 * and enables the logout button after a countdown.
 * function link: logout page -> button click -> confirm dialog -> logout sms code / image code page
 */
class LogoutActivity : BaseActivity() {

    companion object {
        /**
         * jump to activity
         *
         * @param context
         */
        fun launch(context: Context) {
            val starter = Intent(context, LogoutActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets launch be called with a non-activity context, such as
            // the application, which Android otherwise rejects in startActivity.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(starter)
        }
    }

    private lateinit var headerNav: HeaderLayout
    private lateinit var btnLogout: Button
    private lateinit var tvPhone: TextView
    private lateinit var tvLabel: TextView
    private lateinit var subscription: Disposable
    /**
     * Number of one-second ticks before the button turns on; startCountdown subtracts each tick
     * index from it.
     */
    val countdownSeconds = 7

    override fun getLayoutId(): Int = R.layout.activity_logout

    /**
     * Binding control
     */
    private fun bindViews() {
        headerNav = findViewById(R.id.hl_header)
        btnLogout = findViewById(R.id.btn_logout)
        tvPhone = findViewById(R.id.tv_mobile)
        tvLabel = findViewById(R.id.tv_mobile_label)
    }

    /**
     * countdown flow of logout account
     */
    private fun startCountdown() {
        // The button starts disabled and unselected, and only the tick that brings the remaining
        // time to zero turns both back on.
        btnLogout.isEnabled = false
        btnLogout.isSelected = false
        btnLogout.text = String.format(getString(R.string.logout_mobile_btn), "（8）")
        // interval first emits 0 after one second, so with countdownSeconds 7 the text reads 7, 6
        // ... 1, and the tick carrying 7 gives 0 and enables the button about eight seconds after
        // start. The field is assigned when subscribe returns, before the first tick, so the
        // dispose call inside the lambda finds it set.
        subscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val remainTime = countdownSeconds - it
                    if (remainTime <= 0) {
                        subscription.dispose()
                        btnLogout.isEnabled = true
                        btnLogout.isSelected = true
                        btnLogout.text = String.format(getString(R.string.logout_mobile_btn), "")
                    } else {
                        btnLogout.text = String.format(getString(R.string.logout_mobile_btn), "（$remainTime）")
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //set status bar height
        val topBlank = findViewById<View>(R.id.top_blank)
        setStatusBarHeight(topBlank)
        //bind the layout control
        bindViews()
        val userSession = User.getInstance()
        val data = userSession.self
        headerNav.setTitle(getString(R.string.account_logout))
        //logout button shows a confirm dialog, then jumps to the logout verify page
        btnLogout.setOnClickListener {
            val builder = AlertMutilDialog.Builder()
            builder.setTitleRes(R.string.str_prompt)
            builder.setOpenTextRes(R.string.String_ok)
            builder.setCenterContentText(getString(R.string.finish_use_open))
            builder.setCanceledOnTouchOutside(true)
            builder.setCancelable(true)
            builder.setTextColorRes(R.color.color_button_blue_gradient)
            builder.setListener(object : SimpleCallback() {
                override fun onError() {
                    super.onError()
                    // Returns early when ClickUtil.isFastDoubleClick() reports true, so a quick
                    // repeat does not open the next page twice.
                    if (ClickUtil.isFastDoubleClick())
                        return
                    // TextUtils.isEmpty is true for null as well as for an empty string, so a
                    // missing user or phone goes to the image-code page; the same test picks the
                    // label texts below.
                    if (!TextUtils.isEmpty(data?.phone)) {
                        LogoutPhoneCodeActivity.start(this@LogoutActivity)
                    } else {
                        LogoutImageCodeActivity.launch(this@LogoutActivity)
                    }
                }
            })
            builder.show(supportFragmentManager)
        }
        //go back
        headerNav.setListener(object : BackCallback {
            override fun onBack() {
                finish()
            }

            override fun onClose() {

            }
        })
        //show the bound phone number, or the nickname if there is none
        if (!TextUtils.isEmpty(data?.phone)) {
            tvLabel.text = getString(R.string.bind_you_phone_num)
            tvPhone.text = String.format(getString(R.string.logout_mobile_str), data?.phone)
        } else {
            tvLabel.text = getString(R.string.your_account)
            tvPhone.text = String.format(getString(R.string.logout_mobile_nick_str), data?.nickname)
        }
        startCountdown()
    }

    override fun onDestroy() {
        // The countdown may already have disposed this subscription, and disposing again has no
        // effect. Disposing here stops ticks that would still touch the views if the activity is
        // destroyed mid-countdown.
        subscription.dispose()
        disposeSubscriptions()
        super.onDestroy()
    }

}
