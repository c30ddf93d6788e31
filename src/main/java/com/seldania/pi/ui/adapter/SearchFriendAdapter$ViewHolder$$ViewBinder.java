/*
 * Fills the view fields of a SearchFriendAdapter.ViewHolder from its row view, and clears them
 * again. bind looks up each view by resource id in the source and stops with an error naming the
 * field if one is absent. It then casts the view to the field's declared type and assigns it.
 * Last, it reads two pixel sizes from the source's resources. unbind nulls the view fields only,
 * so dp15 and dp7 keep their values.
 */
package com.seldania.pi.ui.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

public class SearchFriendAdapter$ViewHolder$$ViewBinder<T extends SearchFriendAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run before the holder's fields are read, because every view field starts out null. The
   * constructor of SearchFriendAdapter.ViewHolder calls this through ButterKnife.bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView never hands back null. A missing id ends binding with an error that quotes
    // the field description given here.
    view = finder.findRequiredView(source, 2131362558, "field 'ivAvatar'");
    // castView checks the found view against RoundedImageView. If the layout uses another type at
    // this id, binding fails here rather than later in onBindViewHolder.
    target.ivAvatar = (RoundedImageView) finder.castView(view, 2131362558, "field 'ivAvatar'");
    view = finder.findRequiredView(source, 2131364419, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, 2131364419, "field 'tvName'");
    view = finder.findRequiredView(source, 2131364372, "field 'tvMasterCode'");
    target.tvMasterCode = (TextView) finder.castView(view, 2131364372, "field 'tvMasterCode'");
    view = finder.findRequiredView(source, 2131363969, "field 'tvBirthday'");
    target.tvBirthday = (TextView) finder.castView(view, 2131363969, "field 'tvBirthday'");
    view = finder.findRequiredView(source, 2131364656, "field 'tvSimilarity'");
    target.tvSimilarity = (TextView) finder.castView(view, 2131364656, "field 'tvSimilarity'");
    view = finder.findRequiredView(source, 2131363158, "field 'llSimilarity'");
    target.llSimilarity = (LinearLayout) finder.castView(view, 2131363158, "field 'llSimilarity'");
    view = finder.findRequiredView(source, 2131364566, "field 'tvRelation'");
    target.tvRelation = (TextView) finder.castView(view, 2131364566, "field 'tvRelation'");
    view = finder.findRequiredView(source, 2131363571, "field 'rlMainLayout'");
    target.rlMainLayout = (RelativeLayout) finder.castView(view, 2131363571, "field 'rlMainLayout'");
    view = finder.findRequiredView(source, 2131362347, "field 'mExtendLayout'");
    target.mExtendLayout = (LinearLayout) finder.castView(view, 2131362347, "field 'mExtendLayout'");
    view = finder.findRequiredView(source, 2131362098, "field 'mBtnToRunningYear'");
    target.mBtnToRunningYear = (ImageView) finder.castView(view, 2131362098, "field 'mBtnToRunningYear'");
    view = finder.findRequiredView(source, 2131362094, "field 'mBtnToFlyStar'");
    target.mBtnToFlyStar = (ImageView) finder.castView(view, 2131362094, "field 'mBtnToFlyStar'");
    view = finder.findRequiredView(source, 2131362096, "field 'mBtnToLuckColor'");
    target.mBtnToLuckColor = (ImageView) finder.castView(view, 2131362096, "field 'mBtnToLuckColor'");
    view = finder.findRequiredView(source, 2131362666, "field 'mIvItemSelected'");
    target.mIvItemSelected = (ImageView) finder.castView(view, 2131362666, "field 'mIvItemSelected'");
    view = finder.findRequiredView(source, 2131363620, "field 'mRlTopContainer'");
    target.mRlTopContainer = (RelativeLayout) finder.castView(view, 2131363620, "field 'mRlTopContainer'");
    // The resources come from the context of the source view, so the sizes follow that context's
    // screen density.
    Resources res = finder.getContext(source).getResources();
    // getDimensionPixelSize rounds the dimension to whole pixels. onBindViewHolder uses dp15 and
    // dp7 as row padding.
    target.dp15 = res.getDimensionPixelSize(2131165367);
    target.dp7 = res.getDimensionPixelSize(2131165385);
  }

  /**
   * Dropping the view references lets the holder be kept without holding its old views. The two
   * int sizes need no clearing.
   */
  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvMasterCode = null;
    target.tvBirthday = null;
    target.tvSimilarity = null;
    target.llSimilarity = null;
    target.tvRelation = null;
    target.rlMainLayout = null;
    target.mExtendLayout = null;
    target.mBtnToRunningYear = null;
    target.mBtnToFlyStar = null;
    target.mBtnToLuckColor = null;
    target.mIvItemSelected = null;
    target.mRlTopContainer = null;
  }
}
