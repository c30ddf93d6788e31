/*
 * A home header with eight buttons and a notice marquee; tapping a button opens
 * WishingCategoryListActivity with a fixed number for that button. The constructor stores the
 * context, inflates the layout, binds the fields and sets up a MarqueeTextAdapter over noticeList.
 * setNoticeList later refills that list in place, and setMarqueeHidden shows or removes the
 * marquee row.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.marquee.XMarqueeView;
import com.seldania.pi.R;
import com.seldania.pi.feature.wishingWall.activity.WishingCategoryListActivity;
import com.seldania.pi.feature.wishingWall.adapter.MarqueeTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿主页顶部头
 */

public class WishingHomeHeaderView extends FrameLayout {

    @Bind(R.id.mMarqueeView)
    XMarqueeView mMarqueeView;
    @Bind(R.id.mLlMarqueeLayout)
    LinearLayout mLlMarqueeLayout;

    /**
     * Saved in initView so that onHeaderItemClick can start the activity from the context the
     * header was built with.
     */
    Context context;
    MarqueeTextAdapter adapter;
    /**
     * Shared with the adapter, so updates must mutate this list rather than replace it.
     */
    List<String> noticeList = new ArrayList<>();

    public WishingHomeHeaderView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_wishing_header, this);
        ButterKnife.bind(view);

        adapter = new MarqueeTextAdapter(noticeList, getContext());
        mMarqueeView.setAdapter(adapter);
    }

    @OnClick({R.id.btn_shou_hu_ai_qing,
            R.id.btn_fei_huang_teng_da,
            R.id.btn_zhao_cai_jin_bao,
            R.id.btn_qiu_shi_ji_shun,
            R.id.btn_chu_ru_ping_an,
            R.id.btn_jian_kang_chang_shou,
            R.id.btn_sheng_chan_ping_an,
            R.id.btn_sao_chu_mei_yun})
    public void onHeaderItemClick(View view) {
        // Each button maps to a fixed number from 1 to 8, and the case order differs from the
        // number order. For example, btn_fei_huang_teng_da gives 2, btn_sheng_chan_ping_an gives 7
        // and btn_sao_chu_mei_yun gives 8. The same 1 to 8 range is used for the ids
        // WishedOptionHeaderView passes to WishStyleHelper.getLabel.
        switch (view.getId()) {
            case R.id.btn_shou_hu_ai_qing:
                WishingCategoryListActivity.start(context, 1);
                break;
            case R.id.btn_zhao_cai_jin_bao:
                WishingCategoryListActivity.start(context, 3);
                break;
            case R.id.btn_qiu_shi_ji_shun:
                WishingCategoryListActivity.start(context, 4);
                break;
            case R.id.btn_fei_huang_teng_da:
                WishingCategoryListActivity.start(context, 2);
                break;
            case R.id.btn_chu_ru_ping_an:
                WishingCategoryListActivity.start(context, 5);
                break;
            case R.id.btn_jian_kang_chang_shou:
                WishingCategoryListActivity.start(context, 6);
                break;
            case R.id.btn_sao_chu_mei_yun:
                WishingCategoryListActivity.start(context, 8);
                break;
            case R.id.btn_sheng_chan_ping_an:
                WishingCategoryListActivity.start(context, 7);
                break;
            default:
                break;
        }
    }

    /**
     * list must be non-null. Clearing and then calling addAll keeps the adapter's reference valid
     * before notifyDataChanged redraws.
     */
    public void setNoticeList(List<String> list) {
        noticeList.clear();
        noticeList.addAll(list);
        adapter.notifyDataChanged();
    }

    /**
     * hidden set to true maps to GONE, so the marquee row takes no space, and false maps to
     * VISIBLE. Either change is reported to VdsAgent.
     */
    public void setMarqueeHidden(boolean hidden) {
        if (mLlMarqueeLayout != null) {
            int visibility = hidden ? GONE : VISIBLE;
            mLlMarqueeLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mLlMarqueeLayout, visibility);
        }
    }
}
