/*
 * Connects the sort switch's four text buttons and three divider views to its fields: bind finds
 * each view by id in the inflated layout, casting the buttons to TextView, and unbind sets every
 * field back to null.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class PaiSortSwitchLayout$$ViewBinder<T extends PaiSortSwitchLayout> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so the
        // layout must contain all seven views.
        view = finder.findRequiredView(source, R.id.btn_sort_hot, "field 'mBtnSortHot'");
        target.mBtnSortHot = finder.<TextView>castView(view, R.id.btn_sort_hot, "field 'mBtnSortHot'");
        view = finder.findRequiredView(source, R.id.btn_sort_latest, "field 'mBtnSortLatest'");
        target.mBtnSortLatest = finder.<TextView>castView(view, R.id.btn_sort_latest, "field 'mBtnSortLatest'");
        view = finder.findRequiredView(source, R.id.btn_sort_earliest, "field 'mBtnSortEarliest'");
        target.mBtnSortEarliest = finder.<TextView>castView(view, R.id.btn_sort_earliest, "field 'mBtnSortEarliest'");
        view = finder.findRequiredView(source, R.id.btn_sort_master_code, "field 'mBtnSortMasterCode'");
        target.mBtnSortMasterCode = finder.<TextView>castView(view, R.id.btn_sort_master_code, "field 'mBtnSortMasterCode'");
        view = finder.findRequiredView(source, R.id.view_line1, "field 'mLine1'");
        // The divider fields are plain View, so no cast is needed.
        target.mLine1 = view;
        view = finder.findRequiredView(source, R.id.view_line2, "field 'mLine2'");
        target.mLine2 = view;
        view = finder.findRequiredView(source, R.id.view_line3, "field 'mLine3'");
        target.mLine3 = view;
    }

    /**
     * Clears all seven fields, so the layout object no longer holds its child views.
     */
    @Override public void unbind(T target) {
        target.mBtnSortHot = null;
        target.mBtnSortLatest = null;
        target.mBtnSortEarliest = null;
        target.mBtnSortMasterCode = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mLine3 = null;
    }
}
