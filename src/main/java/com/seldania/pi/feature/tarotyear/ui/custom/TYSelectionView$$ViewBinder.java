/*
 * Connects the annotated view fields of TYSelectionView to views in its inflated layout, and
 * disconnects them again. bind asks the ButterKnife Finder to look up each view under source by
 * id, casts it to the field's declared type and stores it directly on the target. unbind sets the
 * same fields back to null. bind can only succeed once the layout exists, which is why
 * TYSelectionView.init calls ButterKnife.bind(this, this) right after inflating view_ty_selection
 * and before it touches any field.
 */
package com.seldania.pi.feature.tarotyear.ui.custom;

import android.view.View;

import com.seldania.pi.net.R;

/**
 * Sits in the same package as TYSelectionView so it can write that view's package-private fields
 * directly. T may be TYSelectionView or any subclass, because only fields declared on
 * TYSelectionView are assigned.
 */
public class TYSelectionView$$ViewBinder<T extends TYSelectionView> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Binds in slot order. First come the selection text, the container and the scroll view. Then
     * come six groups of open image, position hint, title, hidden image, border and label. Last
     * come the overlay, top layout, star image and tip. Because every lookup is required, the
     * order only decides which missing view is reported first.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries each found view from
        // findRequiredView to the matching castView call.
        View view;
        // findRequiredView throws when no view with this id exists under source, and the quoted
        // field description goes into the message. A view of another type fails the cast into the
        // field. So the layout must hold every id bound here, and a removed or retyped view breaks
        // bind at runtime, not at compile time.
        view = finder.findRequiredView(source, 2131364638, "field 'mTvSelection'");
        target.mTvSelection = finder.castView(view, 2131364638, "field 'mTvSelection'");
        // The container and scroll view ids come from named R constants, the scroll view's from a
        // separate R class, while the other lookups pass integer literals. Finder treats both
        // kinds alike, as plain view ids.
        view = finder.findRequiredView(source, R.id.container, "field 'mCardContainer'");
        target.mCardContainer = finder.castView(view, R.id.container, "field 'mCardContainer'");
        // The scroll view is stored as a SlideScrollView. TYSelectionView calls setSlide and
        // setScrollChangedListener on it, so the view in the layout must be of that class.
        view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
        // The first slot's six views start here. The next five groups repeat the same six roles
        // for slots two to six, so a slot added to the layout needs a matching group both here and
        // in unbind.
        view = finder.findRequiredView(source, 2131362373, "field 'mFirstOpenImage'");
        target.mFirstOpenImage = finder.castView(view, 2131362373, "field 'mFirstOpenImage'");
        view = finder.findRequiredView(source, 2131364518, "field 'mTvPositionHint1'");
        target.mTvPositionHint1 = finder.castView(view, 2131364518, "field 'mTvPositionHint1'");
        view = finder.findRequiredView(source, 2131364147, "field 'mTvFirstTitle'");
        target.mTvFirstTitle = finder.castView(view, 2131364147, "field 'mTvFirstTitle'");
        view = finder.findRequiredView(source, 2131362368, "field 'mFirstHideImage'");
        target.mFirstHideImage = finder.castView(view, 2131362368, "field 'mFirstHideImage'");
        view = finder.findRequiredView(source, 2131362369, "field 'mFirstImageBorder'");
        target.mFirstImageBorder = finder.castView(view, 2131362369, "field 'mFirstImageBorder'");
        view = finder.findRequiredView(source, 2131362365, "field 'mFirstCardLabel'");
        target.mFirstCardLabel = finder.castView(view, 2131362365, "field 'mFirstCardLabel'");
        view = finder.findRequiredView(source, 2131363721, "field 'mSecondOpenImage'");
        target.mSecondOpenImage = finder.castView(view, 2131363721, "field 'mSecondOpenImage'");
        view = finder.findRequiredView(source, 2131364519, "field 'mTvPositionHint2'");
        target.mTvPositionHint2 = finder.castView(view, 2131364519, "field 'mTvPositionHint2'");
        view = finder.findRequiredView(source, 2131364636, "field 'mTvSecondTitle'");
        target.mTvSecondTitle = finder.castView(view, 2131364636, "field 'mTvSecondTitle'");
        view = finder.findRequiredView(source, 2131363717, "field 'mSecondHideImage'");
        target.mSecondHideImage = finder.castView(view, 2131363717, "field 'mSecondHideImage'");
        view = finder.findRequiredView(source, 2131363718, "field 'mSecondImageBorder'");
        target.mSecondImageBorder = finder.castView(view, 2131363718, "field 'mSecondImageBorder'");
        view = finder.findRequiredView(source, 2131363714, "field 'mSecondCardLabel'");
        target.mSecondCardLabel = finder.castView(view, 2131363714, "field 'mSecondCardLabel'");
        view = finder.findRequiredView(source, 2131363878, "field 'mThirdOpenImage'");
        target.mThirdOpenImage = finder.castView(view, 2131363878, "field 'mThirdOpenImage'");
        view = finder.findRequiredView(source, 2131364520, "field 'mTvPositionHint3'");
        target.mTvPositionHint3 = finder.castView(view, 2131364520, "field 'mTvPositionHint3'");
        view = finder.findRequiredView(source, 2131364746, "field 'mTvThirdTitle'");
        target.mTvThirdTitle = finder.castView(view, 2131364746, "field 'mTvThirdTitle'");
        view = finder.findRequiredView(source, 2131363874, "field 'mThirdHideImage'");
        target.mThirdHideImage = finder.castView(view, 2131363874, "field 'mThirdHideImage'");
        view = finder.findRequiredView(source, 2131363875, "field 'mThirdImageBorder'");
        target.mThirdImageBorder = finder.castView(view, 2131363875, "field 'mThirdImageBorder'");
        view = finder.findRequiredView(source, 2131363871, "field 'mThirdCardLabel'");
        target.mThirdCardLabel = finder.castView(view, 2131363871, "field 'mThirdCardLabel'");
        view = finder.findRequiredView(source, 2131362436, "field 'mFourthOpenImage'");
        target.mFourthOpenImage = finder.castView(view, 2131362436, "field 'mFourthOpenImage'");
        view = finder.findRequiredView(source, 2131364521, "field 'mTvPositionHint4'");
        target.mTvPositionHint4 = finder.castView(view, 2131364521, "field 'mTvPositionHint4'");
        view = finder.findRequiredView(source, 2131364163, "field 'mTvFourthTitle'");
        target.mTvFourthTitle = finder.castView(view, 2131364163, "field 'mTvFourthTitle'");
        view = finder.findRequiredView(source, 2131362433, "field 'mFourthHideImage'");
        target.mFourthHideImage = finder.castView(view, 2131362433, "field 'mFourthHideImage'");
        view = finder.findRequiredView(source, 2131362434, "field 'mFourthImageBorder'");
        target.mFourthImageBorder = finder.castView(view, 2131362434, "field 'mFourthImageBorder'");
        view = finder.findRequiredView(source, 2131362430, "field 'mFourthCardLabel'");
        target.mFourthCardLabel = finder.castView(view, 2131362430, "field 'mFourthCardLabel'");
        view = finder.findRequiredView(source, 2131362359, "field 'mFifthOpenImage'");
        target.mFifthOpenImage = finder.castView(view, 2131362359, "field 'mFifthOpenImage'");
        view = finder.findRequiredView(source, 2131364522, "field 'mTvPositionHint5'");
        target.mTvPositionHint5 = finder.castView(view, 2131364522, "field 'mTvPositionHint5'");
        view = finder.findRequiredView(source, 2131364134, "field 'mTvFifthTitle'");
        target.mTvFifthTitle = finder.castView(view, 2131364134, "field 'mTvFifthTitle'");
        view = finder.findRequiredView(source, 2131362357, "field 'mFifthHideImage'");
        target.mFifthHideImage = finder.castView(view, 2131362357, "field 'mFifthHideImage'");
        view = finder.findRequiredView(source, 2131362358, "field 'mFifthImageBorder'");
        target.mFifthImageBorder = finder.castView(view, 2131362358, "field 'mFifthImageBorder'");
        view = finder.findRequiredView(source, 2131362354, "field 'mFifthCardLabel'");
        target.mFifthCardLabel = finder.castView(view, 2131362354, "field 'mFifthCardLabel'");
        view = finder.findRequiredView(source, 2131363758, "field 'mSixthOpenImage'");
        target.mSixthOpenImage = finder.castView(view, 2131363758, "field 'mSixthOpenImage'");
        view = finder.findRequiredView(source, 2131364523, "field 'mTvPositionHint6'");
        target.mTvPositionHint6 = finder.castView(view, 2131364523, "field 'mTvPositionHint6'");
        view = finder.findRequiredView(source, 2131364665, "field 'mTvSixthTitle'");
        target.mTvSixthTitle = finder.castView(view, 2131364665, "field 'mTvSixthTitle'");
        view = finder.findRequiredView(source, 2131363756, "field 'mSixthHideImage'");
        target.mSixthHideImage = finder.castView(view, 2131363756, "field 'mSixthHideImage'");
        view = finder.findRequiredView(source, 2131363757, "field 'mSixthImageBorder'");
        target.mSixthImageBorder = finder.castView(view, 2131363757, "field 'mSixthImageBorder'");
        view = finder.findRequiredView(source, 2131363753, "field 'mSixthCardLabel'");
        target.mSixthCardLabel = finder.castView(view, 2131363753, "field 'mSixthCardLabel'");
        // The last four lookups bind views shared by all slots: the image TYSelectionView flies
        // from a tapped card to its slot, the top layout and star image it hides at the end, and
        // the tip text it fills in init.
        view = finder.findRequiredView(source, 2131362827, "field 'mIvTranslate'");
        target.mIvTranslate = finder.castView(view, 2131362827, "field 'mIvTranslate'");
        view = finder.findRequiredView(source, 2131363900, "field 'mTopLayout'");
        target.mTopLayout = finder.castView(view, 2131363900, "field 'mTopLayout'");
        view = finder.findRequiredView(source, 2131362376, "field 'mFiveStarView'");
        target.mFiveStarView = finder.castView(view, 2131362376, "field 'mFiveStarView'");
        view = finder.findRequiredView(source, 2131364035, "field 'mTvContentTip'");
        target.mTvContentTip = finder.castView(view, 2131364035, "field 'mTvContentTip'");
    }

    /**
     * Releases the target's view references by nulling each field that bind assigned. After this,
     * any TYSelectionView code that reads a bound field sees null. Running animations or click
     * listeners that still touch these fields would then fail, so unbind belongs after they are
     * done.
     */
    @Override public void unbind(final T target) {
        // Same field list as bind, one for one. A field added to bind without a matching line here
        // keeps its view reachable after unbind.
        target.mTvSelection = null;
        target.mCardContainer = null;
        target.mScrollView = null;
        target.mFirstOpenImage = null;
        target.mTvPositionHint1 = null;
        target.mTvFirstTitle = null;
        target.mFirstHideImage = null;
        target.mFirstImageBorder = null;
        target.mFirstCardLabel = null;
        target.mSecondOpenImage = null;
        target.mTvPositionHint2 = null;
        target.mTvSecondTitle = null;
        target.mSecondHideImage = null;
        target.mSecondImageBorder = null;
        target.mSecondCardLabel = null;
        target.mThirdOpenImage = null;
        target.mTvPositionHint3 = null;
        target.mTvThirdTitle = null;
        target.mThirdHideImage = null;
        target.mThirdImageBorder = null;
        target.mThirdCardLabel = null;
        target.mFourthOpenImage = null;
        target.mTvPositionHint4 = null;
        target.mTvFourthTitle = null;
        target.mFourthHideImage = null;
        target.mFourthImageBorder = null;
        target.mFourthCardLabel = null;
        target.mFifthOpenImage = null;
        target.mTvPositionHint5 = null;
        target.mTvFifthTitle = null;
        target.mFifthHideImage = null;
        target.mFifthImageBorder = null;
        target.mFifthCardLabel = null;
        target.mSixthOpenImage = null;
        target.mTvPositionHint6 = null;
        target.mTvSixthTitle = null;
        target.mSixthHideImage = null;
        target.mSixthImageBorder = null;
        target.mSixthCardLabel = null;
        target.mIvTranslate = null;
        target.mTopLayout = null;
        target.mFiveStarView = null;
        target.mTvContentTip = null;
    }
}
