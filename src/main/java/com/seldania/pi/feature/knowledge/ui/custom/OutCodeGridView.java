/*
 * Inflates view_code_grid_out into itself and binds it. Its single Context constructor means it is
 * made in code rather than inflated from XML.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class OutCodeGridView extends FrameLayout {
    public OutCodeGridView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context){
        inflate(context, R.layout.view_code_grid_out, this);
        ButterKnife.bind(this);
    }
}
