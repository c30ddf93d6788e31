/*
 * Looks up seven views in a fragment's inflated layout by resource id, casts each one into the
 * matching field of the target fragment, and wires the start button to the fragment's onBtnClick
 * through a debouncing listener; unbind later clears the same seven fields so the fragment stops
 * holding those views.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;

public class Sample3_1_ShuffleFragment$$ViewBinder<T extends Sample3_1_ShuffleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tarot_shuffle_view, "field 'mTarotShuffleView'");
        target.mTarotShuffleView = finder.castView(view, R.id.tarot_shuffle_view, "field 'mTarotShuffleView'");
        view = finder.findRequiredView(source, R.id.tarot_shuffle_tips_view, "field 'mTarotShuffleTipsView'");
        target.mTarotShuffleTipsView = finder.castView(view, R.id.tarot_shuffle_tips_view, "field 'mTarotShuffleTipsView'");
        view = finder.findRequiredView(source, R.id.tarot_selection_view, "field 'mTarotSelectionView'");
        target.mTarotSelectionView = finder.castView(view, R.id.tarot_selection_view, "field 'mTarotSelectionView'");
        view = finder.findRequiredView(source, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        target.mTarotMultiView = finder.castView(view, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onBtnClick'");
        target.mBtnStart = finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
        // The listener goes on the same view that was just cast into mBtnStart, and the debouncing
        // base class swallows rapid repeat clicks before they reach onBtnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.container_layout, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, R.id.container_layout, "field 'mContainerLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTarotShuffleView = null;
        target.mTarotShuffleTipsView = null;
        target.mTarotSelectionView = null;
        target.mTarotMultiView = null;
        target.mBtnStart = null;
        target.mEmptyView = null;
        target.mContainerLayout = null;
    }
}
