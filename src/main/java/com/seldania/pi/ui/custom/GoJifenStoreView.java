/*
 * Frame layout that inflates cus_go_jifenstore_view into itself and opens JiFenActivity with its
 * own context whenever the whole view is tapped. It is built only in code, since it has just the
 * one-argument constructor.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;

public class GoJifenStoreView extends FrameLayout {

    public GoJifenStoreView(@NonNull Context context) {
        super(context);
        setupView(context);
    }

    private void setupView(Context context){
        FrameLayout.inflate(context, R.layout.cus_go_jifenstore_view,this);
        setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the GrowingIO SDK first, then navigation starts.
                VdsAgent.onClick(this, v);
                // go store
                JiFenActivity.start(getContext());
            }
        });
    }
}
