/*
 * Lets the user choose how many entries to compare. It shows one of two layouts depending on the
 * report id and reports the choice as "2_1", "3_1" or "4_1" through TextCallback.onFirstText.
 * These codes match the type strings TMNameInputFragment uses to decide how many inputs to show.
 * setListener also pushes a label string to onSecondText right away, picked by SessionManager's
 * isHuawei flag.
 */
package com.seldania.pi.feature.tarotmulti;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.feature.tarotyear.callback.TextCallback;
import com.seldania.utils.ClickUtil;

public class TMSelectedFragment extends BaseFragment {

    @Bind(R.id.cl_simple_layout)
    ConstraintLayout mClSimpleLayout;
    @Bind(R.id.cl_multi_layout)
    ConstraintLayout mClMultiLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_multi_tarot_selected;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getContext();
        ButterKnife.bind(this, view);
        String reportId = getArguments().getString("key_report_id");
        // Only "tlms003" shows the simple layout. A null or any other id shows the multi layout.
        if (reportId != null && reportId.equals("tlms003")) {
            mClSimpleLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mClSimpleLayout, View.VISIBLE);
            mClMultiLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mClMultiLayout, View.GONE);
        } else {
            mClSimpleLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mClSimpleLayout, View.GONE);
            mClMultiLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mClMultiLayout, View.VISIBLE);
        }
    }

    public static TMSelectedFragment newInstance(String reportId) {
        TMSelectedFragment tarotSelectedFragment = new TMSelectedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_report_id", reportId);
        tarotSelectedFragment.setArguments(bundle);
        return tarotSelectedFragment;
    }

    TextCallback listener;

    /**
     * The callback is used straight away, so it must be non-null. It receives onSecondText before
     * any click can happen.
     */
    public void setListener(TextCallback callback) {
        this.listener = callback;
        if (SessionManager.getInstance().isHuawei()) {
            this.listener.onSecondText(App.getInstance().getString(R.string.two_class_value_huawei));
        } else {
            this.listener.onSecondText(App.getInstance().getString(R.string.two_class_value));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Six ids share this handler, and each of the three results can be reached from either layout.
     */
    @OnClick({R.id.tv_two, R.id.tv_three, R.id.tv_four,R.id.tv_first_item, R.id.tv_second_item, R.id.tv_third_item})
    public void onBtnClick(View view) {
        //防重点击
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Clicks before setListener are ignored instead of queued.
        if (listener == null) {
            return;
        }

        // Ids not listed in the cases fall through with no callback.
        switch (view.getId()) {
            case R.id.tv_two:
            case R.id.tv_first_item:
                listener.onFirstText("2_1");
                break;
            case R.id.tv_three:
            case R.id.tv_second_item:
                listener.onFirstText("3_1");
                break;
            case R.id.tv_four:
            case R.id.tv_third_item:
                listener.onFirstText("4_1");
                break;
        }
    }
}
