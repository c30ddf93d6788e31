/*
 * Binds the four views of an EmoExclusiveReportContentAdapter row holder to its fields by resource
 * id, and clears them again. ButterKnife finds this class by its name when the holder's
 * constructor calls ButterKnife.bind.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class EmoExclusiveReportContentAdapter$ViewHolder$$ViewBinder<T extends EmoExclusiveReportContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails, quoting the field name, if the id is missing from the row layout, so
    // every bound id must exist there. castView then checks that the found view has the field's
    // type.
    target.tvDetailTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'"), R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
    target.rlLinkTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_link_top, "field 'rlLinkTop'"), R.id.rl_link_top, "field 'rlLinkTop'");
    target.rlLinkBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_link_bottom, "field 'rlLinkBottom'"), R.id.rl_link_bottom, "field 'rlLinkBottom'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are nulled, the holder must be bound again before any code touches them.
    target.tvDetailTitle = null;
    target.llContainer = null;
    target.rlLinkTop = null;
    target.rlLinkBottom = null;
  }
}
