/*
 * Inflates view_code_grid_marriage into itself and binds it. Having only the Context constructor,
 * it can be created from code but not from XML.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class MarriageCodeGridView extends FrameLayout {
    public MarriageCodeGridView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_code_grid_marriage, this);
        ButterKnife.bind(this);
    }
}
