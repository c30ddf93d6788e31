/*
 * A FrameLayout whose only content is the rank header layout, inflated into itself on
 * construction; it binds no views and keeps no state.
 */
package com.seldania.pi.feature.famous.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.seldania.pi.R;

public class FamousMatchRankHeaderView extends FrameLayout {

    public FamousMatchRankHeaderView(@NonNull Context context) {
        // A null attribute set is passed, and only a Context constructor exists, so this view is
        // built in code.
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_famous_match_rank_header, this);
    }
}
