/*
 * Binds the two views of one master-code list row: bind looks up the frame and the text view by id
 * in the row and casts them into the holder's fields, and unbind clears those fields again.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class PaiMasterCodeSwitchLayout$MasterCodeAdapter$ViewHolder$$ViewBinder<T extends PaiMasterCodeSwitchLayout.MasterCodeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_master_code, "field 'mMasterCodeLayout'");
        target.mMasterCodeLayout = finder.<FrameLayout>castView(view, R.id.ll_master_code, "field 'mMasterCodeLayout'");
        view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
        target.mTvMasterCode = finder.<TextView>castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
    }

    /**
     * Nulls both fields so the holder stops referencing the row views after unbinding.
     */
    @Override public void unbind(T target) {
        target.mMasterCodeLayout = null;
        target.mTvMasterCode = null;
    }
}
