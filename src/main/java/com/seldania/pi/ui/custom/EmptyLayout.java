/*
 * Shows one of three placeholder states over content: a loading icon, a no-data panel with image
 * and text, or a network-failure panel that can be tapped to retry. Construction inflates the
 * layout into this FrameLayout, binds the child views and loads the loading drawable into the icon
 * through Glide. The show methods fill in images and text and then call setType, which records the
 * state, makes the whole layout visible and shows exactly one panel. Taps on the failure panel
 * reach onRetryClick, which forwards to the registered RetryListener only while the state is
 * NONET.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.AppRequestBuilder;
import com.seldania.pi.app.GlideHelper;
import com.seldania.utils.ScreenUtil;

/**
 * 刷新加载错误缺省结果图 也可当做 初始化显示加载圈。
 */
public class EmptyLayout extends FrameLayout {
    @Bind(R.id.iconLoading)
    ImageView mIconLoading;

    @Bind(R.id.layoutLoadFail)
    LinearLayout  mLoadFailLayout;
    @Bind(R.id.ivFail)
    ImageView     mIvFail;
    @Bind(R.id.btnRetry)
    TextView      mBtnRetry;

    @Bind(R.id.layoutNoData)
    LinearLayout  mNoDataLayout;
    @Bind(R.id.ivNoData)
    ImageView     mIvNoData;
    @Bind(R.id.btnFamousAdd)
    TextView mBtnFamousAdd;
    @Bind(R.id.tvNoData)
    TextView      mTvNoData;

    /**
     * Callback the host supplies to reload after a network failure; it is called only from
     * onRetryClick.
     */
    public interface RetryListener {
        void onRetry();
    }

    private RetryListener retryListener;
    public enum Type {LOADING, NODATA, NONET}

    /**
     * Last type passed to setType, starting as LOADING; hide leaves it unchanged, so getType and
     * onRetryClick still act on the last shown type.
     */
    private Type state = Type.LOADING;

    public EmptyLayout(@NonNull Context context) {
        this(context, null);
    }

    public EmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this FrameLayout;
     * binding must follow inflation because the fields are looked up among those children.
     */
    private void initView(Context context) {
        View view = inflate(context, R.layout.et_empty_layout, this);
        ButterKnife.bind(this, view);
        // Loads pic_loading3 into the icon with the center-inside option.
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(getContext()).load(R.drawable.pic_loading3);
        drawableBuilder.centerInsideOption();
        drawableBuilder.into(mIconLoading);

    }

    /**
     * Replaces the loading icon's image with another drawable but leaves the type and visibility
     * untouched, so the change is seen only while the state is LOADING.
     */
    public void showLoadFailIcon(){
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(getContext()).load(R.drawable.pic_loading6);
        drawableBuilder.centerInsideOption();
        drawableBuilder.into(mIconLoading);
    }

    public void showLoading() {
        setType(Type.LOADING);
    }

    public void showNoNet() {
        setType(Type.NONET);
    }

    public Type getType() {
        return state;
    }

    /**
     * Both this annotation and the binder's listener on layoutLoadFail lead here. With state NONET
     * and a listener set, onRetry runs; in LOADING or NODATA, or with no listener, the tap does
     * nothing.
     */
    @OnClick({R.id.layoutLoadFail})
    public void onRetryClick() {
        // setType replaces null with LOADING, so state is not null after it runs; the check keeps
        // the switch from throwing on a null enum.
        if (state != null && retryListener != null) {
            switch (state) {
                case LOADING:
                    break;
                case NONET:
                    retryListener.onRetry();
                    break;
                case NODATA:
                    break;
            }
        }
    }

    public void setOnRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * imgId is a drawable resource id; the text colour, action button and panel position stay as
     * earlier calls left them.
     */
    public void showNoData(int imgId, String tipsText) {
        mIvNoData.setImageResource(imgId);
        mTvNoData.setText(tipsText);
        setType(Type.NODATA);
    }

    /**
     * Unlike showNoData, this also colours the tip text, may show the action button and pins the
     * panel near the top. A null listener leaves the button's visibility as it was, so a button
     * shown by an earlier call stays visible.
     */
    public void showNoDataWithAction(@DrawableRes int imgRes, String tipsText, @ColorInt int color, View.OnClickListener listener){
        mIvNoData.setImageResource(imgRes);
        mTvNoData.setText(tipsText);
        mTvNoData.setTextColor(color);
        if (listener != null){
            mBtnFamousAdd.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnFamousAdd, VISIBLE);
            mBtnFamousAdd.setOnClickListener(listener);
        }
        // The cast requires the panel's params to be FrameLayout.LayoutParams, so its parent must
        // be a FrameLayout or a ClassCastException follows. The changed params remain for later
        // showNoData calls too.
        FrameLayout.LayoutParams params = (LayoutParams) mNoDataLayout.getLayoutParams();
        // Places the panel at the top, horizontally centred, with a top margin of
        // ScreenUtil.dip2px for 50.
        params.gravity = Gravity.TOP | Gravity.CENTER;
        params.topMargin = ScreenUtil.dip2px(getContext(), 50);
        mNoDataLayout.setLayoutParams(params);
        setType(Type.NODATA);
    }

    /**
     * Removes the retry button's background and gives its text a fixed colour before switching to
     * NONET.
     */
    public void showNetError(int imgId) {
        mIvFail.setImageResource(imgId);
        mBtnRetry.setBackground(null);
        mBtnRetry.setTextColor(Color.parseColor("#B3B7D0"));
        setType(Type.NONET);
    }

    /**
     * Hides the whole layout without changing state, so getType still reports the last type.
     */
    public void hide() {
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    /**
     * Null is treated as LOADING. Each call first makes this layout visible, undoing hide, then
     * shows exactly one child: LOADING the icon, NONET the fail panel, NODATA the no-data panel,
     * with the other two set to GONE.
     */
    public void setType(Type type) {
        if (type == null) {
            type = Type.LOADING;
        }
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        // state is set before the views change, so a tap handled by onRetryClick afterwards sees
        // the new type.
        state = type;
        switch (type) {
            case LOADING:
                mLoadFailLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mLoadFailLayout, GONE);
                mIconLoading.setVisibility(VISIBLE);
                mNoDataLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mNoDataLayout, GONE);
                break;
            case NONET:
                mLoadFailLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLoadFailLayout, VISIBLE);
                mIconLoading.setVisibility(GONE);
                mNoDataLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mNoDataLayout, GONE);

                break;
            case NODATA:
                mLoadFailLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mLoadFailLayout, GONE);
                mIconLoading.setVisibility(GONE);
                mNoDataLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mNoDataLayout, VISIBLE);
                break;
        }
    }
}
