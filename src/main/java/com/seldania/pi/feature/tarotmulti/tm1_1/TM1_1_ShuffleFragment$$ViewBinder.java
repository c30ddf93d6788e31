/*
 * Connects the fragment's view fields to the inflated layout and detaches them again. bind looks
 * up each required view by its resource id, casts it to the field's type and assigns it. The start
 * button also gets a debouncing click listener that forwards taps to onBtnClick. unbind nulls the
 * same seven fields.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleTipsView;
import com.seldania.pi.feature.tarotyear.ui.custom.TYShuffleView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.TarotAnimButton;

public class TM1_1_ShuffleFragment$$ViewBinder<T extends TM1_1_ShuffleFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T fragment, Object source) {

        // Butter Knife's findRequiredView fails with the quoted description when the id is absent
        // from the layout. castView fails when the view has a different type.
        fragment.mTarotShuffleView = (TYShuffleView) finder.castView((View) finder.findRequiredView(source, R.id.mTarotShuffleView, "field 'mTarotShuffleView'"), R.id.mTarotShuffleView, "field 'mTarotShuffleView'");
        fragment.mTarotShuffleTipsView = (TYShuffleTipsView) finder.castView((View) finder.findRequiredView(source, R.id.mTarotShuffleTipsView, "field 'mTarotShuffleTipsView'"), R.id.mTarotShuffleTipsView, "field 'mTarotShuffleTipsView'");
        fragment.mTarotSelectionView = (TM1_1_SelectionView) finder.castView((View) finder.findRequiredView(source, R.id.mTarotSelectionView, "field 'mTarotSelectionView'"), R.id.mTarotSelectionView, "field 'mTarotSelectionView'");
        fragment.mTarotMultiView = (TM1_1_ResultView) finder.castView((View) finder.findRequiredView(source, R.id.mTarotMultiView, "field 'mTarotMultiView'"), R.id.mTarotMultiView, "field 'mTarotMultiView'");
        // The lookup is kept in a local so the same view can be assigned to the field and also
        // given the click listener.
        View view = (View) finder.findRequiredView(source, R.id.mBtnStart, "field 'mBtnStart' and method 'onBtnClick'");
        fragment.mBtnStart = (TarotAnimButton) finder.castView(view, R.id.mBtnStart, "field 'mBtnStart'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession before doClick
        // runs. onBtnClick adds its own double-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onBtnClick(clickedView);
            }
        });
        fragment.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'"), R.id.mEmptyView, "field 'mEmptyView'");
        fragment.mContainerLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mContainerLayout, "field 'mContainerLayout'"), R.id.mContainerLayout, "field 'mContainerLayout'");
    }

    @Override
    public void unbind(T fragment) {

        // Clears each field bound above so the fragment no longer holds the views.
        fragment.mTarotShuffleView = null;
        fragment.mTarotShuffleTipsView = null;
        fragment.mTarotSelectionView = null;
        fragment.mTarotMultiView = null;
        fragment.mBtnStart = null;
        fragment.mEmptyView = null;
        fragment.mContainerLayout = null;

    }
}
