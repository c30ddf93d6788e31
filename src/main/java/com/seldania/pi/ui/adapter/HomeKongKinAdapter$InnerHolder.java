/*
 * Declares the image, text and tag view fields that ButterKnife fills through their @Bind ids; its
 * only constructor hands RecyclerView.ViewHolder a null item view.
 */
package com.seldania.pi.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import com.seldania.pi.R;

public class HomeKongKinAdapter$InnerHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_image) ImageView mIvImage;
    @Bind(R.id.tv_text) TextView mTvText;
    @Bind(R.id.iv_tag) ImageView mIvTag;

    protected HomeKongKinAdapter$InnerHolder() {
        super(null);
    }
}
