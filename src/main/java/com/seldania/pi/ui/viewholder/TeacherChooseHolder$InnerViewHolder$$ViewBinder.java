/*
 * Links TeacherChooseHolder.InnerViewHolder's avatar, name, price, intro and selection views to
 * the row when ButterKnife.bind is called, and nulls them in unbind. Each id is found with
 * findRequiredView and cast to its field's type, so a missing id or a mismatched view class stops
 * binding with an error naming the field.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TeacherChooseHolder$InnerViewHolder$$ViewBinder<T extends TeacherChooseHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
    // iv_selected goes into mTvSeledted, which is declared as an ImageView, so the layout must use
    // an image view for that id.
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mTvSeledted'");
    target.mTvSeledted = finder.castView(view, R.id.iv_selected, "field 'mTvSeledted'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvIntro = null;
    target.mTvSeledted = null;
  }
}
