/*
 * Shows a one-button alert dialog fragment configured through AlertSingleButtonDialogBuilder or
 * its alias Builder. The builder copies title, content, button text, colours, flags and a
 * SimpleCallback onto a new instance before showing it. The setters only store values, and
 * applyTexts pushes them onto the views in onViewCreated, so they must be set before the view is
 * created. The dialog closes on its button, on a touch of the outside layout, or on a
 * SpareNovemberTwo event while a listener is set. It stays registered on the event bus from
 * onViewCreated until onDestroy.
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
import butterknife.OnTouch;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.event.SpareNovemberTwo;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.utils.ScreenUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Alert dialog
 */
public class AlertSingleButtonDialog extends BaseDialogFragment {

    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_ok)
    TextView mBtnOk;
    private SimpleCallback listener;
    private boolean canceledOnTouchOutside = false;
    /**
     * A null title, content or buttonText leaves the layout's own text and visibility in place.
     * The colour strings are parsed with Color.parseColor only when non-empty.
     */
    private String title, content, buttonText, contentColor, buttonColor;
    /**
     * -1 marks a colour resource as unset; any other value is read through
     * getResources().getColor.
     */
    int titleColorRes = -1;
    int contentColorRes = -1;
    int buttonColorRes = -1;

    /**
     * Title and content are made visible only when set, and content is parsed as HTML. For the
     * button and content colours the string is applied first and the resource second. Example:
     * with both buttonColor and buttonColorRes set, the button ends with the resource colour. A
     * malformed colour string makes Color.parseColor throw here.
     */
    private void applyTexts() {
        if (title != null) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvTitle, View.VISIBLE);
        }
        if (content != null) {
            mTvContent.setText(Html.fromHtml(content));
            mTvContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvContent, View.VISIBLE);
        }
        if (buttonText != null) {
            mBtnOk.setText(buttonText);
        }
        if (!TextUtils.isEmpty(buttonColor)) {
            mBtnOk.setTextColor(Color.parseColor(buttonColor));
        }
        if (buttonColorRes != -1) {
            mBtnOk.setTextColor(getResources().getColor(buttonColorRes));
        }
        if (!TextUtils.isEmpty(contentColor)) {
            mTvContent.setTextColor(Color.parseColor(contentColor));
        }
        if (contentColorRes != -1) {
            mTvContent.setTextColor(getResources().getColor(contentColorRes));
        }
        if (titleColorRes != -1) {
            mTvTitle.setTextColor(getResources().getColor(titleColorRes));
        }
    }

    public void setListener(SimpleCallback listener) {
        this.listener = listener;
    }

    /**
     * Runs from onCreateView, before DialogFragment gives the dialog its content view, which
     * requestWindowFeature needs. The window is centred at the given size and the area behind it
     * is dimmed by 0.4. Its padding is zeroed and its background replaced by an empty
     * ColorDrawable, so only the layout's own background shows.
     */
    protected void setupDialog(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    public void setContentColorRes(int contentColorRes) {
        this.contentColorRes = contentColorRes;
    }

    public void setButtonColorRes(int buttonColorRes) {
        this.buttonColorRes = buttonColorRes;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so the no-title theme applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.theme_dialog_fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Example: on a 1080-pixel-wide screen the dialog is 880 pixels wide, and its height
        // follows the content.
        setupDialog(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_alert, null);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewCreated, so the destroyed fragment stops receiving
        // events.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @OnTouch(R.id.layout_outside)
    public boolean onOutsideClick() {
        dismissAllowingStateLoss();
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SpareNovemberTwo event) {
        // Acts only when a listener is set, reporting onFinish and then dismissing; without a
        // listener the event is ignored and the dialog stays open.
        if (listener != null) {
            listener.onFinish();
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroy bound the period in which events can
        // close the dialog. Binding must come before applyTexts, which writes to the bound views.
        EventBusHelper.register(this);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        applyTexts();
    }

    /**
     * With no listener the button only dismisses the dialog.
     */
    @OnClick(R.id.btn_ok)
    public void open() {
        if (listener != null) listener.onError();
        dismissAllowingStateLoss();
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCanceledOnTouchOutside(boolean b) {
        canceledOnTouchOutside = b;
    }

    public void setTitleColorRes(int titleColorRes) {
        this.titleColorRes = titleColorRes;
    }

    /**
     * The name most screens use for AlertSingleButtonDialogBuilder.
     */
    public static class Builder extends AlertSingleButtonDialogBuilder {
    }

    /**
     * Holds the options until show. The colour-resource fields start at -1, so show copies only
     * the ones that were set, and string fields are copied only when non-null or non-empty. The
     * Res variants for title, content and button text resolve their string at once through App,
     * while withButtonColorRes stores the id and leaves the lookup to the dialog.
     */
    public static class AlertSingleButtonDialogBuilder {
        private String title;
        private boolean canceledOnTouchOutside;
        private String content;
        private boolean cancelable;
        private SimpleCallback listener;
        private String contentColor;
        private int contentColorRes = -1;
        private int titleColorRes = -1;
        private String buttonText;
        private String buttonColor;
        private int buttonColorRes = -1;

        public AlertSingleButtonDialogBuilder withContent(String value) {
            this.content = value;
            return this;
        }

        public AlertSingleButtonDialogBuilder withButtonText(String value) {
            this.buttonText = value;
            return this;
        }

        public AlertSingleButtonDialogBuilder withButtonColor(String value) {
            this.buttonColor = value;
            return this;
        }

        public AlertSingleButtonDialogBuilder withTitle(String value) {
            this.title = value;
            return this;
        }

        public AlertSingleButtonDialogBuilder withContentRes(int value) {
            this.content = App.getInstance().getString(value);
            return this;
        }

        public AlertSingleButtonDialogBuilder withButtonTextRes(int value) {
            this.buttonText = App.getInstance().getString(value);
            return this;
        }

        public AlertSingleButtonDialogBuilder withButtonColorRes(int value) {
            this.buttonColorRes = value;
            return this;
        }

        public AlertSingleButtonDialogBuilder withTitleRes(int value) {
            this.title = App.getInstance().getString(value);
            return this;
        }

        public AlertSingleButtonDialogBuilder withListener(SimpleCallback value) {
            this.listener = value;
            return this;
        }

        public AlertSingleButtonDialogBuilder withCancelable(boolean value) {
            this.cancelable = value;
            return this;
        }

        public AlertSingleButtonDialogBuilder withCanceledOnTouchOutside(boolean value) {
            this.canceledOnTouchOutside = value;
            return this;
        }

        public AlertSingleButtonDialog show(FragmentManager fm) {
            // Each call creates and shows a new dialog under the tag common. Booleans that are
            // never set stay false, so by default Back does not cancel the dialog and outside taps
            // on the window do not close it. The layout_outside touch handler still dismisses it.
            AlertSingleButtonDialog dialogFragment = new AlertSingleButtonDialog();
            dialogFragment.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialogFragment.setCancelable(cancelable);
            if (title != null) {
                dialogFragment.setTitle(title);
            }
            if (content != null) {
                dialogFragment.setContent(content);
            }
            if (buttonText != null) {
                dialogFragment.setButtonText(buttonText);
            }
            if (listener != null) {
                dialogFragment.setListener(listener);
            }
            if (!TextUtils.isEmpty(contentColor)) {
                dialogFragment.setContentColor(contentColor);
            }
            if (contentColorRes != -1) {
                dialogFragment.setContentColorRes(contentColorRes);
            }
            if (titleColorRes != -1) {
                dialogFragment.setTitleColorRes(titleColorRes);
            }
            if (!TextUtils.isEmpty(buttonColor)) {
                dialogFragment.setButtonColor(buttonColor);
            }
            if (buttonColorRes != -1) {
                dialogFragment.setButtonColorRes(buttonColorRes);
            }
            dialogFragment.show(fm, "common");
            return dialogFragment;
        }
    }
}
