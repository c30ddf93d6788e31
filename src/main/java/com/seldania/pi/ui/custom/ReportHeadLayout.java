/*
 * Draws the head of a report. It shows sixteen numbers from a LifeNumberEntity, a title, an
 * optional remark, a level icon and background chosen by a star level, and a guide area whose
 * bottom margin every bind sets. Construction inflates the layout, lets ButterKnife attach the
 * click handlers and looks up the other views by id. bindFull or refreshGuide then fill the views
 * through bindNumbers. Taps on seven number views and the corner image reach onCodeClick, which
 * passes a short code to the CodeClickListener given to setListener.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.utils.ScreenUtil;

public class ReportHeadLayout extends RelativeLayout {
    /**
     * May be null, in which case onCodeClick drops every tap.
     */
    CodeClickListener listener;
    /**
     * These views are found by id in initView rather than by ButterKnife, so they are set once the
     * constructor returns.
     */
    private ImageView ivLevelIcon;
    private ConstraintLayout backgroundLayout;
    private TextView tvNumberO;
    private TextView tvNumberR;
    private TextView tvNumberQ;
    private TextView tvNumberP;
    private TextView tvNumberS;
    private TextView tvNumberX;
    private TextView tvNumberW;
    private TextView tvNumberM;
    private TextView tvNumberN;
    private TextView tvNumberV;
    private TextView tvNumberU;
    private TextView tvNumberT;
    private TextView tvNumberI;
    private TextView tvNumberJ;
    private TextView tvNumberK;
    private TextView tvNumberL;
    private TextView tvTitle;
    private TextView tvAccentT;
    private TextView tvAccentU;
    private ConstraintLayout headGuideLayout;
    private ImageView ivCorner;
    private TextView tvRemark;
    Context context;

    public ReportHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ReportHeadLayout(Context context) {
        super(context);
        initView(context);
    }

    public ReportHeadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Kept for the dp-to-pixel conversions in refreshGuide, bindFull and bindNumbers.
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_head_report, this);
        // The inflated root is this view, so this attaches the class's @OnClick handler to its own
        // children; there are no @Bind fields, so only click wiring happens.
        ButterKnife.bind(rootView);

        ivLevelIcon = (ImageView) findViewById(R.id.iv_level_icon);
        backgroundLayout = (ConstraintLayout) findViewById(R.id.background_layout);
        ConstraintLayout contentLayout = (ConstraintLayout) findViewById(R.id.fl_delta);
        headGuideLayout = (ConstraintLayout) findViewById(R.id.head_guide);
        tvNumberR = (TextView) findViewById(R.id.tv_number_r);
        tvNumberQ = (TextView) findViewById(R.id.tv_number_q);
        tvNumberP = (TextView) findViewById(R.id.tv_number_p);
        tvNumberO = (TextView) findViewById(R.id.tv_number_o);
        tvNumberS = (TextView) findViewById(R.id.tv_number_s);
        tvNumberX = (TextView) findViewById(R.id.tv_number_x);
        tvNumberW = (TextView) findViewById(R.id.tv_number_w);
        tvNumberM = (TextView) findViewById(R.id.tv_number_m);
        tvNumberN = (TextView) findViewById(R.id.tv_number_n);
        tvNumberV = (TextView) findViewById(R.id.tv_number_v);
        tvNumberU = (TextView) findViewById(R.id.tv_number_u);
        tvNumberT = (TextView) findViewById(R.id.tv_number_t);
        tvNumberI = (TextView) findViewById(R.id.tv_number_i);
        tvNumberJ = (TextView) findViewById(R.id.tv_number_j);
        tvNumberK = (TextView) findViewById(R.id.tv_number_k);
        tvNumberL = (TextView) findViewById(R.id.tv_number_l);
        tvAccentT = (TextView) findViewById(R.id.tv_accent_t);
        tvAccentU = (TextView) findViewById(R.id.tv_accent_u);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        ivCorner = (ImageView) findViewById(R.id.iv_corner);
    }

    /**
     * Gives one colour to the six views M, N, I, J, K and L; tvNumberO and the remaining numbers
     * are coloured separately in bindNumbers.
     */
    private void setNumColor(int color) {
        tvNumberM.setTextColor(color);
        tvNumberN.setTextColor(color);
        tvNumberI.setTextColor(color);
        tvNumberJ.setTextColor(color);
        tvNumberK.setTextColor(color);
        tvNumberL.setTextColor(color);
    }

    /**
     * Rebinds the numbers with the guide's bottom margin at 35 dp, the same value bindNumbers
     * sets.
     */
    public void refreshGuide(LifeNumberEntity lifeNumberEntity, int starLevel, String desc) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) headGuideLayout.getLayoutParams();
        lp.bottomMargin = ScreenUtil.dip2px(context, 35);
        headGuideLayout.setLayoutParams(lp);
        bindNumbers(lifeNumberEntity, starLevel, desc);
    }

    /**
     * Returns the guide view whose bottom margin the bind methods change.
     */
    public ConstraintLayout getHeadGuideLayout() {
        return headGuideLayout;
    }

    /**
     * Handles taps on seven number views and the corner image. Each id maps to a fixed code: the
     * letters M, N, I, J, K, L and O for the numbers, and DP for the corner. Any other id is
     * ignored.
     */
    @OnClick({R.id.tv_number_m, R.id.tv_number_n, R.id.tv_number_i, R.id.tv_number_j, R.id.tv_number_k, R.id.tv_number_l, R.id.tv_number_o, R.id.iv_corner})
    public void onCodeClick(View view) {
        // Without a listener the tap is dropped, and no default action runs.
        if (listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_number_m:
                listener.onCodeClick(view, "M");
                break;
            case R.id.tv_number_n:
                listener.onCodeClick(view, "N");
                break;
            case R.id.tv_number_i:
                listener.onCodeClick(view, "I");
                break;
            case R.id.tv_number_j:
                listener.onCodeClick(view, "J");
                break;
            case R.id.tv_number_k:
                listener.onCodeClick(view, "K");
                break;
            case R.id.tv_number_l:
                listener.onCodeClick(view, "L");
                break;
            case R.id.tv_number_o:
                listener.onCodeClick(view, "O");
                break;
            case R.id.iv_corner:
                listener.onCodeClick(view, "DP");
                break;
        }
    }

    public void setListener(CodeClickListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定头部数据
     */
    public void bindFull(LifeNumberEntity lifeNumberEntity, int starLevel, boolean isShowGuide, String desc, String remark) {
        // bindNumbers runs first and sets the guide margin to 35 dp, so the margin chosen below
        // for isShowGuide is the one that stays; swapping the two steps would lose it.
        bindNumbers(lifeNumberEntity, starLevel, desc);
        // A null or empty remark hides the remark view with GONE so it takes no space; otherwise
        // the view is shown with the text. Each visibility change is also passed to
        // VdsAgent.onSetViewVisibility.
        if (!TextUtils.isEmpty(remark)) {
            tvRemark.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tvRemark, VISIBLE);
            tvRemark.setText(remark);
        } else {
            tvRemark.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tvRemark, GONE);
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) headGuideLayout.getLayoutParams();
        // A false isShowGuide gives a margin of 0, and true gives the same 35 dp that bindNumbers
        // sets.
        lp.bottomMargin = isShowGuide ? ScreenUtil.dip2px(context, 35) : 0;
        headGuideLayout.setLayoutParams(lp);
    }

    public void bindNumbers(LifeNumberEntity lifeNumberEntity, int starLevel, String desc) {
        // A null entity returns before any view changes, so the title, colours and margin keep
        // their previous state.
        if (lifeNumberEntity == null) return;
        // Each of the sixteen entity fields is shown as text through String.valueOf.
        tvNumberR.setText(String.valueOf(lifeNumberEntity.r));
        tvNumberQ.setText(String.valueOf(lifeNumberEntity.q));
        tvNumberP.setText(String.valueOf(lifeNumberEntity.p));
        tvNumberO.setText(String.valueOf(lifeNumberEntity.o));
        tvNumberS.setText(String.valueOf(lifeNumberEntity.s));
        tvNumberX.setText(String.valueOf(lifeNumberEntity.x));
        tvNumberW.setText(String.valueOf(lifeNumberEntity.w));
        tvNumberM.setText(String.valueOf(lifeNumberEntity.m));
        tvNumberN.setText(String.valueOf(lifeNumberEntity.n));
        tvNumberV.setText(String.valueOf(lifeNumberEntity.v));
        tvNumberU.setText(String.valueOf(lifeNumberEntity.u));
        tvNumberT.setText(String.valueOf(lifeNumberEntity.t));
        tvNumberI.setText(String.valueOf(lifeNumberEntity.i));
        tvNumberJ.setText(String.valueOf(lifeNumberEntity.j));
        tvNumberK.setText(String.valueOf(lifeNumberEntity.k));
        tvNumberL.setText(String.valueOf(lifeNumberEntity.l));
        tvTitle.setText(desc);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) headGuideLayout.getLayoutParams();
        lp.bottomMargin = ScreenUtil.dip2px(context, 35);
        headGuideLayout.setLayoutParams(lp);

        // Star levels 1 to 7 each set an icon and a background; any other value leaves the icon,
        // background and colours unchanged. Colours set by one call stay until a later call
        // overwrites them, and levels 3 to 5 recolour only tvNumberO. Those levels therefore keep
        // whatever colour the other numbers already had.
        switch (starLevel) {
            // Level 7 uses a plain background colour instead of a drawable and shares the wuxin
            // icon with level 1.
            case 7:
                ivLevelIcon.setImageDrawable(getResources().getDrawable(R.drawable.wuxin));
                backgroundLayout.setBackgroundColor(Color.parseColor("#7B8AFE"));
                tvNumberO.setTextColor(Color.parseColor("#C93220"));
                setNumColor(Color.parseColor("#5F4300"));
                break;
            case 1:
                ivLevelIcon.setImageDrawable(getResources().getDrawable(R.drawable.wuxin));
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.one_star_levle_bg));
                tvNumberO.setTextColor(Color.parseColor("#4b210b"));
                setNumColor(Color.parseColor("#ba8c44"));
                break;
            case 2:
                ivLevelIcon.setImageDrawable(getResources().getDrawable(R.drawable.twonxing));
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.two_star_level_bg));
                tvNumberO.setTextColor(Color.parseColor("#c9301f"));
                setNumColor(Color.parseColor("#634200"));
                break;
            case 3:
                ivLevelIcon.setImageDrawable(getResources().getDrawable(R.drawable.three_star_level));
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.three_star_level_bg));
                tvNumberO.setTextColor(Color.parseColor("#99dbff"));
                break;
            case 4:
                ivLevelIcon.setImageDrawable(getResources().getDrawable(R.drawable.four_star_level));
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.four_star_level_bg));
                tvNumberO.setTextColor(Color.parseColor("#99dbff"));
                break;
            case 5:
                ivLevelIcon.setImageDrawable(getResources().getDrawable(R.drawable.fives));
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.five_star_bg));
                tvNumberO.setTextColor(Color.parseColor("#99dbff"));
                break;
            // Level 6 is the only case that recolours the title, the two accent views and the
            // numbers R, Q, P, S, X, W, T, U and V; M, N, I, J, K and L keep their earlier colour.
            case 6:
                ivLevelIcon.setImageDrawable(getResources().getDrawable(R.drawable.six_star_level));
                backgroundLayout.setBackground(getResources().getDrawable(R.drawable.six_star_level_bg));
                tvNumberO.setTextColor(Color.parseColor("#6B2713"));
                int color = Color.parseColor("#CF810E");

                tvTitle.setTextColor(color);

                tvNumberR.setTextColor(color);
                tvNumberQ.setTextColor(color);
                tvNumberP.setTextColor(color);
                tvNumberS.setTextColor(color);
                tvNumberX.setTextColor(color);
                tvNumberW.setTextColor(color);
                tvNumberT.setTextColor(color);
                tvNumberU.setTextColor(color);
                tvNumberV.setTextColor(color);
                tvAccentT.setTextColor(color);
                tvAccentU.setTextColor(color);
                break;
        }
    }

    /**
     * Only makes the corner image visible; nothing in this class hides it again.
     */
    public void showIcon() {
        ivCorner.setVisibility(VISIBLE);
    }

    /**
     * Receives the tapped view and its code (M, N, I, J, K, L, O or DP) as chosen by onCodeClick.
     */
    public interface CodeClickListener {
        void onCodeClick(View v, String code);
    }
}
