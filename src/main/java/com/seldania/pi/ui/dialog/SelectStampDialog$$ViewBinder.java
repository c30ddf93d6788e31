/*
 * Connects SelectStampDialog to its view. bind fetches five required views by id into the target's
 * fields and makes tv_confirm call onConfirmClicked through a DebouncingOnClickListener. unbind
 * clears those five fields.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class SelectStampDialog$$ViewBinder<T extends SelectStampDialog>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.stamp_layout, "field 'stampLayout'");
		target.stampLayout = finder.castView(view, R.id.stamp_layout, "field 'stampLayout'");
		// One lookup serves as both the tvConfirm field and the click source, so its description
		// names both bindings.
		view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onConfirmClicked'");
		target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onConfirmClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
		target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
		view = finder.findRequiredView(source, R.id.tv_pi_value, "field 'tvPiValue'");
		target.tvPiValue = finder.castView(view, R.id.tv_pi_value, "field 'tvPiValue'");
		view = finder.findRequiredView(source, R.id.tv_hint2, "field 'tvHint2'");
		target.tvHint2 = finder.castView(view, R.id.tv_hint2, "field 'tvHint2'");
	}

	/**
	 * The click listener on tv_confirm stays attached after these fields are cleared.
	 */
	@Override
	public void unbind(T target) {
		target.stampLayout = null;
		target.tvConfirm = null;
		target.tvHint = null;
		target.tvPiValue = null;
		target.tvHint2 = null;
	}
}
