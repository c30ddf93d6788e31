/*
 * Shows a centered confirmation with cancel and confirm buttons and a checkbox whose state goes to
 * the listener on confirm. Tapping the checkbox label toggles the box, and the label color follows
 * its state. Touching the background view or tapping cancel dismisses the dialog. A listener must
 * be set through setListener before the dialog is shown, or confirm does nothing.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.utils.ScreenUtil;

public class ChatDelDialog extends BaseDialogFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_cancel)
    TextView mBtnCancel;
    @Bind(R.id.btn_open)
    TextView mBtnOpen;
    @Bind(R.id.cb_black)
    CheckBox mCbBlack;
    @Bind(R.id.tv_black_content)
    TextView mTvBlackContent;

    /**
     * Stored in onAttach for the screen-width lookup in onCreateView.
     */
    Context context;
    private DelDialogListener listener;

    protected void setDialogSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = width;
        p.height = height;
        p.gravity = Gravity.CENTER;
        // This dim is lighter than the coupon dialog's 0.4, so more of the screen behind stays
        // visible.
        p.dimAmount = 0.2F;
        p.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(p);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick(R.id.tv_black_content)
    public void blackContentClick() {
        // The label acts as part of the checkbox; the change listener then updates the label
        // color.
        mCbBlack.setChecked(!mCbBlack.isChecked());
    }

    @OnTouch(R.id.dialog_bg)
    public boolean onOutsideClick() {
        // Any touch on the background dismisses, starting with ACTION_DOWN. Returning false leaves
        // the event unconsumed. dismissAllowingStateLoss does not throw if state is already saved.
        dismissAllowingStateLoss();
        return false;
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        // The dialog dismisses first and then notifies, so it closes even with no listener.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.btn_open)
    public void open() {
        // With no listener the button does nothing and the dialog stays open.
        if (listener == null) {
            return;
        }
        // The listener is notified before the dismiss, the reverse of the order in cancel().
        listener.onConfirm(mCbBlack.isChecked());
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ComplainDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 200 pixels narrower than the screen, so a 1080-pixel screen gives 880.
        setDialogSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_chat_del, null);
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

        mCbBlack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // The label turns red when checked and grey when not. This runs only on change, so
                // the starting color comes from the layout.
                mTvBlackContent.setTextColor(Color.parseColor(isChecked ? "#D0021B" : "#9B9B9B"));
            }
        });
    }

    public void setListener(DelDialogListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm receives the checkbox state at the moment confirm is tapped.
     */
    public interface DelDialogListener {
        void onConfirm(boolean isBlack);

        void onCancel();
    }
}
