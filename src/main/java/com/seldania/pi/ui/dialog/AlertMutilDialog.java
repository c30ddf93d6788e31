/*
 * Shows a centered alert with an optional title, body, detail and center text and two buttons, set
 * up through Builder or the public setters before it is shown. Builder.show copies the values that
 * were set into a new dialog's fields and shows it under the tag "common". Nothing touches the
 * views until onViewCreated binds them with ButterKnife and calls refreshViews, which applies the
 * stored values. onCreateView sizes the window before inflating the layout. The cancel button, the
 * open button and touches on rl_outside can each dismiss the dialog, and the two buttons also
 * report to the SimpleCallback if one is set.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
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
import butterknife.OnTouch;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.utils.ScreenUtil;

public class AlertMutilDialog extends BaseDialogFragment {
    /**
     * Set in onAttach and read by onCreateView for the screen width; it is null until the fragment
     * is attached.
     */
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_cancel)
    TextView mBtnCancel;
    @Bind(R.id.btn_open)
    TextView mBtnOpen;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.tv_center_content)
    TextView tvCenterContent;
    /**
     * These fields hold configuration stored before showing; null, or -1 for the color resource,
     * means unset and leaves the layout's own text, visibility or color in place.
     */
    private String title;
    private String content;
    private Spanned spannedContent;
    private String detail;
    private String centerContent;
    private String cancelText;
    private String openText;
    private String textColor;
    /**
     * Optional; cancel calls its onStart and open calls its onError.
     */
    private SimpleCallback listener;
    /**
     * Copied onto the Dialog in onViewCreated and also checked by onOutsideClick, so both the
     * window's outside area and rl_outside follow it.
     */
    private boolean canceledOnTouchOutside = false;
    /**
     * -1 marks that no color resource was chosen; any other value is passed to
     * getResources().getColor.
     */
    private int textColorRes = -1;

    /**
     * Makes visible only the views whose value was set, and unset views keep the visibility the
     * layout gives them. It must run after ButterKnife.bind, because it writes to the bound
     * fields.
     */
    private void refreshViews() {
        if (title != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        }
        if (content != null) {
            mTvContent.setText(content);
            mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContent, View.VISIBLE);
        }
        // Runs after the plain content step, so when both content and spannedContent are set, the
        // spanned text wins.
        if (spannedContent != null) {
            mTvContent.setText(spannedContent);
            mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContent, View.VISIBLE);
        }
        if (detail != null) {
            mTvDetail.setText(detail);
            mTvDetail.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvDetail, View.VISIBLE);
        }
        if (centerContent != null) {
            tvCenterContent.setText(centerContent);
            tvCenterContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvCenterContent, View.VISIBLE);
        }
        if (cancelText != null) {
            mBtnCancel.setText(cancelText);
        }
        if (openText != null) {
            mBtnOpen.setText(openText);
        }
        if (!TextUtils.isEmpty(textColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // textColor must be a valid color string.
            mBtnOpen.setTextColor(Color.parseColor(textColor));
        }
        // Applied after textColor, so a color resource overrides a color string when both are set.
        if (textColorRes != -1) {
            mBtnOpen.setTextColor(getResources().getColor(textColorRes));
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSpannedContent(Spanned spannedContent) {
        this.spannedContent = spannedContent;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setCenterContent(String centerContent) {
        this.centerContent = centerContent;
    }

    /**
     * Called from onCreateView, before the inflated view becomes the dialog's content, which
     * requestWindowFeature needs.
     */
    protected void setWindowSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = width;
        attr.height = height;
        attr.gravity = Gravity.CENTER;
        attr.dimAmount = 0.4f;
        window.setAttributes(attr);
        // A ColorDrawable with no color is transparent and replaces the theme's window background,
        // so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Dismisses first and then calls the listener's onStart; dismissAllowingStateLoss still
     * dismisses after the host's state has been saved.
     */
    @OnClick(R.id.btn_cancel)
    public void cancel() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onStart();
        }
    }

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The width is the screen width minus 200 and the height wraps the content; for example, a
        // screen width of 1080 gives an 880-wide window.
        setWindowSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // size set above governs.
        View view = inflater.inflate(R.layout.dialog_alert_mutil, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Collects settings without a fragment, then show creates and shows the dialog in one step.
     * Text set by resource id is resolved at once through App.getInstance(), so each string is
     * fixed when its setter runs.
     */
    static public class Builder {
        private boolean canceledOnTouchOutside;
        private boolean cancelable;
        private String titleText;
        private String contentText;
        private Spanned spannedContent;
        private String detailText;
        private String centerContentText;
        private String cancelText;
        private String openText;
        private String textColor;
        private SimpleCallback listener;
        private int textColorRes = -1;

        public Builder setSpannedContent(Spanned spannedContent) {
            this.spannedContent = spannedContent;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setDetailText(String detailText) {
            this.detailText = detailText;
            return this;
        }

        public Builder setTitleRes(int id) {
            this.titleText = App.getInstance().getString(id);
            return this;
        }

        public Builder setCenterContentText(String centerContentText) {
            this.centerContentText = centerContentText;
            return this;
        }

        public Builder setCancelTextRes(int id) {
            this.cancelText = App.getInstance().getString(id);
            return this;
        }

        public Builder setOpenTextRes(int id) {
            this.openText = App.getInstance().getString(id);
            return this;
        }

        public Builder setTextColorRes(int textColorRes) {
            this.textColorRes = textColorRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(SimpleCallback listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Values left null, empty or -1 are skipped, so the dialog keeps its own defaults; the
         * dialog is returned so the caller can keep a handle to it.
         */
        public AlertMutilDialog show(FragmentManager fm) {
            AlertMutilDialog dialog = new AlertMutilDialog();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // cancelable starts false in Builder, so unless setCancelable(true) was called, the
            // back key does not dismiss the dialog.
            dialog.setCancelable(cancelable);
            if (titleText != null) {
                dialog.setTitle(titleText);
            }
            if (contentText != null) {
                dialog.setContent(contentText);
            }
            if (spannedContent != null) {
                dialog.setSpannedContent(spannedContent);
            }
            if (detailText != null) {
                dialog.setDetail(detailText);
            }
            if (centerContentText != null) {
                dialog.setCenterContent(centerContentText);
            }
            if (cancelText != null) {
                dialog.setCancelText(cancelText);
            }
            if (openText != null) {
                dialog.setOpenText(openText);
            }
            if (listener != null) {
                dialog.setListener(listener);
            }
            if (!TextUtils.isEmpty(textColor)) {
                dialog.setTextColor(textColor);
            }
            if (textColorRes != -1) {
                dialog.setTextColorRes(textColorRes);
            }
            // The views do not exist yet at this point; the stored values reach them only when the
            // fragment manager runs onViewCreated.
            dialog.show(fm, "common");
            return dialog;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before refreshViews, which writes to the bound fields.
        ButterKnife.bind(this, view);
        // Applies the stored flag to the window's own outside-touch handling; after this point,
        // changing the field only affects onOutsideClick.
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        refreshViews();
    }

    /**
     * With no listener, the open button only dismisses the dialog.
     */
    @OnClick(R.id.btn_open)
    public void open() {
        // Unlike cancel, the listener is called before the dismiss, and the call made is onError.
        if (listener != null) listener.onError();
        dismissAllowingStateLoss();
    }

    /**
     * Dismisses on the first touch event of any kind on rl_outside when canceledOnTouchOutside
     * is set. Returning false leaves the event unconsumed, so it keeps propagating.
     */
    @OnTouch(R.id.rl_outside)
    public boolean onOutsideClick() {
        if (canceledOnTouchOutside) dismissAllowingStateLoss();
        return false;
    }

    public void setOpenText(String openText) {
        this.openText = openText;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setListener(SimpleCallback listener) {
        this.listener = listener;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
