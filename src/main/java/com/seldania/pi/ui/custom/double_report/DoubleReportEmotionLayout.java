/*
 * A report section view that fills itself from an EmotionEntity. Each constructor inflates one
 * layout into the view and binds its children through ButterKnife. setEntity then picks a red or
 * purple theme and writes the titles, element icons, arrows and relation character. It gives each
 * paragraph list its own DoubleReportParaAdapter with a non-scrolling vertical layout manager. A
 * one-way report hides the external and emotion sections, while a two-way report shows and fills
 * them, and a later call can refill the same view.
 */
package com.seldania.pi.ui.custom.double_report;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.doubleReport.EmotionEntity;
import com.seldania.pi.ui.adapter.doubleReport.DoubleReportParaAdapter;
import com.seldania.utils.ScreenUtil;

public class DoubleReportEmotionLayout extends RelativeLayout {
    @Bind(R.id.tvEmotionTitle)
    TextView tvEmotionTitle;
    @Bind(R.id.tvTogetherTitle)
    TextView tvTogetherTitle;
    @Bind(R.id.tvPayMethodTitle)
    TextView tvPayMethodTitle;
    @Bind(R.id.ivLeftElements)
    ImageView ivLeftElements;
    @Bind(R.id.ivLeftArrow)
    ImageView ivLeftArrow;
    @Bind(R.id.tvRelation)
    TextView tvRelation;
    @Bind(R.id.ivRightArrow)
    ImageView ivRightArrow;
    @Bind(R.id.ivRightElement)
    ImageView ivRightElement;
    @Bind(R.id.tvOutsideTitle)
    TextView tvOutsideTitle;
    @Bind(R.id.tvEmotionStatusTitle)
    TextView tvEmotionStatusTitle;
    @Bind(R.id.tvLeftEmotion)
    TextView tvLeftEmotion;
    @Bind(R.id.tvRightEmotion)
    TextView tvRightEmotion;
    @Bind(R.id.ivLeftEmotion)
    ImageView ivLeftEmotion;
    @Bind(R.id.ivRightEmotion)
    ImageView ivRightEmotion;
    @Bind(R.id.llOutsideTitle)
    LinearLayout llOutsideTitle;
    @Bind(R.id.rlEmotion)
    RelativeLayout rlEmotion;
    @Bind(R.id.llEmotion)
    LinearLayout llEmotion;
    @Bind(R.id.viewLine1)
    View viewLine1;
    @Bind(R.id.viewLine3)
    View viewLine3;
    @Bind(R.id.viewLine4)
    View viewLine4;
    @Bind(R.id.rvTogether)
    RecyclerView rvTogether;
    @Bind(R.id.rvPayMethod)
    RecyclerView rvPayMethod;
    @Bind(R.id.rvOutSide)
    RecyclerView rvOutSide;
    @Bind(R.id.rvEmotion)
    RecyclerView rvEmotion;
    @Bind(R.id.rlMainLayout)
    RelativeLayout rlMainLayout;
    /**
     * Each is replaced with a new adapter on every setEntity call. outsideAdapter and
     * emotionAdapter are assigned only on the two-way path, so after a one-way call they keep
     * whatever an earlier call left, or null.
     */
    private DoubleReportParaAdapter togetherAdapter, payMethodAdapter, outsideAdapter, emotionAdapter;

