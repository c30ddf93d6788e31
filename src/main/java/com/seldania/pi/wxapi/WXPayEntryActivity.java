package com.seldania.pi.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.R;
import com.seldania.pi.core.event.ExchangeRetryEvent;
import com.seldania.pi.core.event.RechargeSuccessEvent;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.config.ShareManager;
import com.seldania.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay. start() hands it the signed order (the server's sign_content: a JSON object with
 * appid, partnerid, prepayid, package, noncestr, timestamp and sign), which it sends to WeChat;
 * WeChat answers back to this activity. A paid order lets the waiting screen go on (the purchase
 * screen runs its exchange, the recharge screen its success), anything else is toasted; then it
 * finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String KEY_INFO = "key_info";

    private IWXAPI api;
    private boolean payStarted;

    public static void start(Context context, String info) {
        Intent intent = new Intent(context, WXPayEntryActivity.class);
        intent.putExtra(KEY_INFO, info);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = ShareManager.getInstance().getConfig().getWxAppId();
        api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        String info = getIntent().getStringExtra(KEY_INFO);
        if (info == null) {
            // Started by WeChat with the answer.
            api.handleIntent(getIntent(), this);
            return;
        }
        try {
            JSONObject order = JSONObject.parseObject(info);
            PayReq req = new PayReq();
            req.appId = order.getString("appid");
            req.partnerId = order.getString("partnerid");
            req.prepayId = order.getString("prepayid");
            req.packageValue = order.getString("package");
            req.nonceStr = order.getString("noncestr");
            req.timeStamp = order.getString("timestamp");
            req.sign = order.getString("sign");
            if (!api.sendReq(req)) {
                fail();
            }
        } catch (Exception e) {
            fail();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A later resume without an answer means the user came back from WeChat some other way.
        if (payStarted && !isFinishing()) {
            finish();
        }
        payStarted = true;
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusHelper.post(new ExchangeRetryEvent());
            EventBusHelper.post(new RechargeSuccessEvent());
            finish();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            finish();
        } else {
            fail();
        }
    }

    private void fail() {
        ToastUtil.show(this, getString(R.string.pay_fail));
        finish();
    }
}
