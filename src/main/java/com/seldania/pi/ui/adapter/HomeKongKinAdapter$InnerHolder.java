package com.seldania.pi.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

/**
 * Declares the same three bound ids as HomeKongKingGridAdapter.InnerHolder.
 */
public class HomeKongKinAdapter$InnerHolder extends RecyclerView.ViewHolder {
    @Bind(2131362661) ImageView mIvImage;
    @Bind(2131364738) TextView mTvText;
    @Bind(2131362793) ImageView mIvTag;

    protected HomeKongKinAdapter$InnerHolder() {
        super(null);
    }
}
