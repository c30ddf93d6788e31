/*
 * Generated ButterKnife binder for TestResultBrowserActivity: bind finds each required view by its
 * resource id in the source and casts it into the matching target field, and unbind clears those
 * same fields.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;

public class TestResultBrowserActivity$$ViewBinder<T extends TestResultBrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, reporting the quoted field name, when the id is not found, so a
    // layout missing any of these five views stops binding.
    view = finder.findRequiredView(source, 2131362477, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, 2131362477, "field 'mHlHeader'");
    view = finder.findRequiredView(source, 2131364962, "field 'mViewParent'");
    target.mViewParent = finder.castView(view, 2131364962, "field 'mViewParent'");
    view = finder.findRequiredView(source, 2131361879, "field 'mIvBackUp'");
    target.mIvBackUp = finder.castView(view, 2131361879, "field 'mIvBackUp'");
    view = finder.findRequiredView(source, 2131363360, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, 2131363360, "field 'mProgressBar'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity's view fields are null again and no longer hold the views.
    target.mHlHeader = null;
    target.mViewParent = null;
    target.mIvBackUp = null;
    target.mProgressBar = null;
    target.mEmptyLayout = null;
  }
}
