/*
 * Holds the views of one tarot-report row: a left image, a right container and four image buttons,
 * plus a pixel dimension in dp14. The constructor calls ButterKnife.bind, so every field is set
 * before the holder is used.
 */
package com.seldania.pi.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;

class HomeTarotReportAdapter$ViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.iv_left) ImageView mLeftLayout;
    @Bind(R.id.ll_right) LinearLayout mRightLayout;
    @Bind(R.id.btn_gq) ImageView mBtnGq;
    @Bind(R.id.btn_sy) ImageView mBtnSy;
    @Bind(R.id.btn_tz) ImageView mBtnTz;
    @Bind(R.id.btn_ys) ImageView mBtnYs;
    /**
     * Resolved once at bind time to a whole-pixel size from the dimension resource.
     */
    @BindDimen(R.dimen.dp_14) int dp14;

    public HomeTarotReportAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
