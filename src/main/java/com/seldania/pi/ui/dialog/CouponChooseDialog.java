/*
 * Shows a full-width bottom sheet that lists the coupons usable for a goods item, with one
 * preselected, and returns the chosen coupon to a listener. newInstance stores the price info,
 * goods id, current coupon id and a load flag in the arguments. onViewCreated reads them back and
 * calls onRetry, which either requests coupons or shows the empty state. The empty layout calls
 * onRetry again when its retry is used. The request's Disposable is kept through addDisposable and
 * released in onDestroy.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.CouponApi;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.data.model.DeltaPriceEntity;
import com.seldania.pi.data.model.coupon.MyCouponEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.adapter.CouponChooseAdapter;
import com.seldania.pi.ui.custom.EmptyLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 选择优惠券Dialog
 */
public class CouponChooseDialog extends BaseDialogFragment implements EmptyLayout.RetryListener {

    @Bind(R.id.tv_enable_number)
    TextView mTvEnableNumber;
    @Bind(R.id.dialog_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    Context context;
    CouponChooseAdapter adapter;
    CouponSelectionListener selectionListener;
    String goodsId;
    String couponId;
    DeltaPriceEntity priceInfo;
    boolean requestCoupons;

    /**
     * Arguments survive re-creation of the fragment where plain fields do not; the keys here must
     * match the ones read in onViewCreated.
     */
    public static CouponChooseDialog newInstance(DeltaPriceEntity priceInfo, String goodsId, String couponId, boolean requestCoupons) {
        CouponChooseDialog dialog = new CouponChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_price_info", priceInfo);
        bundle.putString("key_goods_id", goodsId);
        bundle.putString("key_coupon_id", couponId);
        bundle.putBoolean("key_coupon_request", requestCoupons);
        dialog.setArguments(bundle);
        return dialog;
    }

    protected void setDialogSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = width;
        p.height = height;
        // Bottom gravity, combined with the full width set in onCreateView, makes the dialog a
        // sheet along the lower edge.
        p.gravity = Gravity.BOTTOM;
        p.dimAmount = 0.4F;
        p.windowAnimations = R.style.DialogAnimation1;
        window.setAttributes(p);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.ComplainDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // -1 is MATCH_PARENT, so the window spans the screen width.
        setDialogSize(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.dialog_coupon_choose, null);
    }

    @Override
    public void onDestroy() {
        // The pending coupon request is released before the base class tears down.
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        Bundle args = getArguments();
        priceInfo = args.getParcelable("key_price_info");
        goodsId = args.getString("key_goods_id");
        couponId = args.getString("key_coupon_id");
        // A missing flag means the coupons are loaded.
        requestCoupons = args.getBoolean("key_coupon_request", true);

        adapter = new CouponChooseAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mEmptyLayout.setOnRetryListener(this);
        // Runs the first load, or shows the empty state, straight away.
        onRetry();
    }

    @OnClick(R.id.btn_ok)
    public void open() {
        if (selectionListener != null) {
            // The listener gets the adapter's current selection before the dialog closes.
            selectionListener.onCouponSelected(adapter.getSelectedCoupon());
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onRetry() {
        // With loading off, no request is made and the no-data view shows.
        if (requestCoupons) {
            mEmptyLayout.showLoading();
            // priceInfo must be non-null here whenever loading is on.
            loadCoupons(priceInfo.getFull_category_path(), goodsId, priceInfo.getPrice());
        } else {
            mEmptyLayout.showNoData(R.drawable.default_no_number, App.getInstance().getString(R.string.coupon_list_none));
        }
    }

    public void setSelectionListener(CouponSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private void loadCoupons(String categoryPath, String goodsId, int goodsPrice) {
        CouponApi.getCouponListByGoods(categoryPath, goodsId, goodsPrice, new NObserver<List<MyCouponEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<MyCouponEntity> couponEntities) {
                if (couponEntities != null && couponEntities.size() > 0) {
                    // This stays 0 when couponId is not in the list, so the first coupon is the
                    // one selected and scrolled to.
                    int selectedPosition = 0;
                    // Example: with coupons A, B, C and couponId B, B is marked selected, A and C
                    // are cleared, and the list scrolls to position 1. With couponId D, only A is
                    // marked and the other flags stay as received.
                    if (!hasCoupon(couponEntities, couponId)) {
                        couponEntities.get(0).setSelected(true);
                    } else {
                        for (int i = 0; i < couponEntities.size(); i++) {
                            if (couponId.equals(couponEntities.get(i).getCoupon_id())) {
                                couponEntities.get(i).setSelected(true);
                                selectedPosition = i;
                            } else {
                                couponEntities.get(i).setSelected(false);
                            }
                        }
                    }
                    // The count shown is the size of the whole returned list.
                    mTvEnableNumber.setText(couponEntities.size() + "张可用");
                    adapter.addAll(couponEntities);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mRecyclerView, View.VISIBLE);
                    mRecyclerView.scrollToPosition(selectedPosition);
                    // The empty layout is hidden only after the list has been filled and made
                    // visible.
                    mEmptyLayout.hide();
                } else {
                    mEmptyLayout.showNoData(R.drawable.default_no_number, App.getInstance().getString(R.string.coupon_list_none));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any request error shows the no-network view, whose retry calls onRetry again.
                mEmptyLayout.showNoNet();
            }
        });
    }

    /**
     * A linear scan by id. couponId is the receiver of equals, so it must be non-null; an empty
     * list returns false.
     */
    public boolean hasCoupon(List<MyCouponEntity> data, String couponId) {
        for (MyCouponEntity entity : data) {
            if (couponId.equals(entity.getCoupon_id())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the adapter's selection when the confirm button is tapped.
     */
    public interface CouponSelectionListener {
        void onCouponSelected(MyCouponEntity entity);
    }
}
