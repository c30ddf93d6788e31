/*
 * A bottom-anchored dialog for choosing between two payment methods, encoded as 1 for the
 * mRbWeixin option and 2 for the mRbAlipay option. newInstance stores the starting method in the
 * fragment arguments, and onViewCreated reads it back to preselect a button. Tapping the confirm
 * view maps the group's checked radio id to a code, passes it to the listener and dismisses the
 * dialog. Window setup follows the same steps as the delta chooser dialog.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.widget.MultiRadioGroup;

/**
 * 选择支付方式的提示框
 */

public class PayMethodChooseDialog extends BaseDialogFragment {

    @Bind(R.id.rg_choose)
    MultiRadioGroup mRgChoose;

    @Bind(R.id.rb_weixin)
    RadioButton mRbWeixin;
    @Bind(R.id.rb_ali)
    RadioButton mRbAlipay;

    @Bind(R.id.tv_weixin)
    TextView mTvWeixin;
    @Bind(R.id.tv_ali)
    TextView mTvAlipay;


    /**
     * When this is null, open returns early and the dialog stays open.
     */
    private OnPayMethodChosenListener listener;


    /**
     * The method goes into the arguments bundle, so it survives the fragment being recreated. Only
     * 2 preselects mRbAlipay, and any other value preselects mRbWeixin.
     */
    public static PayMethodChooseDialog newInstance(int payMethod) {
        PayMethodChooseDialog dialog = new PayMethodChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("key_pay_method", payMethod);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setPayMethodChosenListener(OnPayMethodChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Requires getDialog() to be non-null, which holds inside onCreateView. The dialog fills the
     * width, sits at the bottom, dims the background to 0.4, slides in and has a transparent
     * window background.
     */
    protected void setWindowLayout(int witdh, int height) {
        //去掉dialog的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();

        wl.width = witdh; //可以自定义
        wl.height = height;
        wl.gravity = Gravity.BOTTOM;
        wl.dimAmount = 0.4f;  //后面的阴影部分   0表示完全透明
        wl.windowAnimations = R.style.dialog_slideanim;
        window.setAttributes(wl);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick(R.id.btn_ali)
    public void onAlipayBtnClick() {
        mRbAlipay.setChecked(true);
        mTvWeixin.setSelected(false);
        mTvAlipay.setSelected(true);
    }

    @OnClick(R.id.btn_weixin)
    public void onWeichatBtnClick() {
        mRbWeixin.setChecked(true);
        mTvWeixin.setSelected(true);
        mTvAlipay.setSelected(false);

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Translucent_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before content is added. The layout is inflated with
        // no parent, so the window size comes from setWindowLayout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_pay, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        // getArguments() is non-null only when the dialog was built through newInstance. A missing
        // key reads as 0, which selects mRbWeixin.
        if (getArguments().getInt("key_pay_method") == 2) {
            onAlipayBtnClick();
        } else {
            onWeichatBtnClick();
        }
    }


    @OnClick(R.id.btn_open)
    public void open() {
        if (listener == null) {
            return;
        }

        // Any checked id other than mRbAlipay's, including nothing checked, is reported as 1.
        if (mRgChoose.getCheckedRadioButtonId() == mRbAlipay.getId()) {
            listener.onPayMethodChosen(2);
        } else {
            listener.onPayMethodChosen(1);
        }
        dismissAllowingStateLoss();
    }


    /**
     * Receives 1 or 2, the same codes newInstance accepts.
     */
    public interface OnPayMethodChosenListener {
        void onPayMethodChosen(int payMethod);
    }


}
