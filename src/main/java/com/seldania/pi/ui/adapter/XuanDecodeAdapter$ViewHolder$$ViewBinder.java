package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

/**
 * Binds XuanDecodeAdapter.ViewHolder.ivXuanDecode to the iv_xuan_decode image view, failing if the
 * row layout lacks that id, and nulls it on unbind.
 */
public class XuanDecodeAdapter$ViewHolder$$ViewBinder<T extends XuanDecodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_xuan_decode, "field 'ivXuanDecode'");
    target.ivXuanDecode = finder.castView(view, R.id.iv_xuan_decode, "field 'ivXuanDecode'");
  }

  @Override public void unbind(T target) {
    target.ivXuanDecode = null;
  }
}
