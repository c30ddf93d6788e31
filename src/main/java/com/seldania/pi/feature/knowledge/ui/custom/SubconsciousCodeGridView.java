/*
 * Inflates view_code_grid_subconscious into itself and binds it. With only a Context constructor,
 * it is built in code and not from layout XML.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class SubconsciousCodeGridView extends FrameLayout {
    public SubconsciousCodeGridView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context){
        inflate(context, R.layout.view_code_grid_subconscious, this);
        ButterKnife.bind(this);
    }
}
