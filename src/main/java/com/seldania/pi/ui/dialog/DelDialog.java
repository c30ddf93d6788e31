/*
 * Confirmation dialog whose single button calls a caller-supplied OnDeleteListener and then
 * closes. onCreateView sizes the window to the screen width minus 100 pixels, centers it and dims
 * the screen behind it lightly.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.utils.ScreenUtil;

public class DelDialog extends BaseDialogFragment {

    Context mContext;

    /**
     * Set through setOnDeleteListener. While it is null, the delete button does nothing and does
     * not even dismiss.
     */
    OnDeleteListener mListener;

    protected void applyWindowLayout(int w, int h) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = w;
        params.height = h;
        params.gravity = Gravity.CENTER;
        // A 0.1 dim darkens the screen behind far less than the 0.6 used by CouponExchangeDialog
        // and OverlaysAdDialog.
        params.dimAmount = 0.1f;
        params.windowAnimations = R.style.StampDialogAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The 100 is subtracted in raw pixels, not dp, so the side margins look narrower on denser
        // screens. A 1080 px screen gives a 980 px wide dialog.
        int w = ScreenUtil.getScreenWidth(mContext) - 100;
        applyWindowLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_del, null);
    }

    @OnClick(R.id.btn_del)
    public void onDeleteClick() {
        if (mListener != null) {
            mListener.onDelete();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding here is what attaches the click handler to the delete button.
        ButterKnife.bind(this, view);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
