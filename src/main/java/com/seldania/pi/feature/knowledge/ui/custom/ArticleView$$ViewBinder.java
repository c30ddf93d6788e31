/*
 * Connects an ArticleView to the views of its inflated layout, and later disconnects it. bind
 * looks up each required id under source, casts the view to the field's type and stores it. It
 * attaches a DebouncingOnClickListener to eight views, and all eight call the target's single
 * onAgreeClick handler. Last, it reads three dimension resources into pixel ints. unbind clears
 * only the view fields. bind must run before the target touches any of these fields, and
 * ArticleView calls it in init right after inflating.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class ArticleView$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.custom.ArticleView>
implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent under source, and its message includes the
   * description string (the field or method name). Every id here must therefore exist in the
   * layout. castView reports a type mismatch using the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same one-line pattern repeats for each view that is stored but has no click handler:
    // look up, cast to the field's declared type, assign.
    target.mTvArticleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_article_title, "field 'mTvArticleTitle'"), R.id.tv_article_title, "field 'mTvArticleTitle'");
    target.mTvReadCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_read_count, "field 'mTvReadCount'"), R.id.tv_read_count, "field 'mTvReadCount'");
    target.mTvArticleContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_article_content, "field 'mTvArticleContent'"), R.id.tv_article_content, "field 'mTvArticleContent'");
    // For a view that is both stored and clickable, the looked-up instance is kept in the local
    // view, so the field and the listener refer to the same object. DebouncingOnClickListener
    // drops further clicks until a re-enable step it posts has run. onAgreeClick then applies its
    // own fast-click check on top of this.
    view = finder.findRequiredView(source, R.id.btn_agree_layout, "field 'mBtnAgreeLayout' and method 'onAgreeClick'");
    target.mBtnAgreeLayout = finder.castView(view, R.id.btn_agree_layout, "field 'mBtnAgreeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    target.mTvAgree = finder.castView((View) finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'"), R.id.tv_agree, "field 'mTvAgree'");
    target.mTvCommentCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_count, "field 'mTvCommentCount'"), R.id.tv_comment_count, "field 'mTvCommentCount'");
    view = finder.findRequiredView(source, R.id.tv_sort_hot, "field 'mTvSortHot' and method 'onAgreeClick'");
    target.mTvSortHot = finder.castView(view, R.id.tv_sort_hot, "field 'mTvSortHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort_new, "field 'mTvSortNew' and method 'onAgreeClick'");
    target.mTvSortNew = finder.castView(view, R.id.tv_sort_new, "field 'mTvSortNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    target.mLabelRecycler = finder.castView((View) finder.findRequiredView(source, R.id.labelRecycler, "field 'mLabelRecycler'"), R.id.labelRecycler, "field 'mLabelRecycler'");
    view = finder.findRequiredView(source, R.id.btn_check_all, "field 'mBtnCheckAll' and method 'onAgreeClick'");
    target.mBtnCheckAll = finder.castView(view, R.id.btn_check_all, "field 'mBtnCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    target.mAuthorInfoLayout = finder.castView((View) finder.findRequiredView(source, R.id.authorInfoLayout, "field 'mAuthorInfoLayout'"), R.id.authorInfoLayout, "field 'mAuthorInfoLayout'");
    view = finder.findRequiredView(source, R.id.iv_author_avatar, "field 'mIvAuthorAvatar' and method 'onAgreeClick'");
    target.mIvAuthorAvatar = finder.castView(view, R.id.iv_author_avatar, "field 'mIvAuthorAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'mTvAuthorName' and method 'onAgreeClick'");
    target.mTvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'mTvAuthorName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    target.mIvAuthorCode = finder.castView((View) finder.findRequiredView(source, R.id.iv_author_code, "field 'mIvAuthorCode'"), R.id.iv_author_code, "field 'mIvAuthorCode'");
    target.mTvAuthorReadCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_author_read_count, "field 'mTvAuthorReadCount'"), R.id.tv_author_read_count, "field 'mTvAuthorReadCount'");
    target.mTvMathNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_math_number, "field 'mTvMathNumber'"), R.id.tv_math_number, "field 'mTvMathNumber'");
    target.mMoreHotRecommendLayout = finder.castView((View) finder.findRequiredView(source, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'"), R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    // These two ids have no field. Only a click listener is attached, and the local reference is
    // then overwritten, so the target can reach these views only through the click it receives.
    view = (View) finder.findRequiredView(source, R.id.btn_check_all_from_comment, "method 'onAgreeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_comment_from_comment, "method 'onAgreeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAgreeClick(v);
      }
    });
    // getDimensionPixelSize converts each dimen resource to whole pixels for the current display.
    // These values are in place once bind returns, and ArticleView.init relies on that when it
    // reads dp10.
    target.dp90 = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.dp_90);
    target.dp10 = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.dp_10);
    target.dp13 = finder.getContext(source).getResources().getDimensionPixelSize(R.dimen.dp_13);
  }

  /**
   * Nulls every view field that bind assigned. The dimension ints, and the click listeners already
   * attached to the views, are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTvArticleTitle = null;
    target.mTvReadCount = null;
    target.mTvArticleContent = null;
    target.mBtnAgreeLayout = null;
    target.mTvAgree = null;
    target.mTvCommentCount = null;
    target.mTvSortHot = null;
    target.mTvSortNew = null;
    target.mLabelRecycler = null;
    target.mBtnCheckAll = null;
    target.mAuthorInfoLayout = null;
    target.mIvAuthorAvatar = null;
    target.mTvAuthorName = null;
    target.mIvAuthorCode = null;
    target.mTvAuthorReadCount = null;
    target.mTvMathNumber = null;
    target.mMoreHotRecommendLayout = null;
  }
}
