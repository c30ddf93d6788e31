/*
 * A bottom-anchored dialog where the user picks one of three delta options, which are stored as
 * the code in deltaType. The caller should call setValues and setValueChosenListener before the
 * dialog is shown. onCreate sets the style, and onCreateView sizes the window and inflates the
 * layout. onViewCreated binds the views, shows piValue, applies the starting selection and greys
 * out options that piValue or piBalance does not allow. Tapping the confirm view sends the current
 * deltaType to the listener and dismisses the dialog.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.widget.MultiRadioGroup;

/**
 * 选择是否使用Delta值的提示框
 */
public class PaiValueChooseDialog extends BaseDialogFragment {

    /**
     * The handlers check the individual radio buttons directly and never read this group's checked
     * id.
     */
    @Bind(R.id.rg_choose)
    MultiRadioGroup mRgChoose;

    @Bind(R.id.rb_use_plus_20)
    RadioButton mRbUse20Delta;
    @Bind(R.id.rb_use_plus_10)
    RadioButton mRbUse10Delta;
    @Bind(R.id.rb_no_use_plus)
    RadioButton mRbNoUseDelta;

    @Bind(R.id.tv_use_plus_20)
    TextView mTv20UseDelta;
    @Bind(R.id.tv_use_plus_10)
    TextView mTv10UseDelta;
    @Bind(R.id.tv_no_use_plus)
    TextView mTvNoUseDelta;

    /**
     * Each row container is clickable and shares its handler with the radio button of the same
     * option.
     */
    @Bind(R.id.btn_plus_20)
    RelativeLayout mBtn20Delta;
    @Bind(R.id.btn_plus_10)
    RelativeLayout mBtn10Delta;
    @Bind(R.id.btn_no_plus)
    RelativeLayout mBtnNoData;


    @Bind(R.id.tv_my_pai_value)
    TextView mTvMyPiValue;

    /**
     * When this is null, open returns without dismissing, so the dialog stays on screen.
     */
    private OnValueChosenListener listener;
    /**
     * Any value other than 0, 1 or 2 falls into the default branch in onViewCreated and is treated
     * as 0.
     */
    int deltaType; //0:不使用Delta 1:使用10Delta,2:使用20Delta
    int piValue;//自己的Pi值
    /**
     * Compared against 1 and 0 in onViewCreated to decide whether the options can be used.
     */
    double piBalance;

    /**
     * With these defaults and no call to setValues, onViewCreated sees piValue 0 below 10 and
     * piBalance 0. Both delta options are then disabled and "no delta" is selected.
     */
    public PaiValueChooseDialog() {
        deltaType = 0;
        piValue = 0;
        piBalance = 0;
    }


    /**
     * Greys the label and disables the radio button, the row and the label. deltaType is left
     * unchanged, so the caller must move the selection itself if needed. The views must already be
     * bound.
     */
    private void disableUse10Delta() {
        mTv10UseDelta.setTextColor(Color.parseColor("#A6A6A6"));
        mRbUse10Delta.setEnabled(false);
        mBtn10Delta.setEnabled(false);
        mTv10UseDelta.setEnabled(false);
    }

    /**
     * Same steps as disableUse10Delta, applied to the 20 option.
     */
    private void disableUse20Delta() {
        mTv20UseDelta.setTextColor(Color.parseColor("#A6A6A6"));
        mRbUse20Delta.setEnabled(false);
        mBtn20Delta.setEnabled(false);
        mTv20UseDelta.setEnabled(false);
    }


    /**
     * 设置值
     */
    public void setValues(int deltaType, int piValue, double piBalance) {
        // The values are read only in onViewCreated, so a call made after the view exists does not
        // change what is shown.
        this.deltaType = deltaType;
        this.piValue = piValue;
        this.piBalance = piBalance;
    }

    /**
     * getDialog() must already exist, which holds inside onCreateView. The window fills the width,
     * sits at the bottom of the screen, dims what is behind it to 0.4 and slides in using the
     * dialog_slideanim style.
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
        // A ColorDrawable created without a color is transparent, so only the inflated layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has an effect only before the dialog is created, which is why it is called here
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Translucent_NoTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The feature request has to come before any content is set on the dialog. The layout is
        // inflated with no parent, so its root layout params are dropped and the window size comes
        // from setWindowLayout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_pai_value_choose, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_no_plus, R.id.rb_no_use_plus})
    public void onNoUseDeltaClick() {
        deltaType = 0;
        mRbNoUseDelta.setChecked(true);
        mTvNoUseDelta.setSelected(true);
        mTv10UseDelta.setSelected(false);
        mTv20UseDelta.setSelected(false);
    }

    @OnClick({R.id.btn_plus_10, R.id.rb_use_plus_10})
    public void onUse10DeltaClick() {
        deltaType = 1;
        mRbUse10Delta.setChecked(true);
        mTv10UseDelta.setSelected(true);
        mTv20UseDelta.setSelected(false);
        mTvNoUseDelta.setSelected(false);
    }


    @OnClick({R.id.btn_plus_20, R.id.rb_use_plus_20})
    public void onUse20DeltaClick() {
        deltaType = 2;
        mRbUse20Delta.setChecked(true);
        mTv20UseDelta.setSelected(true);
        mTv10UseDelta.setSelected(false);
        mTvNoUseDelta.setSelected(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first because every step below touches the bound views.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        mTvMyPiValue.setText(String.format(getString(R.string.my_pai_value_is), String.valueOf(piValue)));


        // Worked cases: deltaType 0 with piValue 15 selects "no delta" and disables only the 20
        // option. deltaType 1 with piValue 5 keeps 10 selected and disables only 20. deltaType 2
        // skips every piValue check.
        switch (deltaType) {
            default:
            // default is placed above case 0, so unknown codes fall through to the same path as 0.
            case 0:
                onNoUseDeltaClick();
                if (piValue < 10) {
                    disableUse20Delta();
                    disableUse10Delta();
                }


                if (piValue >= 10 && piValue < 20) {
                    disableUse20Delta();
                }

                break;
            case 1:
                onUse10DeltaClick();
                if (piValue < 20) {
                    disableUse20Delta();
                }
                break;
            case 2:
                onUse20DeltaClick();
                break;
        }

        // The balance checks run after the piValue checks. For example, deltaType 2 with piBalance
        // 0.5 disables the 20 option and resets the selection to 0, while a selected 10 option
        // stays selected.
        if (piBalance <= 1) {
            disableUse20Delta();
            if (deltaType == 2) {
                onNoUseDeltaClick();
            }
        }

        // At a balance of 0 or less, both delta options are disabled. The selection made above is
        // not changed.
        if (piBalance <= 0) {
            disableUse20Delta();
            disableUse10Delta();
        }

    }


    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
     */
    @OnClick(R.id.btn_open)
    public void open() {
        if (listener == null) {
            return;
        }

        listener.onValueChosen(deltaType);
        dismissAllowingStateLoss();
    }


    public void setValueChosenListener(OnValueChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the deltaType code: 0 for none, 1 for the 10 option, 2 for the 20 option.
     */
    public interface OnValueChosenListener {
        void onValueChosen(int deltaType);
    }


}
