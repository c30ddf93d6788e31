/*
 * Centered dialog whose single LinearLayout button calls onError on the SimpleCallback held in
 * listener when clicked. The window width comes from the screen width, read through the Context
 * saved in onAttach.
 */
package com.seldania.pi.feature.flystar.dialog;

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
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.utils.ScreenUtil;

public class FXLockDialog extends BaseDialogFragment {

    @Bind(R.id.btn_lock)
    LinearLayout mBtnLock;

    /**
     * Package-private, so code in this package can set it. Clicks do nothing while it is null.
     */
    SimpleCallback listener;

    /**
     * Captured in onAttach and read in onCreateView for the screen width.
     */
    Context context;

    protected void setWindowLayout(int width, int height) {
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FreeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The width is the screen width minus 200, so 720 becomes 520; the height follows the
        // content.
        setWindowLayout(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = inflater.inflate(R.layout.dialog_fx_lock, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        // The listener is attached here by hand, so it exists only after ButterKnife.bind has
        // filled mBtnLock. Each click goes to VdsAgent.onClick before the callback runs.
        mBtnLock.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onError();
                }
            }
        });
    }
}
