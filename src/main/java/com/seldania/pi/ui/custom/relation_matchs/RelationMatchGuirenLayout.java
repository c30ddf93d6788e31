/*
 * Shows the helpful-person section of one match record. setData copies the record's title,
 * description and content into text views, wrapping terms from the record's special-text map in a
 * colored font tag before rendering them as HTML. The tag image and tell button appear only when
 * the record has an image URL. Taps on the guide container and the tell button go to the public
 * listener, which the owner assigns directly.
 */
package com.seldania.pi.ui.custom.relation_matchs;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.Iterator;

public class RelationMatchGuirenLayout extends RelativeLayout {

    @Bind(R.id.tv_guiren_title)
    TextView tvGuirenTitle;
    @Bind(R.id.tv_guiren_desc)
    TextView tvGuirenDesc;
    @Bind(R.id.tv_guiren_content)
    TextView tvGuirenContent;
    @Bind(R.id.guire_guide)
    LinearLayout guireGuide;
    @Bind(R.id.iv_match_tag)
    ImageView ivMatchTag;
    @Bind(R.id.iv_tell_ta)
    ImageView ivTellTa;
    Context context;

    public OnGuirenActionListener listener;

    public RelationMatchGuirenLayout(Context context) {
        super(context);
        init(context);
    }

    public RelationMatchGuirenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelationMatchGuirenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root returns this view, so ButterKnife.bind binds this
        // layout's own fields and click handlers; setData relies on every constructor having done
        // this.
        View view = LayoutInflater.from(context).inflate(R.layout.guiren_layout, this);
        ButterKnife.bind(view);
    }

    @OnClick(R.id.iv_tell_ta)
    public void onTellTaClicked() {
        // Clicks are ignored while no listener is assigned.
        if (listener != null)
            listener.onTellTaClick();
    }

    @OnClick(R.id.guire_guide)
    public void onGuirenGuideClicked() {
        if (listener != null)
            listener.onGuideClick();
    }

    public void setData(MatchHistoryItemEntity data) {
        tvGuirenTitle.setText(data.getRecord_info().getHelpful_person_title());
        String highlightDesc = highlightKeywords(data.getRecord_info().getSpecial_text_map(), data.getRecord_info().getHelpful_person_description(), "#ffdd66");
        tvGuirenDesc.setText(Html.fromHtml(highlightDesc));
        String highlightContent = highlightKeywords(data.getRecord_info().getSpecial_text_map(), data.getRecord_info().getHelpful_person_content(), "#ffdd66");
        tvGuirenContent.setText(Html.fromHtml(highlightContent));
        String imageUrl = data.getRecord_info().getHelpful_person_url();
        // An empty or null URL hides both the tag image and the tell button, so the tell action is
        // reachable only for records that carry an image.
        ivMatchTag.setVisibility(TextUtils.isEmpty(imageUrl) ? GONE : VISIBLE);
        ImageLoadUtil.displayCommonRectImage(context, data.getRecord_info().getHelpful_person_url(), ivMatchTag);
        ivTellTa.setVisibility(TextUtils.isEmpty(data.getRecord_info().getHelpful_person_url()) ? GONE : VISIBLE);
    }

    private String highlightKeywords(ArrayMap<String, String> map, String text, String color) {
        if (map == null || map.size() <= 0) return text;

        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            text = text.replace(key, "<font color='" + color + "'>" + map.get(key) + "</font>");
        }
        return text;
    }

    public interface OnGuirenActionListener {
        void onGuideClick();

        void onTellTaClick();
    }
}
