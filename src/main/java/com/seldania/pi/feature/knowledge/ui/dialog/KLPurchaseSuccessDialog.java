/*
 * Shows a purchase confirmation dialog that outside touches cannot cancel; its body text is HTML
 * supplied by the caller. Callers must call setContent and setListener before the dialog's view is
 * created. onViewCreated reads the content only once, and the confirm button's open handler needs
 * the listener before it will report back and close the dialog.
 */
package com.seldania.pi.feature.knowledge.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.utils.ScreenUtil;

public class KLPurchaseSuccessDialog extends BaseDialogFragment {

    Context context;

    /**
     * Notified when the confirm button is clicked; while it is unset, the button cannot close the
     * dialog.
     */
    private SimpleCallback listener;

    public void setListener(SimpleCallback listener) {
        this.listener = listener;
    }

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Bind(R.id.tv_content)
    TextView mTvContent;

    @Bind(R.id.btn_ok)
    View mBtnOk;

    /**
     * Removes the title bar and decor padding, then applies the given size centered, with a 0.4
     * dim behind the window and a transparent background.
     */
    protected void setDialogSize(int width, int height) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = dialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        mWindow.setAttributes(lp);
        mWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int style = DialogFragment.STYLE_NO_TITLE;
        setStyle(style, R.style.AppTheme_TransparentFrameWindowStyle);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The width is the screen width less 200 pixels, so 720 becomes 520; the height follows
        // the content.
        int width = screenWidth - 200;
        setDialogSize(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_purchase_success, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Outside touches do not cancel the dialog, so apart from the back key the confirm button
        // is the way to close it.
        getDialog().setCanceledOnTouchOutside(false);
        // Content is HTML formatted
        if (!TextUtils.isEmpty(content)) {
            // Null or empty content leaves the layout's default text; the title view is bound but
            // never set here.
            mTvContent.setText(Html.fromHtml(content));
        }
    }

    /**
     * Read only in onViewCreated, so changing it afterwards does not update the text on screen.
     */
    String content;

    public void setContent(String content) {
        this.content = content;
    }

    @OnClick(R.id.btn_ok)
    public void open() {
        // With no listener, the click returns without dismissing the dialog.
        if (listener == null) {
            return;
        }
        listener.onError();
        dismissAllowingStateLoss();
    }
}
