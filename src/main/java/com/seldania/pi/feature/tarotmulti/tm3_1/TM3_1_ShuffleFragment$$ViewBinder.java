/*
 * Connects TM3_1_ShuffleFragment to its inflated layout: bind finds each required view in source
 * by resource id, casts it to the field's declared type and assigns it to the target, and unbind
 * sets the same seven fields back to null so the fragment stops holding views after teardown. The
 * start button is the only view that also gets a click listener, and that listener forwards to
 * onBtnClick.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;

public class TM3_1_ShuffleFragment$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.tm3_1.TM3_1_ShuffleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent from source,
        // so a layout missing any of these ids fails at bind time rather than later through a null
        // field.
        view = finder.findRequiredView(source, R.id.tarot_ty_shuffle_view, "field 'mTarotShuffleView'");
        target.mTarotShuffleView = finder.castView(view, R.id.tarot_ty_shuffle_view, "field 'mTarotShuffleView'");
        view = finder.findRequiredView(source, R.id.tarot_ty_shuffle_tips_view, "field 'mTarotShuffleTipsView'");
        target.mTarotShuffleTipsView = finder.castView(view, R.id.tarot_ty_shuffle_tips_view, "field 'mTarotShuffleTipsView'");
        view = finder.findRequiredView(source, R.id.tarot_tm3_1_selection_view, "field 'mTarotSelectionView'");
        target.mTarotSelectionView = finder.castView(view, R.id.tarot_tm3_1_selection_view, "field 'mTarotSelectionView'");
        view = finder.findRequiredView(source, R.id.tarot_ty_result_view, "field 'mTarotMultiView'");
        target.mTarotMultiView = finder.castView(view, R.id.tarot_ty_result_view, "field 'mTarotMultiView'");
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.tarot_ty_shuffle_start_btn, "field 'mBtnStart' and method 'onBtnClick'");
        target.mBtnStart = finder.castView(view, R.id.tarot_ty_shuffle_start_btn, "field 'mBtnStart'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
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
