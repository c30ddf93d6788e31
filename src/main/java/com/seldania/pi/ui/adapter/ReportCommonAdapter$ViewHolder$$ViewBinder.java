/*
 * Wires the title, keyword and content text views, the nested content list and the top and bottom
 * link layouts of a ReportCommonAdapter row to the holder's fields. Each id is looked up as a
 * required view and cast to the field's type, so a missing id stops binding with an error that
 * names the field. unbind sets all six fields back to null.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class ReportCommonAdapter$ViewHolder$$ViewBinder<T extends ReportCommonAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_keyword, "field 'tvDetailKeyword'");
    target.tvDetailKeyword = finder.castView(view, R.id.tv_detail_keyword, "field 'tvDetailKeyword'");
    view = finder.findRequiredView(source, R.id.tv_detail_content, "field 'tvDetailContent'");
    target.tvDetailContent = finder.castView(view, R.id.tv_detail_content, "field 'tvDetailContent'");
    // The view behind content_list must be an AutoHeightRecyclerView, the type of the field, or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.content_list, "field 'contentList'");
    target.contentList = finder.castView(view, R.id.content_list, "field 'contentList'");
    view = finder.findRequiredView(source, R.id.rl_link_top, "field 'rlLinkTop'");
    target.rlLinkTop = finder.castView(view, R.id.rl_link_top, "field 'rlLinkTop'");
    view = finder.findRequiredView(source, R.id.rl_link_bottom, "field 'rlLinkBottom'");
    target.rlLinkBottom = finder.castView(view, R.id.rl_link_bottom, "field 'rlLinkBottom'");
  }

  @Override public void unbind(T target) {
    target.tvDetailTitle = null;
    target.tvDetailKeyword = null;
    target.tvDetailContent = null;
    target.contentList = null;
    target.rlLinkTop = null;
    target.rlLinkBottom = null;
  }
}
