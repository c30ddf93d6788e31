/*
 * Connects every view field of TM3_1_SelectionView to a view in its inflated layout, and later
 * drops those references. bind receives the target and the root to search. For each field it looks
 * the id up as a required view, so a missing id makes the finder throw instead of leaving the
 * field null. castView then checks the found view against the field's declared type. unbind sets
 * back to null exactly the fields that bind filled, so the two methods must change together: a
 * field added to one belongs in the other.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.tarot.SlideScrollView;

/**
 * The type bound lets bind assign the package-private fields of the selection view, or of any
 * subclass, directly.
 */
public class TM3_1_SelectionView$$ViewBinder<T extends TM3_1_SelectionView> implements ButterKnife.ViewBinder<T> {

    /**
     * Fields are assigned in the order the target declares them. Each lookup is independent, so
     * the order itself has no effect, but the first missing or mistyped view stops binding and
     * leaves every later field unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each call passes the same id twice plus a description naming the field. The description
        // only appears in the failure message, so keeping it equal to the field name makes an
        // error point at the right field.
        target.mTvSelection = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364638, "field 'mTvSelection'"), 2131364638, "field 'mTvSelection'");
        // Unlike most lookups here, the container id is taken from the app's R class instead of
        // being written as a number.
        target.mCardContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.container, "field 'mCardContainer'"), R.id.container, "field 'mCardContainer'");
        // The scroll view's id comes from the me.kareluo.ui R class, so the layout must use that
        // package's id for this required lookup to succeed.
        target.mScrollView = (SlideScrollView) finder.castView((View) finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'"), me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
        // Each of the seven slots binds its views in one fixed sequence: face-up image, title
        // text, face-down image, border image and label container.
        target.mFirstOpenImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362373, "field 'mFirstOpenImage'"), 2131362373, "field 'mFirstOpenImage'");
        target.mTvFirstTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364147, "field 'mTvFirstTitle'"), 2131364147, "field 'mTvFirstTitle'");
        target.mFirstHideImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362368, "field 'mFirstHideImage'"), 2131362368, "field 'mFirstHideImage'");
        target.mFirstImageBorder = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362369, "field 'mFirstImageBorder'"), 2131362369, "field 'mFirstImageBorder'");
        target.mFirstCardLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362365, "field 'mFirstCardLabel'"), 2131362365, "field 'mFirstCardLabel'");
        target.mSecondOpenImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363721, "field 'mSecondOpenImage'"), 2131363721, "field 'mSecondOpenImage'");
        target.mTvSecondTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364636, "field 'mTvSecondTitle'"), 2131364636, "field 'mTvSecondTitle'");
        target.mSecondHideImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363717, "field 'mSecondHideImage'"), 2131363717, "field 'mSecondHideImage'");
        target.mSecondImageBorder = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363718, "field 'mSecondImageBorder'"), 2131363718, "field 'mSecondImageBorder'");
        target.mSecondCardLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363714, "field 'mSecondCardLabel'"), 2131363714, "field 'mSecondCardLabel'");
        target.mThirdOpenImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363878, "field 'mThirdOpenImage'"), 2131363878, "field 'mThirdOpenImage'");
        target.mTvThirdTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364746, "field 'mTvThirdTitle'"), 2131364746, "field 'mTvThirdTitle'");
        target.mThirdHideImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363874, "field 'mThirdHideImage'"), 2131363874, "field 'mThirdHideImage'");
        target.mThirdImageBorder = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363875, "field 'mThirdImageBorder'"), 2131363875, "field 'mThirdImageBorder'");
        target.mThirdCardLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363871, "field 'mThirdCardLabel'"), 2131363871, "field 'mThirdCardLabel'");
        target.mFourthOpenImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362436, "field 'mFourthOpenImage'"), 2131362436, "field 'mFourthOpenImage'");
        target.mTvFourthTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364163, "field 'mTvFourthTitle'"), 2131364163, "field 'mTvFourthTitle'");
        target.mFourthHideImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362433, "field 'mFourthHideImage'"), 2131362433, "field 'mFourthHideImage'");
        target.mFourthImageBorder = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362434, "field 'mFourthImageBorder'"), 2131362434, "field 'mFourthImageBorder'");
        target.mFourthCardLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362430, "field 'mFourthCardLabel'"), 2131362430, "field 'mFourthCardLabel'");
        target.mFifthOpenImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362359, "field 'mFifthOpenImage'"), 2131362359, "field 'mFifthOpenImage'");
        target.mTvFifthTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364134, "field 'mTvFifthTitle'"), 2131364134, "field 'mTvFifthTitle'");
        target.mFifthHideImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362357, "field 'mFifthHideImage'"), 2131362357, "field 'mFifthHideImage'");
        target.mFifthImageBorder = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362358, "field 'mFifthImageBorder'"), 2131362358, "field 'mFifthImageBorder'");
        target.mFifthCardLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131362354, "field 'mFifthCardLabel'"), 2131362354, "field 'mFifthCardLabel'");
        // Only slots five, six and seven have this extra option-name text. The target fills it
        // through setOptionNameList and hides it again when its titles are hidden.
        target.mTvFifthOptionName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364133, "field 'mTvFifthOptionName'"), 2131364133, "field 'mTvFifthOptionName'");
        target.mSixthOpenImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363758, "field 'mSixthOpenImage'"), 2131363758, "field 'mSixthOpenImage'");
        target.mTvSixthTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364665, "field 'mTvSixthTitle'"), 2131364665, "field 'mTvSixthTitle'");
        target.mSixthHideImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363756, "field 'mSixthHideImage'"), 2131363756, "field 'mSixthHideImage'");
        target.mSixthImageBorder = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363757, "field 'mSixthImageBorder'"), 2131363757, "field 'mSixthImageBorder'");
        target.mSixthCardLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363753, "field 'mSixthCardLabel'"), 2131363753, "field 'mSixthCardLabel'");
        target.mTvSixthOptionName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364664, "field 'mTvSixthOptionName'"), 2131364664, "field 'mTvSixthOptionName'");
        target.mSeventhOpenImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363735, "field 'mSeventhOpenImage'"), 2131363735, "field 'mSeventhOpenImage'");
        target.mTvSeventhTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364647, "field 'mTvSeventhTitle'"), 2131364647, "field 'mTvSeventhTitle'");
        target.mSeventhHideImage = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363733, "field 'mSeventhHideImage'"), 2131363733, "field 'mSeventhHideImage'");
        target.mSeventhImageBorder = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131363734, "field 'mSeventhImageBorder'"), 2131363734, "field 'mSeventhImageBorder'");
        target.mSeventhCardLabel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131363732, "field 'mSeventhCardLabel'"), 2131363732, "field 'mSeventhCardLabel'");
        target.mTvSeventhOptionName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364646, "field 'mTvSeventhOptionName'"), 2131364646, "field 'mTvSeventhOptionName'");
        // The single image that the target moves over a tapped card and flies to a slot. It is
        // bound like the slot views, although it belongs to no slot.
        target.mIvTranslate = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131362827, "field 'mIvTranslate'"), 2131362827, "field 'mIvTranslate'");
        target.mTopLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, 2131363900, "field 'mTopLayout'"), 2131363900, "field 'mTopLayout'");
        target.mTvContentTip = (TextView) finder.castView((View) finder.findRequiredView(source, 2131364035, "field 'mTvContentTip'"), 2131364035, "field 'mTvContentTip'");
    }

    /**
     * After this call every view field of the target is null, including the fields read by its
     * scroll listener and its animation end listeners.
     */
    @Override
    public void unbind(T target) {
        target.mTvSelection = null;
        target.mCardContainer = null;
        target.mScrollView = null;
        target.mFirstOpenImage = null;
        target.mTvFirstTitle = null;
        target.mFirstHideImage = null;
        target.mFirstImageBorder = null;
        target.mFirstCardLabel = null;
        target.mSecondOpenImage = null;
        target.mTvSecondTitle = null;
        target.mSecondHideImage = null;
        target.mSecondImageBorder = null;
        target.mSecondCardLabel = null;
        target.mThirdOpenImage = null;
        target.mTvThirdTitle = null;
        target.mThirdHideImage = null;
        target.mThirdImageBorder = null;
        target.mThirdCardLabel = null;
        target.mFourthOpenImage = null;
        target.mTvFourthTitle = null;
        target.mFourthHideImage = null;
        target.mFourthImageBorder = null;
        target.mFourthCardLabel = null;
        target.mFifthOpenImage = null;
        target.mTvFifthTitle = null;
        target.mFifthHideImage = null;
        target.mFifthImageBorder = null;
        target.mFifthCardLabel = null;
        target.mTvFifthOptionName = null;
        target.mSixthOpenImage = null;
        target.mTvSixthTitle = null;
        target.mSixthHideImage = null;
        target.mSixthImageBorder = null;
        target.mSixthCardLabel = null;
        target.mTvSixthOptionName = null;
        target.mSeventhOpenImage = null;
        target.mTvSeventhTitle = null;
        target.mSeventhHideImage = null;
        target.mSeventhImageBorder = null;
        target.mSeventhCardLabel = null;
        target.mTvSeventhOptionName = null;
        target.mIvTranslate = null;
        target.mTopLayout = null;
        target.mTvContentTip = null;
    }
}