    public DoubleReportEmotionLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_double_report_emotion_layout, this);
        ButterKnife.bind(this, view);
    }

    public DoubleReportEmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DoubleReportEmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * entity must carry relation_ques and paying_way in every case, plus external and emotion when
     * isOneWay is false. oneName must be non-null because equals is called on it. firstHighlight
     * and secondHighlight are passed unchanged to every paragraph adapter, together with the same
     * colour string.
     */
    public void setEntity(EmotionEntity entity, boolean isOneWay, String oneName, String firstHighlight, String secondHighlight) {
        // Only the exact string "rml" selects the red title corner and red main background; any
        // other name gets the purple pair.
        if (oneName.equals("rml")) {
            tvEmotionTitle.setBackgroundResource(R.drawable.double_report_corner_bg_red);
            rlMainLayout.setBackgroundResource(R.drawable.double_report_bg);
        } else {
            tvEmotionTitle.setBackgroundResource(R.drawable.double_report_corner_bg_purple);
            rlMainLayout.setBackgroundResource(R.drawable.double_report_bg_purple);
        }
        tvEmotionTitle.setText(entity.getTitle());
        tvTogetherTitle.setText(entity.getRelation_ques().getTitle());
        tvPayMethodTitle.setText(entity.getPaying_way().getTitle());
        // Element strings map to icons through elementImageRes, so an unrecognised value shows the
        // gold icon rather than failing.
        ivLeftElements.setImageResource(elementImageRes(entity.getPaying_way().getOne_five_elements()));
        ivRightElement.setImageResource(elementImageRes(entity.getPaying_way().getAnother_five_elements()));
        // The left arrow points up only for ger 2 or 1, and the right arrow points down only for
        // ger -1 or -2. For example, ger 1 shows up and up, ger -2 shows down and down, and ger 0
        // or any other value shows left down and right up.
        ivLeftArrow.setImageResource(entity.getPaying_way().getGer() == 2 || entity.getPaying_way().getGer() == 1 ?
                R.drawable.double_report_arrow_up : R.drawable.double_report_arrow_down);
        ivRightArrow.setImageResource(entity.getPaying_way().getGer() == -1 || entity.getPaying_way().getGer() == -2 ?
                R.drawable.double_report_arrow_down : R.drawable.double_report_arrow_up);
        tvRelation.setText(gerText(entity.getPaying_way().getGer()));
        togetherAdapter = new DoubleReportParaAdapter(entity.getRelation_ques().getPara(), firstHighlight, secondHighlight,"#f6efba");
        // Overriding canScrollVertically to return false stops the list scrolling on its own, so
        // its rows move with the surrounding view. Each list gets its own manager because a
        // LayoutManager can be attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTogether.setLayoutManager(layoutManager);
        rvTogether.setAdapter(togetherAdapter);

        payMethodAdapter = new DoubleReportParaAdapter(entity.getPaying_way().getPara(), firstHighlight, secondHighlight,"#f6efba");
        LinearLayoutManager payMethodLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPayMethod.setLayoutManager(payMethodLayoutManager);
        rvPayMethod.setAdapter(payMethodAdapter);
        // Each setVisibility in both branches is followed by VdsAgent.onSetViewVisibility with the
        // same view and value, so the library sees every change. viewLine1 is not touched by
        // either branch.
        if (isOneWay) {
            llOutsideTitle.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(llOutsideTitle, GONE);
            rvOutSide.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(rvOutSide, GONE);
            llEmotion.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(llEmotion, GONE);
            rlEmotion.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(rlEmotion, GONE);
            rvEmotion.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(rvEmotion, GONE);
            viewLine3.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(viewLine3, GONE);
            viewLine4.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(viewLine4, GONE);
            // With the later sections hidden, the pay-method list gets 100dp of bottom padding,
            // converted to pixels for the current screen by ScreenUtil.dip2px.
            rvPayMethod.setPadding(0, 0, 0, ScreenUtil.dip2px(getContext(), 100f));
        } else {
            llOutsideTitle.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(llOutsideTitle, VISIBLE);
            rvOutSide.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(rvOutSide, VISIBLE);
            llEmotion.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(llEmotion, VISIBLE);
            rlEmotion.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(rlEmotion, VISIBLE);
            rvEmotion.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(rvEmotion, VISIBLE);
            viewLine3.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine3, VISIBLE);
            viewLine4.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(viewLine4, VISIBLE);
            // Resets any padding a previous one-way call added, since the same view can be filled
            // again.
            rvPayMethod.setPadding(0, 0, 0, 0);
            // external and emotion are read only on this path, so a one-way entity is never asked
            // for them.
            tvOutsideTitle.setText(entity.getExternal().getTitle());
            outsideAdapter = new DoubleReportParaAdapter(entity.getExternal().getPara(), firstHighlight, secondHighlight,"#f6efba");
            LinearLayoutManager outsideLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvOutSide.setLayoutManager(outsideLayoutManager);
            rvOutSide.setAdapter(outsideAdapter);
            emotionAdapter = new DoubleReportParaAdapter(entity.getEmotion().getPara(), firstHighlight, secondHighlight,"#f6efba");
            LinearLayoutManager emotionLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvEmotion.setLayoutManager(emotionLayoutManager);
            rvEmotion.setAdapter(emotionAdapter);
            tvEmotionStatusTitle.setText(entity.getEmotion().getTitle());
            tvLeftEmotion.setText(entity.getEmotion().getOne_emotion());
            tvRightEmotion.setText(entity.getEmotion().getAnother_emotion());
            // Emotion picture codes go through emotionImageRes, while the matching one_emotion and
            // another_emotion strings are shown as text beside them.
            ivLeftEmotion.setImageResource(emotionImageRes(entity.getEmotion().getOne_emotion_pic()));
            ivRightEmotion.setImageResource(emotionImageRes(entity.getEmotion().getAnother_emotion_pic()));
            rvEmotion.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Maps each of the five element characters to its icon drawable. Any other non-null string
     * falls back to the gold icon, while a null element throws NullPointerException because a
     * switch on a String dereferences it.
     */
    private int elementImageRes(String element) {
        switch (element) {
            case "金":
                return R.drawable.double_report_icon_gold;
            case "水":
                return R.drawable.double_report_icon_water;
            case "木":
                return R.drawable.double_report_icon_wood;
            case "火":
                return R.drawable.double_report_icon_fire;
            case "土":
                return R.drawable.double_report_icon_soil;
            default:
                return R.drawable.double_report_icon_gold;
        }
    }

    /**
     * Returns the relation character by magnitude only: 2 and -2 give "生", 1 and -1 give "克", and
     * every other value, such as 0 or 3, gives "平". The sign of ger shows only through the arrows.
     */
    private String gerText(int ger) {
        switch (ger) {
            case 2:
            case -2:
                return "生";
            case 1:
            case -1:
                return "克";
        }
        return "平";
    }

    /**
     * Picks the face icon for an emotion code: 2, 3 and 4 map to smile, cry and sad. Any other
     * code, for example 0 or 1, shows the vain icon.
     */
    private int emotionImageRes(int emotion) {
        switch (emotion) {
            case 2:
                return R.drawable.double_report_icon_smile;
            case 3:
                return R.drawable.double_report_icon_cry;
            case 4:
                return R.drawable.double_report_icon_sad;
        }
        return R.drawable.double_report_icon_vain;
    }
}
