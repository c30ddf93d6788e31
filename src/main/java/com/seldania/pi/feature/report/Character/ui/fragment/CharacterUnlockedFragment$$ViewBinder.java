/*
 * Connects CharacterUnlockedFragment's view fields and its click handler to an inflated layout,
 * and later detaches them. bind finds each required view in source by resource id through the
 * Finder, casts it to the field's type and stores it on target, then installs debounced click
 * listeners on two views that forward to target.onBtnClick. unbind sets every field written by
 * bind back to null, so it belongs after bind, once the views are no longer needed. Both methods
 * handle the fields in the same order, which makes it easy to check that each bound field is also
 * cleared.
 */
package com.seldania.pi.feature.report.Character.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

/**
 * Generic over T, so the same binder serves CharacterUnlockedFragment and any subclass. It writes
 * the fragment's package-visible fields directly, so it has to stay in the fragment's package.
 */
public class CharacterUnlockedFragment$$ViewBinder<T extends com.seldania.pi.feature.report.Character.ui.fragment.CharacterUnlockedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from source, and castView throws if a view has the
   * wrong type. The quoted description names the field in either error. Binding stops at the first
   * failure, so a layout lacking any one of these ids leaves every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch variable for every lookup, including the two click targets at
    // the end.
    View view;
    // The scroll container is bound first; the fragment installs its scroll listener on this field
    // right after binding.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.reportHeadLayout, "field 'reportHeadLayout'");
    target.reportHeadLayout = finder.castView(view, R.id.reportHeadLayout, "field 'reportHeadLayout'");
    view = finder.findRequiredView(source, R.id.tvNickName2, "field 'tvNickName2'");
    target.tvNickName2 = finder.castView(view, R.id.tvNickName2, "field 'tvNickName2'");
    view = finder.findRequiredView(source, R.id.tvReportName2, "field 'tvReportName2'");
    target.tvReportName2 = finder.castView(view, R.id.tvReportName2, "field 'tvReportName2'");
    view = finder.findRequiredView(source, R.id.ivLink, "field 'ivLink'");
    target.ivLink = finder.castView(view, R.id.ivLink, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.tvFleetTime, "field 'tvFleetTime'");
    target.tvFleetTime = finder.castView(view, R.id.tvFleetTime, "field 'tvFleetTime'");
    view = finder.findRequiredView(source, R.id.rvLeadLanguage, "field 'rvLeadLanguage'");
    target.rvLeadLanguage = finder.castView(view, R.id.rvLeadLanguage, "field 'rvLeadLanguage'");
    view = finder.findRequiredView(source, R.id.tvCharacterTitle, "field 'tvCharacterTitle'");
    target.tvCharacterTitle = finder.castView(view, R.id.tvCharacterTitle, "field 'tvCharacterTitle'");
    view = finder.findRequiredView(source, R.id.tvAdvantageTitle, "field 'tvAdvantageTitle'");
    target.tvAdvantageTitle = finder.castView(view, R.id.tvAdvantageTitle, "field 'tvAdvantageTitle'");
    view = finder.findRequiredView(source, R.id.advantageList, "field 'advantageList'");
    target.advantageList = finder.castView(view, R.id.advantageList, "field 'advantageList'");
    view = finder.findRequiredView(source, R.id.tvWorseTitle, "field 'tvWorseTitle'");
    target.tvWorseTitle = finder.castView(view, R.id.tvWorseTitle, "field 'tvWorseTitle'");
    view = finder.findRequiredView(source, R.id.tvWorseContent, "field 'tvWorseContent'");
    target.tvWorseContent = finder.castView(view, R.id.tvWorseContent, "field 'tvWorseContent'");
    view = finder.findRequiredView(source, R.id.tvCareerTitle, "field 'tvCareerTitle'");
    target.tvCareerTitle = finder.castView(view, R.id.tvCareerTitle, "field 'tvCareerTitle'");
    view = finder.findRequiredView(source, R.id.emotionList, "field 'emotionList'");
    target.emotionList = finder.castView(view, R.id.emotionList, "field 'emotionList'");
    view = finder.findRequiredView(source, R.id.tvOldAgeTitle, "field 'tvOldAgeTitle'");
    target.tvOldAgeTitle = finder.castView(view, R.id.tvOldAgeTitle, "field 'tvOldAgeTitle'");
    view = finder.findRequiredView(source, R.id.tvOldAgeContent, "field 'tvOldAgeContent'");
    target.tvOldAgeContent = finder.castView(view, R.id.tvOldAgeContent, "field 'tvOldAgeContent'");
    view = finder.findRequiredView(source, R.id.tvRunningYearTitle, "field 'tvRunningYearTitle'");
    target.tvRunningYearTitle = finder.castView(view, R.id.tvRunningYearTitle, "field 'tvRunningYearTitle'");
    view = finder.findRequiredView(source, R.id.tvGoalTitle, "field 'tvGoalTitle'");
    target.tvGoalTitle = finder.castView(view, R.id.tvGoalTitle, "field 'tvGoalTitle'");
    view = finder.findRequiredView(source, R.id.tvTopicTitle, "field 'tvTopicTitle'");
    target.tvTopicTitle = finder.castView(view, R.id.tvTopicTitle, "field 'tvTopicTitle'");
    view = finder.findRequiredView(source, R.id.tvTopicContent, "field 'tvTopicContent'");
    target.tvTopicContent = finder.castView(view, R.id.tvTopicContent, "field 'tvTopicContent'");
    view = finder.findRequiredView(source, R.id.llMainLayout, "field 'llMainLayout'");
    target.llMainLayout = finder.castView(view, R.id.llMainLayout, "field 'llMainLayout'");
    view = finder.findRequiredView(source, R.id.llLink1, "field 'llLink1'");
    target.llLink1 = finder.castView(view, R.id.llLink1, "field 'llLink1'");
    view = finder.findRequiredView(source, R.id.rvCharacterContent, "field 'rvCharacterContent'");
    target.rvCharacterContent = finder.castView(view, R.id.rvCharacterContent, "field 'rvCharacterContent'");
    view = finder.findRequiredView(source, R.id.rvRunningContent, "field 'rvRunningContent'");
    target.rvRunningContent = finder.castView(view, R.id.rvRunningContent, "field 'rvRunningContent'");
    view = finder.findRequiredView(source, R.id.rvGoalContent, "field 'rvGoalContent'");
    target.rvGoalContent = finder.castView(view, R.id.rvGoalContent, "field 'rvGoalContent'");
    view = finder.findRequiredView(source, R.id.rvCareerContent, "field 'rvCareerContent'");
    target.rvCareerContent = finder.castView(view, R.id.rvCareerContent, "field 'rvCareerContent'");
    view = finder.findRequiredView(source, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.mMoreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    // These two click targets are looked up by literal numeric ids rather than R.id constants.
    // They are not stored in fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, 2131361879, "method 'onBtnClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a burst of rapid taps reaches onBtnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // The clicked view is passed through unchanged so that onBtnClick can branch on its id.
          target.onBtnClick(v);
        }
      });
    // The second target shares the same handler; onBtnClick tells the two apart by view id.
    view = finder.findRequiredView(source, 2131363740, "method 'onBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onBtnClick(v);
        }
      });
  }

  /**
   * Clearing the references lets the views be collected while target itself lives on. The click
   * listeners set in bind remain attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mScrollView = null;
    target.reportHeadLayout = null;
    target.tvNickName2 = null;
    target.tvReportName2 = null;
    target.ivLink = null;
    target.tvFleetTime = null;
    target.rvLeadLanguage = null;
    target.tvCharacterTitle = null;
    target.tvAdvantageTitle = null;
    target.advantageList = null;
    target.tvWorseTitle = null;
    target.tvWorseContent = null;
    target.tvCareerTitle = null;
    target.emotionList = null;
    target.tvOldAgeTitle = null;
    target.tvOldAgeContent = null;
    target.tvRunningYearTitle = null;
    target.tvGoalTitle = null;
    target.tvTopicTitle = null;
    target.tvTopicContent = null;
    target.llMainLayout = null;
    target.llLink1 = null;
    target.rvCharacterContent = null;
    target.rvRunningContent = null;
    target.rvGoalContent = null;
    target.rvCareerContent = null;
    target.mMoreHotRecommendLayout = null;
  }
}
