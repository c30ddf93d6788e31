/*
 * First step of the delete flow for a MyWishingAdapter row, created anew on each bind with that
 * row's adapter, holder and entity. The later callbacks read these three fields to restore the
 * row's alpha and to report the entity's id for deletion.
 */
package com.seldania.pi.feature.wishingWall.adapter;

import android.view.View;

import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.ui.dialog.AlertOperateDialog;

/**
 * Dims the pressed item and opens the operate dialog for it.
 */
class WishingLongClickListener implements View.OnLongClickListener {

    final MyWishingAdapter adapter;

    final MyWishingAdapter.ViewHolder holder;

    final WishingEntity entity;

    WishingLongClickListener(MyWishingAdapter adapter, MyWishingAdapter.ViewHolder holder, WishingEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.itemView.setAlpha(0.8f);
        AlertOperateDialog.Builder builder = new AlertOperateDialog.Builder();
        builder.setDeleteVisible(true);
        builder.setListener(new OperateDialogCallback(this));
        builder.show(adapter.fragmentManager);
        // Returning false tells the framework that the long press was not consumed.
        return false;
    }

}
