/*
 * Binds and unbinds the birthday text of DoubleBoughtItemBirthdayLayout. bind finds the required
 * tv_birthday view in source and casts it into mTvBirthday, and unbind resets that field to null.
 */
package com.seldania.pi.ui.custom.double_report;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class DoubleBoughtItemBirthdayLayout$$ViewBinder<T extends DoubleBoughtItemBirthdayLayout> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
  }

  public void unbind(T target) {

    target.mTvBirthday = null;
  }
}
