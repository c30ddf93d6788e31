/*
 * Renders a match record as a six-axis radar chart with a highlighted match-percentage line, a
 * description and an optional share QR block. setData builds the vertex labels and a matching list
 * of six scores from the record, then styles a RadarData series and adds it to the RadarView. It
 * then fills the text views and loads the QR image whose URL is kept in preferences.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.MatchResultEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.radar.RadarData;
import com.seldania.pi.util.radar.RadarView;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelationMatchRadarLayout extends FrameLayout {

    @Bind(R.id.radarView)
    RadarView radarView;
    @Bind(R.id.matchValue)
    TextView matchValue;
    @Bind(R.id.matchDesc)
    TextView matchDesc;
    @Bind(R.id.rl_share_qr)
    RelativeLayout rlShareQR;
    @Bind(R.id.iv_qr)
    ImageView ivQR;
    Context context;

    public RelationMatchRadarLayout(Context context) {
        super(context);
        init(context);
    }

    public RelationMatchRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelationMatchRadarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating into this view returns this view, so ButterKnife.bind fills the fields
        // declared above through the generated binder.
        View view = LayoutInflater.from(context).inflate(R.layout.radarview_layout, this);
        ButterKnife.bind(view);
    }

    public void setData(MatchHistoryItemEntity data,boolean showShareQR) {
        MatchResultEntity item = data.getRecord_info();

        // vertex labels
        final ArrayList<String> vertexText = new ArrayList<>();
        Collections.addAll(vertexText, "默契", "互动", "激情", "沟通", "潜力", "羁绊");
        radarView.setVertexText(vertexText);

        // draw radar data
        List<Float> values = new ArrayList<>();

        Float tacit = item.getTacit();
        Float interaction = item.getInteraction();
        Float passion = item.getPassion();
        Float communication = item.getCommunication();
        Float potential = item.getPotential();
        Float fetter = item.getFetter();

        // The scores are added in the same order as the vertex labels, so each value is paired
        // with the label at its index; reordering one list without the other mislabels the axes.
        Collections.addAll(values, tacit, interaction, passion, communication, potential, fetter);
        RadarData radarData = new RadarData(values);

        radarData.setValueTextEnable(true);
        radarData.setVauleTextColor(Color.WHITE);
        // Sizes are given in dp and converted to pixels for the screen density.
        radarData.setValueTextSize(ScreenUtil.dip2px(context, 10));
        radarData.setLineWidth(ScreenUtil.dip2px(context, 1));

        radarData.setColor(Color.parseColor("#ffda83"));
        radarData.setmPointColor(Color.parseColor("#ffda83"));
        radarData.setColor(Color.parseColor("#ffda83"));

        radarView.setMaxValue(100);

        radarView.showCenterText(true);
        radarView.addData(radarData);
        radarView.setVertexTextSize(ScreenUtil.dip2px(context, 16));
        radarView.setSuitableColor(Color.parseColor("#2200ff"));
        String match = "合拍度" + item.getMatch_value() + "%";
        SpannableString spanText = new SpannableString("密码计算结果：" + match);
        // The prefix before match is seven characters long, so the span starts at index 7 and
        // covers exactly the match text. For example, a match value of 85 makes match six
        // characters long, and the span colors indexes 7 up to 13.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ffdd66")), 7, 7 + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        matchValue.setText(spanText);
        matchDesc.setText(item.getMatch_description());
        // The QR image URL is read from stored preferences rather than from the record.
        ImageLoadUtil.displayRectImage(context, Preference.getInstance().getString(Preference.Item.PREF_DOWNLOAD_QR),ivQR);
        int visibility = showShareQR?VISIBLE:GONE;
        rlShareQR.setVisibility(visibility);
        // Reports the visibility change to the GrowingIO SDK so its view tracking sees the same
        // state.
        VdsAgent.onSetViewVisibility(rlShareQR, visibility);
    }
}
