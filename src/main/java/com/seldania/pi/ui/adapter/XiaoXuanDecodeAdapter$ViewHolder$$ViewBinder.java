/*
 * Binds XiaoXuanDecodeAdapter.ViewHolder.rvXiaoXuan to the nested RecyclerView with id
 * rv_xiaoxuan_decode, failing if the layout lacks that id, and nulls the field on unbind.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class XiaoXuanDecodeAdapter$ViewHolder$$ViewBinder<T extends XiaoXuanDecodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_xiaoxuan_decode, "field 'rvXiaoXuan'");
    target.rvXiaoXuan = finder.castView(view, R.id.rv_xiaoxuan_decode, "field 'rvXiaoXuan'");
  }

  @Override public void unbind(T target) {
    target.rvXiaoXuan = null;
  }
}
