/*
 * Wires each widget field of a TM4_1ViewHolder to its view in the row layout, and clears those
 * fields again. bind looks up every id in the source with the finder, which requires the view to
 * exist, and then casts it to the field's declared type. unbind nulls the same eighteen fields.
 * Both methods must stay in step with the @Bind annotations in the holder: a field looked up here
 * but not cleared in unbind keeps a reference to an old view.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM4_1ViewHolder$$ViewBinder<T extends TM4_1ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. It only carries the found view from findRequiredView to
        // castView.
        View view;
        // findRequiredView fails with the quoted field description in its message when the id is
        // absent from source. A layout missing any of these ids therefore stops binding at that
        // point instead of leaving a null field behind.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        // castView converts the view to the declared field type, here TextView. If tv_title is
        // another widget type in the layout, binding fails here with the same description.
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layout_lock, "field 'mLayoutLock'");
        target.mLayoutLock = finder.castView(view, R.id.layout_lock, "field 'mLayoutLock'");
        view = finder.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck'");
        target.mBtnCheck = finder.castView(view, R.id.btn_check, "field 'mBtnCheck'");
        // The nine card images follow, from first to ninth. The holder maps them to card list
        // indexes 0 through 8.
        view = finder.findRequiredView(source, R.id.iv_first_image, "field 'mIvFirstImage'");
        target.mIvFirstImage = finder.castView(view, R.id.iv_first_image, "field 'mIvFirstImage'");
        view = finder.findRequiredView(source, R.id.iv_second_image, "field 'mIvSecondImage'");
        target.mIvSecondImage = finder.castView(view, R.id.iv_second_image, "field 'mIvSecondImage'");
        view = finder.findRequiredView(source, R.id.iv_third_image, "field 'mIvThirdImage'");
        target.mIvThirdImage = finder.castView(view, R.id.iv_third_image, "field 'mIvThirdImage'");
        view = finder.findRequiredView(source, R.id.iv_fourth_image, "field 'mIvFourthImage'");
        target.mIvFourthImage = finder.castView(view, R.id.iv_fourth_image, "field 'mIvFourthImage'");
        view = finder.findRequiredView(source, R.id.iv_fifth_image, "field 'mIvFifthImage'");
        target.mIvFifthImage = finder.castView(view, R.id.iv_fifth_image, "field 'mIvFifthImage'");
        view = finder.findRequiredView(source, R.id.iv_sixth_image, "field 'mIvSixthImage'");
        target.mIvSixthImage = finder.castView(view, R.id.iv_sixth_image, "field 'mIvSixthImage'");
        view = finder.findRequiredView(source, R.id.iv_seventh_image, "field 'mIvSeventhImage'");
        target.mIvSeventhImage = finder.castView(view, R.id.iv_seventh_image, "field 'mIvSeventhImage'");
        // The id and field spell "eight", not "eighth", and must match that spelling in the layout
        // and the holder.
        view = finder.findRequiredView(source, R.id.iv_eight_image, "field 'mIvEightImage'");
        target.mIvEightImage = finder.castView(view, R.id.iv_eight_image, "field 'mIvEightImage'");
        view = finder.findRequiredView(source, R.id.iv_ninth_image, "field 'mIvNinthImage'");
        target.mIvNinthImage = finder.castView(view, R.id.iv_ninth_image, "field 'mIvNinthImage'");
        // Only the sixth to ninth option labels exist. The holder fills them with the four names.
        view = finder.findRequiredView(source, R.id.tv_sixth_option, "field 'mTvSixthOption'");
        target.mTvSixthOption = finder.castView(view, R.id.tv_sixth_option, "field 'mTvSixthOption'");
        view = finder.findRequiredView(source, R.id.tv_seventh_option, "field 'mTvSeventhOption'");
        target.mTvSeventhOption = finder.castView(view, R.id.tv_seventh_option, "field 'mTvSeventhOption'");
        view = finder.findRequiredView(source, R.id.tv_eight_option, "field 'mTvEightOption'");
        target.mTvEightOption = finder.castView(view, R.id.tv_eight_option, "field 'mTvEightOption'");
        view = finder.findRequiredView(source, R.id.tv_ninth_option, "field 'mTvNinthOption'");
        target.mTvNinthOption = finder.castView(view, R.id.tv_ninth_option, "field 'mTvNinthOption'");
        // The row root is bound as a ViewGroup. The holder uses it for the row's selected state.
        view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
        target.mItemLayout = finder.castView(view, R.id.item_layout, "field 'mItemLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the references to views of a detached row. The holder must be
        // bound again before any of these fields is used.
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mLayoutLock = null;
        target.mBtnCheck = null;
        target.mIvFirstImage = null;
        target.mIvSecondImage = null;
        target.mIvThirdImage = null;
        target.mIvFourthImage = null;
        target.mIvFifthImage = null;
        target.mIvSixthImage = null;
        target.mIvSeventhImage = null;
        target.mIvEightImage = null;
        target.mIvNinthImage = null;
        target.mTvSixthOption = null;
        target.mTvSeventhOption = null;
        target.mTvEightOption = null;
        target.mTvNinthOption = null;
        target.mItemLayout = null;
    }
}
