/*
 * Binds the activity's views and click handlers by resource id, as the ButterKnife binder that
 * ButterKnife.bind runs for this activity. bind finds each required view in the source, casts it
 * to the type of its target field and stores it, then wires eight views to the target's single
 * onBtnClick. unbind clears the fourteen view fields again. The fields are written directly, so
 * they must not be private on the activity.
 */
package com.seldania.pi.feature.flystar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound type is a generic T, so any subclass of the activity can use this binder.
 */
public class FlyStarHomeActivity$$ViewBinder<T extends FlyStarHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, with the quoted description
        // in the message, so the layout must contain every id looked up here.
        view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, 2131363203, "field 'mMapView'");
        target.mMapView = finder.castView(view, 2131363203, "field 'mMapView'");
        view = finder.findRequiredView(source, 2131362477, "field 'mHeaderNav'");
        target.mHeaderNav = finder.castView(view, 2131362477, "field 'mHeaderNav'");
        view = finder.findRequiredView(source, 2131361886, "field 'mBenMingTabLine'");
        // There is no castView call here because the target field is declared as a plain View.
        target.mBenMingTabLine = view;
        view = finder.findRequiredView(source, 2131363899, "field 'mTopInfoLayout'");
        target.mTopInfoLayout = finder.castView(view, 2131363899, "field 'mTopInfoLayout'");
        // This view is both a field and a click target, so the description names both and any
        // lookup error points at either use.
        view = finder.findRequiredView(source, 2131361966, "field 'mBtnFullScreen' and method 'onBtnClick'");
        target.mBtnFullScreen = finder.castView(view, 2131361966, "field 'mBtnFullScreen'");
        // The DebouncingOnClickListener drops a second click that arrives in quick succession.
        // Every listener here forwards to the same onBtnClick, which tells the buttons apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
        target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
        view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
        target.mTvMasterCode = finder.castView(view, 2131364372, "field 'mTvMasterCode'");
        view = finder.findRequiredView(source, 2131362920, "field 'mLockedLayout' and method 'onBtnClick'");
        target.mLockedLayout = finder.castView(view, 2131362920, "field 'mLockedLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131362936, "field 'mProUpdateLayout'");
        target.mProUpdateLayout = finder.castView(view, 2131362936, "field 'mProUpdateLayout'");
        view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, 2131362209, "field 'mContainerLayout'");
        view = finder.findRequiredView(source, 2131362093, "field 'mBtnToDetail' and method 'onBtnClick'");
        target.mBtnToDetail = finder.castView(view, 2131362093, "field 'mBtnToDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        // These views are only click targets, so they are looked up but not stored in any field.
        view = finder.findRequiredView(source, 2131361922, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131361957, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131361981, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131361995, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        view = finder.findRequiredView(source, 2131362040, "method 'onBtnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The click listeners set in bind stay attached to
        // their views.
        target.mRecyclerView = null;
        target.mMapView = null;
        target.mHeaderNav = null;
        target.mBenMingTabLine = null;
        target.mTopInfoLayout = null;
        target.mBtnFullScreen = null;
        target.mTvName = null;
        target.mTvBirthday = null;
        target.mTvMasterCode = null;
        target.mLockedLayout = null;
        target.mProUpdateLayout = null;
        target.mEmptyLayout = null;
        target.mContainerLayout = null;
        target.mBtnToDetail = null;
    }
}
