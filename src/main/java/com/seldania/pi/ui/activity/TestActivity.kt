/*
 * Lets a tester switch the API environment and the distribution channel at runtime. The online and
 * test buttons flip the production flag on the shared ApiUrls instance and show the resulting
 * baseUrl. Only the reset button writes that flag to Preference and posts a ValueHolder event. The
 * Huawei and Xiaomi buttons store a channel name in SessionManager and Preference and show a
 * non-cancelable dialog, whose callback finishes every activity except the main one and posts
 * RestartAppEvent. Huawei stores the channel only when the dialog callback runs and restarts 300
 * ms later. Xiaomi stores it before the dialog appears and restarts at once.
 */
package com.seldania.pi.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.seldania.pi.R
import com.seldania.pi.common.api.ApiUrls as Urls
import com.seldania.pi.app.ActivityStack
import com.seldania.pi.base.BaseActivity
import com.seldania.pi.callback2.BackCallback
import com.seldania.pi.callback2.SimpleCallback
import com.seldania.pi.data.sp.Preference
import com.seldania.pi.core.event.RestartAppEvent
import com.seldania.pi.event.ValueHolder
import com.seldania.pi.manager.SessionManager
import com.seldania.pi.service.EventBusHelper
import com.seldania.pi.ui.custom.HeaderLayout
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog

/**
 * @Package com.seldania.pi.ui.activity
 * @Description: 测试页面，用于测试功能等
 */
class TestActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, TestActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val statusBar = findViewById<View>(R.id.es_status)
        val tvCurrentEnvironment = findViewById<TextView>(R.id.tv_current_environment)
        val btnOnline = findViewById<Button>(R.id.btn_online)
        val btnTest = findViewById<Button>(R.id.btn_test)
        val btnReset = findViewById<Button>(R.id.btn_reset)
        val tvEnvironment = findViewById<TextView>(R.id.tv_environment)
        val headerLayout = findViewById<HeaderLayout>(R.id.hl_header)
        val btnHuawei = findViewById<Button>(R.id.btn_huawei)
        val btnXiaomi = findViewById<Button>(R.id.btn_xiaomi)

        headerLayout.setTitle("环境切换")
        headerLayout.setListener(object : BackCallback {
            override fun onBack() {
                finish()
            }

            override fun onClose() {
            }
        })
        setStatusBarHeight(statusBar)

        val config = Urls.getInstance()
        // The production flag is read once at creation. The online and test buttons below refresh
        // only tvEnvironment, not this label.
        tvCurrentEnvironment.text = if (config.production) "当前环境：线上" else "当前环境：测试"

        tvEnvironment.text = Urls.getInstance().baseUrl

        btnOnline.setOnClickListener {
            val config = Urls.getInstance()
            // This changes only the in-memory flag. baseUrl is read again afterwards, so the label
            // shows whatever ApiUrls derives from the new flag.
            config.production = true
            tvEnvironment.text = Urls.getInstance().baseUrl
        }

        btnTest.setOnClickListener {
            val config = Urls.getInstance()
            config.setProduction(false)
            tvEnvironment.text = Urls.getInstance().baseUrl
        }

        // 保存当前环境
        btnReset.setOnClickListener {
            // Saves the currently selected flag under PREF_ENVIRONMENT. Without this tap, the
            // online or test choice is never written to Preference.
            Preference.getInstance().putBoolean(Preference.Item.PREF_ENVIRONMENT, Urls.getInstance().getProduction())
            EventBusHelper.post(ValueHolder(null))
        }
        // 切换华为渠道
        btnHuawei.setOnClickListener {
            val builder = AlertSingleButtonDialog.AlertSingleButtonDialogBuilder()
            builder.withCancelable(false)
            builder.withCanceledOnTouchOutside(false)
            builder.withContent("已切换到华为渠道，点击确定后重启APP生效")
            // The dialog's single button reports through onError on this SimpleCallback. Cancel
            // and outside-touch dismissal are turned off above, so the channel is written only
            // from here.
            builder.withListener(object : SimpleCallback() {
                override fun onError() {
                    SessionManager.getInstance().setChannel("huawei")
                    Preference.getInstance().putString(Preference.Item.PREF_ENVIRONMENT_CHANNEL, "huawei");
                    // Handler() uses the current thread's looper, which is the main thread in a
                    // click listener. The restart runs 300 ms after the channel is stored.
                    Handler().postDelayed({
                        ActivityStack.finishAllExceptMain()
                        EventBusHelper.post(RestartAppEvent())
                    }, 300)
                }
            })
            builder.show(supportFragmentManager)
        }

        // 切换小米渠道
        btnXiaomi.setOnClickListener {
            // The channel is stored before the dialog is shown, so it is already saved by the time
            // the user sees the confirmation.
            SessionManager.getInstance().setChannel("xiaomi")
            Preference.getInstance().putString(Preference.Item.PREF_ENVIRONMENT_CHANNEL, "xiaomi");
            val builder = AlertSingleButtonDialog.AlertSingleButtonDialogBuilder()
            builder.withCancelable(false)
            builder.withCanceledOnTouchOutside(false)
            builder.withContent("已切换到小米渠道，点击确定重启APP生效")
            builder.withListener(object : SimpleCallback() {
                override fun onError() {
                    // Same restart as the Huawei branch, but run immediately without the delay.
                    ActivityStack.finishAllExceptMain()
                    EventBusHelper.post(RestartAppEvent())
                }
            })
            builder.show(supportFragmentManager)
        }
    }
}
