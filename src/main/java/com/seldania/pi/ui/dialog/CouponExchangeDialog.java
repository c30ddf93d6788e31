/*
 * Dialog that takes a coupon code typed by the user and submits it through CouponApi. onOkClick
 * checks the trimmed input and hands it to submitExchange, which raises mSubmitting and shows the
 * loading layout until the observer reports back. Both buttons ignore taps while that flag is set.
 * On success it notifies mCallback, hides the keyboard, shows a toast and dismisses. Each
 * request's Disposable goes to the base class so onDestroy can dispose it.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.api.CouponApi;
import com.seldania.pi.net.NObserver;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class CouponExchangeDialog extends BaseDialogFragment {

    @Bind(R.id.et_exchange)
    EditText mEtExchange;
    @Bind(R.id.loading_layout)
    LinearLayout mLoadingLayout;

    Context mContext;

    SimpleCallback mCallback;

    /**
     * True from the start of a request until onError or onComplete runs, and it gates both click
     * handlers. While it is set, a second request cannot start and the cancel button cannot close
     * the dialog.
     */
    boolean mSubmitting;

    private void submitExchange(String code) {
        mSubmitting = true;
        mLoadingLayout.setVisibility(View.VISIBLE);
        CouponApi.exchangeCoupon(code, new NObserver<String>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                // Registering the subscription with the base dialog lets disposeSubscriptions in
                // onDestroy cancel it if the dialog goes away before the reply.
                addDisposable(d);
            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull String data) {
                mCallback.onError();
                WindowUtil.hideKeyboard(new WeakReference<>(mEtExchange), new WeakReference<Context>(getActivity()));
                ToastUtil.showCenterBlueToast(mContext, "兑换成功");
                // dismissAllowingStateLoss avoids the state-loss exception when the reply arrives
                // after the host has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Failure is handled like completion: the flag is cleared and the loading layout
                // hidden, so the user can edit the code and try again in the same dialog.
                onComplete();
            }

            @Override
            public void onComplete() {
                mSubmitting = false;
                mLoadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void setCallback(SimpleCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Centers the window at the given size with a 0.6 dim. It needs getDialog() to be non-null, so
     * it is only called from onCreateView.
     */
    protected void applyWindowLayout(int w, int h) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = w;
        params.height = h;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.6f;
        params.windowAnimations = R.style.StampDialogAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.StampDialogStyle);
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Closing is refused while a request is in flight.
        if (mSubmitting) {
            return;
        }
        mCallback.onStart();
        WindowUtil.hideKeyboard(new WeakReference<>(mEtExchange), new WeakReference<Context>(getActivity()));
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The width is the screen minus a 40dp margin, capped at 320dp. For example, with a 1080
        // px screen, a 120 px margin and a 960 px cap, w is 960, and since the test is >= the cap
        // value is used.
        int w = ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 40f);
        int maxWidth = ScreenUtil.dip2px(mContext, 320f);
        applyWindowLayout(w >= maxWidth ? maxWidth : w, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_coupon_exchange, null);
    }

    @Override
    public void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    @OnClick(R.id.btn_open)
    public void onOkClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        if (mSubmitting) {
            return;
        }
        // Because of the trim, a code of only spaces counts as empty and gets the empty-code toast
        // instead of a request.
        String content = mEtExchange.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showCenterBlueToast(mContext, R.string.coupon_exchange_code_empty);
            return;
        }
        submitExchange(content);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The loading layout starts hidden, and only submitExchange shows it.
        mLoadingLayout.setVisibility(View.GONE);
        // Taps outside the window do not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
    }
}
