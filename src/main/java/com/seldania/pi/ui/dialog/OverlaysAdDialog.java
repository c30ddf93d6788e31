/*
 * Modal ad carousel that the user can close only with its close button, or that other code closes
 * by posting DismissDialogEvent or DismissOverlayEvent. newInstance stores the ad list in the
 * arguments. onViewCreated reads the list back into an auto-looping pager with a page indicator,
 * registers for EventBus, and blocks outside taps and the back key. onDestroy posts
 * AdDialogDestroyedEvent and unregisters.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.autoloopviewpager.AutoLoopViewPager;
import com.flyco.tablayout.viewpagerindicator.CirclePageIndicator;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.common.event.AdDialogDestroyedEvent;
import com.seldania.pi.common.event.DismissDialogEvent;
import com.seldania.pi.common.event.DismissOverlayEvent;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.net.R;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.adapter.AdPagerAdapter;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverlaysAdDialog extends BaseDialogFragment {

    @Bind(R.id.viewpager)
    AutoLoopViewPager mViewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;

    /**
     * Captured in onAttach and used in onCreateView to turn 265dp into pixels.
     */
    Context mContext;

    AdPagerAdapter mAdapter;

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

    @OnClick(R.id.iv_close)
    public void closeClick() {
        // This is the user's only way out, because cancelling, outside taps and the back key are
        // all disabled.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.StampDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        int w = ScreenUtil.dip2px(mContext, 265f);
        applyWindowLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_overlays_ad, null);
    }

    @Override
    public void onDestroy() {
        // Announces the destruction, cancels pending subscriptions and then unregisters from
        // EventBus, pairing with the register call in onViewCreated.
        EventBusHelper.post(new AdDialogDestroyedEvent());
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Both dismiss events are handled on the main thread and close the dialog without regard to
     * saved state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(DismissDialogEvent event) {
        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceived(DismissOverlayEvent event) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        getDialog().setCanceledOnTouchOutside(false);
        // setCancelable(false) stops back and outside taps from cancelling, and the key listener
        // below also consumes the back key itself.
        getDialog().setCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            // 拦截返回键
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events for back. Every other key
                // falls through to normal handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        ArrayList<AdEntity> list = getArguments().getParcelableArrayList("key_ad");
        // Swiping is enabled only with two or more ads, so a single ad stays fixed.
        mViewPager.setSlide(list.size() > 1);
        mAdapter = new AdPagerAdapter(list);
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * The key_ad key here has to match the one read in onViewCreated.
     */
    public static OverlaysAdDialog newInstance(ArrayList<AdEntity> list) {
        OverlaysAdDialog dialog = new OverlaysAdDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_ad", list);
        dialog.setArguments(bundle);
        return dialog;
    }

}
