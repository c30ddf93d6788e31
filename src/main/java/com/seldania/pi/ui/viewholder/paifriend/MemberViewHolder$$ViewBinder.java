/*
 * Binds a MemberViewHolder's view fields and two pixel sizes from a source object, and clears the
 * view references again on unbind. bind looks up each view through the Finder, casts it to the
 * field's type and stores it on the target. It then reads two dimensions from the Resources of the
 * source's Context. unbind nulls the fifteen view fields but leaves the two int sizes as they are.
 */
package com.seldania.pi.ui.viewholder.paifriend;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Bounding T by MemberViewHolder lets the binder assign that class's package-private fields
 * directly.
 */
public class MemberViewHolder$$ViewBinder<T extends MemberViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and then cast with the same id and description, so a failure at either
   * step can name the field involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup makes binding fail when the view is missing instead of leaving the field
    // null; the quoted text names the field in that error.
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    // castView infers the wanted type from the field being assigned, so a view of the wrong class
    // fails here rather than later.
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, 2131364372, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, 2131364566, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, 2131364566, "field 'mTvRelation'");
    view = finder.findRequiredView(source, 2131363158, "field 'mLlSimilarity'");
    target.mLlSimilarity = finder.castView(view, 2131363158, "field 'mLlSimilarity'");
    view = finder.findRequiredView(source, 2131364656, "field 'mTvSimilarity'");
    target.mTvSimilarity = finder.castView(view, 2131364656, "field 'mTvSimilarity'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131362802, "field 'mIvTDBir'");
    target.mIvTDBir = finder.castView(view, 2131362802, "field 'mIvTDBir'");
    view = finder.findRequiredView(source, 2131362347, "field 'mExtendLayout'");
    target.mExtendLayout = finder.castView(view, 2131362347, "field 'mExtendLayout'");
    view = finder.findRequiredView(source, 2131362098, "field 'mBtnToRunningYear'");
    target.mBtnToRunningYear = finder.castView(view, 2131362098, "field 'mBtnToRunningYear'");
    view = finder.findRequiredView(source, 2131362094, "field 'mBtnToFlyStar'");
    target.mBtnToFlyStar = finder.castView(view, 2131362094, "field 'mBtnToFlyStar'");
    view = finder.findRequiredView(source, 2131362096, "field 'mBtnToLuckColor'");
    target.mBtnToLuckColor = finder.castView(view, 2131362096, "field 'mBtnToLuckColor'");
    view = finder.findRequiredView(source, 2131362666, "field 'mIvItemSelected'");
    target.mIvItemSelected = finder.castView(view, 2131362666, "field 'mIvItemSelected'");
    view = finder.findRequiredView(source, 2131363620, "field 'mRlTopContainer'");
    target.mRlTopContainer = finder.castView(view, 2131363620, "field 'mRlTopContainer'");
    view = finder.findRequiredView(source, 2131363976, "field 'mTvBornTime'");
    target.mTvBornTime = finder.castView(view, 2131363976, "field 'mTvBornTime'");
    // Dimensions are read from the source's own Context, so they follow that Context's screen
    // density.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels, which the padding calls in
    // bindMember need.
    target.dp15 = res.getDimensionPixelSize(2131165367);
    target.dp7 = res.getDimensionPixelSize(2131165385);
  }

  /**
   * Only views are released; dp15 and dp7 are plain ints, so nothing has to be cleared for them.
   */
  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMasterCode = null;
    target.mTvRelation = null;
    target.mLlSimilarity = null;
    target.mTvSimilarity = null;
    target.mTvBirthday = null;
    target.mIvTDBir = null;
    target.mExtendLayout = null;
    target.mBtnToRunningYear = null;
    target.mBtnToFlyStar = null;
    target.mBtnToLuckColor = null;
    target.mIvItemSelected = null;
    target.mRlTopContainer = null;
    target.mTvBornTime = null;
  }
}
