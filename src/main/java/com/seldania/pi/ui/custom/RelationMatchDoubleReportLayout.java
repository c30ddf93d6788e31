/*
 * Shows a successful match as two person panels side by side, with two linked report cards.
 * Construction inflates the layout, binds the views and sizes both panels from the screen width.
 * setData stores a MatchHistoryItemEntity and fills each panel through
 * RelationMatchDecodeLayout.bindData, then fills each card from the first two link reports. A tap
 * on a panel opens DecodeActivity for that person, and a tap on a card name passes its report to
 * listener.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LinkReport;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

public class RelationMatchDoubleReportLayout extends RelativeLayout {
    @Bind(R.id.ll_left) RelationMatchDecodeLayout leftDecode;
    @Bind(R.id.ll_right) RelationMatchDecodeLayout rightDecode;
    @Bind(R.id.tv_show_detail_first) TextView tvFirstCardTitle;
    @Bind(R.id.tv_first) TextView tvFirstCard;
    @Bind(R.id.iv_card_first) ImageView ivFirstCard;
    @Bind(R.id.tv_show_detail_second) TextView tvSecondCardTitle;
    @Bind(R.id.tv_second) TextView tvSecondCard;
    @Bind(R.id.iv_card_second) ImageView ivSecondCard;
    /**
     * Null until setData runs; every click handler reads it without a check, so each depends on
     * setData having been called first.
     */
    MatchHistoryItemEntity data;
    /**
     * When null, card taps do nothing; panel taps never use it.
     */
    public CardClickListener listener;

    public RelationMatchDoubleReportLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RelationMatchDoubleReportLayout(Context context) {
        super(context);
        initView(context);
    }

    public RelationMatchDoubleReportLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_double_report_for_match_success, this);
        ButterKnife.bind(this, rootView);

        // Two equal panels share the screen width less ScreenUtil.dip2px(context, 50) pixels, and
        // the height keeps a 157:265 ratio with integer division. For example, a 1080 px screen
        // with 150 px removed gives width 465 and height 465 * 265 / 157 = 784.
        int width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 50)) / 2;
        int height = width * 265 / 157;
        // LayoutParams here is RelativeLayout.LayoutParams, so each panel's parent in the layout
        // must be a RelativeLayout or the cast fails; setLayoutParams applies the changed size.
        LayoutParams leftLp = (LayoutParams) leftDecode.getLayoutParams();
        LayoutParams rightLp = (LayoutParams) rightDecode.getLayoutParams();
        leftLp.width = width;
        leftLp.height = height;
        rightLp.width = width;
        rightLp.height = height;
        leftDecode.setLayoutParams(leftLp);
        rightDecode.setLayoutParams(rightLp);
    }

    @OnClick(R.id.ll_left)
    public void onLeftDecode() {
        // Passes the first person's id, and whether that person's origin equals 2, to
        // DecodeActivity.
        DecodeActivity.startWithFriend(getContext(), data.getFirst_people_id(), data.getFirst_people_origin() == 2);
    }

    @OnClick(R.id.ll_right)
    public void onRightDecode() {
        DecodeActivity.startWithFriend(getContext(), data.getSecond_people_id(), data.getSecond_people_origin() == 2);
    }

    @OnClick(R.id.tv_first)
    public void onFirstCardClicked() {
        if (listener != null) {
            // Passes report 0, the same one setData shows in the first card.
            listener.onFirstCardClick(data.getLink_reports().get(0));
        }
    }

    @OnClick(R.id.tv_second)
    public void onSecondCardClicked() {
        if (listener != null) {
            listener.onSecondCardClick(data.getLink_reports().get(1));
        }
    }

    public void setData(MatchHistoryItemEntity data) {
        this.data = data;
        // A non-empty note replaces the name; the left panel gets one_life_number and the right
        // panel another_life_number.
        leftDecode.bindData(data.getRecord_info().getOne_life_number(), data.getFirst_people_avatar_url(), TextUtils.isEmpty(data.getFirst_people_note()) ? data.getFirst_people_name() : data.getFirst_people_note(), data.getFirst_master_code_description(), data.getFirst_people_sex());
        rightDecode.bindData(data.getRecord_info().getAnother_life_number(), data.getSecond_people_avatar_url(), TextUtils.isEmpty(data.getSecond_people_note()) ? data.getSecond_people_name() : data.getSecond_people_note(), data.getSecond_master_code_description(), data.getSecond_people_sex());

        // The list must hold at least two reports; any after the second are not shown.
        LinkReport linkReport1 = data.getLink_reports().get(0);
        LinkReport linkReport2 = data.getLink_reports().get(1);
        tvFirstCardTitle.setText(linkReport1.getReport_description());
        tvFirstCard.setText(linkReport1.getReport_name());
        ImageLoadUtil.displayCommonRectImage(getContext(), linkReport1.getReport_img_url(), ivFirstCard);
        tvSecondCardTitle.setText(linkReport2.getReport_description());
        tvSecondCard.setText(linkReport2.getReport_name());
        ImageLoadUtil.displayCommonRectImage(getContext(), linkReport2.getReport_img_url(), ivSecondCard);
    }

    public interface CardClickListener {
        void onFirstCardClick(LinkReport linkReport);
        void onSecondCardClick(LinkReport linkReport);
    }
}
