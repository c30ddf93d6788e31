/*
 * Binds the eight views of a JifenItemHolder to their layout ids and releases them again. bind
 * finds each id under the given source through the ButterKnife Finder and casts it into the
 * holder's matching field. unbind clears those same fields. Both methods must cover the same set
 * of fields, so adding a view to the holder means adding a lookup here and a matching null
 * assignment below.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class JifenItemHolder$$ViewBinder<T extends JifenItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent under source, and the quoted field text goes
    // into that error so the failure can be traced to mTvDelta.
    view = finder.findRequiredView(source, R.id.tv_delta, "field 'mTvDelta'");
    target.mTvDelta = finder.castView(view, R.id.tv_delta, "field 'mTvDelta'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_expire_time, "field 'mTvExpireTime'");
    target.mTvExpireTime = finder.castView(view, R.id.tv_expire_time, "field 'mTvExpireTime'");
    view = finder.findRequiredView(source, R.id.tv_paiValue, "field 'mTvPaiValue'");
    target.mTvPaiValue = finder.castView(view, R.id.tv_paiValue, "field 'mTvPaiValue'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'mBtnChange'");
    // The explicit type argument only fixes the cast target; castView fails with the field text if
    // the view at btn_change is not an ImageView.
    target.mBtnChange = finder.<ImageView>castView(view, R.id.btn_change, "field 'mBtnChange'");
    view = finder.findRequiredView(source, R.id.tv_voucher, "field 'mTvVoucher'");
    target.mTvVoucher = finder.<TextView>castView(view, R.id.tv_voucher, "field 'mTvVoucher'");
    view = finder.findRequiredView(source, R.id.tv_delta_label, "field 'mTvDeltaLabel'");
    target.mTvDeltaLabel = finder.castView(view, R.id.tv_delta_label, "field 'mTvDeltaLabel'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the holder drop its view references once unbound; any field read
    // after this is null.
    target.mTvDelta = null;
    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mTvExpireTime = null;
    target.mTvPaiValue = null;
    target.mBtnChange = null;
    target.mTvVoucher = null;
    target.mTvDeltaLabel = null;
  }
}
