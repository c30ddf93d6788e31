/*
 * A container that inflates a fixed grid layout into itself on construction and binds it, with no
 * data or behaviour of its own.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FamilyCodeGridView extends FrameLayout {





    public FamilyCodeGridView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_family_code_grid, this);
        ButterKnife.bind(this);
    }

}
