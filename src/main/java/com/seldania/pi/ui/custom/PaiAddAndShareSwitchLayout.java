/*
 * Two-tab switch that inflates a layout with an add tab and a share tab and forwards a click on
 * either tab to one optional SwitchListener. The listener can be set or replaced at any time
 * through setSwitchListener, and clicks while it is null do nothing. Nothing here changes either
 * tab's look on click.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;

public class PaiAddAndShareSwitchLayout extends FrameLayout {

    TextView addTabText;
    TextView shareTabText;

    SwitchListener switchListener;

    public PaiAddAndShareSwitchLayout(Context context) {
        super(context);
        initViews(context);
    }

    public void setSwitchListener(SwitchListener listener) {
        switchListener = listener;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pai_add_or_share_switch, this);
        addTabText = findViewById(R.id.id_add_tab_text);
        shareTabText = findViewById(R.id.id_share_tab_text);
        addTabText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first reported to the VdsAgent analytics hook, then passed on to
                // the listener.
                VdsAgent.onClick(this, v);
                notifyAddClicked();
            }
        });
        shareTabText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                notifyShareClicked();
            }
        });
    }

    private void notifyShareClicked() {
        // Without a listener the click is dropped; the same check guards notifyAddClicked.
        if (null == switchListener) return;
        switchListener.onShareSelected();
    }

    private void notifyAddClicked() {
        if (null == switchListener) return;
        switchListener.onAddSelected();
    }

    public interface SwitchListener {
        public void onAddSelected();
        public void onShareSelected();
    }
}
