package com.seldania.pi.weixin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldania.pi.share.ShareUtil;

import java.lang.ref.WeakReference;

/**
 * The invisible activity every share (request 100) and every third-party authorisation (101) runs
 * in, on all platforms: it hands the pending action to ShareUtil, and passes whatever the platform
 * sends back (an activity result for QQ and Weibo, a new intent for WeChat, which reaches it
 * through the wxapi.WXEntryActivity alias) to ShareUtil.handleResult, whose listener is told the
 * outcome. It finishes once a result came back, or when the user returns without one.
 */
public class WXShareCallbackActivity extends Activity {

    private static final String KEY_TYPE = "key_type";
    private static final int TYPE_SHARE = 100;
    private static final int TYPE_AUTH = 101;

    private boolean actionStarted;

    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, WXShareCallbackActivity.class);
        intent.putExtra(KEY_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(KEY_TYPE, 0);
        if (type == TYPE_SHARE) {
            ShareUtil.getInstance().shareAction(new WeakReference<Activity>(this));
        } else if (type == TYPE_AUTH) {
            ShareUtil.getInstance().authAction(new WeakReference<Activity>(this));
        } else {
            // Started by the platform app with its answer.
            deliver(getIntent(), 0, RESULT_OK);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        deliver(intent, 0, RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deliver(data, requestCode, resultCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate; a later one means the user is back from the
        // platform app with no answer on the way.
        if (actionStarted && !isFinishing()) {
            finish();
        }
        actionStarted = true;
    }

    private void deliver(Intent data, int requestCode, int resultCode) {
        ShareUtil.getInstance().handleResult(new WeakReference<>(data), requestCode, resultCode);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
