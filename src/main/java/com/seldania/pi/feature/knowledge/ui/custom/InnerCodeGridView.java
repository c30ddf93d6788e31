/*
 * Inflates kl_view_code_gridview into this frame and binds it with ButterKnife; having only a
 * Context constructor, it can be built from code but not from layout XML.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class InnerCodeGridView extends FrameLayout {
    public InnerCodeGridView(@NonNull Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context){
        inflate(context, R.layout.kl_view_code_gridview, this);
        ButterKnife.bind(this);

    }
}
