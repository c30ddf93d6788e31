/*
 * Shows a tarot card page inside a scroll view, plus an extra share strip that is used while
 * sharing. setData fills the title, date, card name, keywords, card image, summary and QR image
 * from a TarotEntity. setThemeData swaps in a theme's title and paragraphs, and setRecommendData
 * forwards to the embedded recommendation layout. The summary is written only after the next
 * layout pass, because its leading blank lines are sized from measured view heights.
 */
package com.seldania.pi.ui.custom.tarot;

import android.content.Context;
import android.graphics.PointF;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.TarotLabelDetail;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.data.model.tarot.TarotEntity;
import com.seldania.pi.data.model.tarot.TarotThemeEntity;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MixtureTextView;

import java.util.List;

/**
 * 卡牌展开布局，同时处理分享布局的显示
 */
public class TarotCardExpandLayout extends RelativeLayout {

    @Bind(R.id.mixtureTextView)
    MixtureTextView mixtureTextView;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.ivTarotCard)
    ImageView ivTarotCard;
    @Bind(R.id.tvCardName)
    TextView tvCardName;
    @Bind(R.id.tvKeyword)
    TextView tvKeyword;
    @Bind(R.id.tvTarotTheme)
    TextView tvTarotTheme;
    @Bind(R.id.tvTarotDetail)
    TextView tvTarotDetail;
    @Bind(R.id.rlShareLayout)
    RelativeLayout rlShareLayout;
    @Bind(R.id.mRlMainLayout)
    LinearLayout mRlMainLayout;
    @Bind(R.id.mMoreRecommendLayout)
    TarotMoreRecommendLayout mMoreRecommendLayout;
    @Bind(R.id.ivQR)
    ImageView ivQR;
    @Bind(R.id.mSlTarotCardExpand)
    ScrollView mSlTarotCardExpand;

    /**
     * setData sets this from the entity's upright flag, and getCardPoint uses it to tell whether
     * the card image was turned 180 degrees.
     */
    boolean cardUp;

    public TarotCardExpandLayout(Context context) {
        super(context);
        init(context);
    }

    public TarotCardExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TarotCardExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_tarot_card_expand, this);
        ButterKnife.bind(this);

    }

    public void hideShareLayout(){
        rlShareLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(rlShareLayout, GONE);
    }

    public void setThemeData(TarotThemeEntity themeEntity, int pos, String summary){
        // Only theme position 0 rewrites the summary; later positions keep the summary already
        // shown.
        if (pos == 0) {
            setSummary(summary);
        }
        setDetail(themeEntity.getTheme_content());
        // When the session manager's vendor check is true, one fixed word in the theme title is
        // replaced before the title is shown.
        if (SessionManager.getInstance().isHuawei()) {
            String theme_title = themeEntity.getTheme_title().replace("运势","财富");
            tvTarotTheme.setText(theme_title);
        }else {
            tvTarotTheme.setText(themeEntity.getTheme_title());
        }
        mSlTarotCardExpand.scrollTo(0, 0);
    }

    private void setDetail(List<String> content) {
        // Joins the paragraphs with a blank line between them, so the list a, b, c becomes a,
        // blank line, b, blank line, c. An empty list gives empty detail text.
        String sb = "";
        for (int i = 0; i < content.size(); i++) {
            if (i == 0) {
                sb = content.get(i);
            } else {
                sb = sb + "\n\n" + content.get(i);
            }
        }
        tvTarotDetail.setText(sb);
    }

    private void setFortuneTitle(String fortuneTitle) {
        String nickname2 = UserSession.getInstance().getNickname();
        // A nickname over 12 characters is cut to its first 12 characters followed by an ellipsis.
        if (nickname2.length() > 12) {
            nickname2 = nickname2.substring(0,12) + "...";
        }
        StringBuffer nickname = new StringBuffer();
        nickname.append("<font color=\"#11D3DB\">").append(nickname2).append("</font>");
        if (fortuneTitle.indexOf("@name@") != -1) {
            fortuneTitle = fortuneTitle.replace("@name@", nickname.toString());
        }
        if (SessionManager.getInstance().isHuawei()) {
            // When the vendor check is true, the server title is dropped and a fixed suffix is
            // added after the color-tagged nickname; the result is parsed as HTML either way.
            fortuneTitle = nickname + "的今日指南";
        }
        tvTitle.setText(Html.fromHtml(fortuneTitle));
    }

    public void setRecommendData(String requestId, List<TarotLabelDetail> recommendLabel) {
        if (mMoreRecommendLayout != null) {
            mMoreRecommendLayout.setRecommendData(requestId, recommendLabel);
        }
    }

    private void setSummary(String summary) {
        // 在摘要前补足换行，使正文从卡名和关键词的下方开始
        ViewTreeObserver vto = mixtureTextView.getViewTreeObserver();
        // The listener removes itself on its first call, so each setSummary call writes the
        // summary once, after the views have real heights.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mixtureTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Integer division counts the whole lines covered by the two views, then adds two.
                // Heights of 60 and 90 with a 30-pixel line height give 150 / 30 + 2 = 7 newlines.
                int size = (tvCardName.getHeight() + tvKeyword.getHeight()) / mixtureTextView.getLineHeight() + 2;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    sb.append("\n");
                }
                mixtureTextView.setText(sb.toString() + summary);
            }
        });
    }

    public void setData(TarotEntity dto) {
        cardUp = dto.isUp();
        setFortuneTitle(dto.getFortune_title());
        tvDate.setText(dto.getDate());
        tvCardName.setText(dto.getCard_name());
        tvKeyword.setText(dto.getKeyword_description()+"\n"+dto.getKeyword());
        if (!TextUtils.isEmpty(dto.getCard_url())) {
            // Rotation is set only when there is an image URL; a reversed card (isUp false) is
            // shown at 180 degrees.
            ivTarotCard.setRotation(dto.isUp()?0:180);
            ImageLoadUtil.displayTarotCardImage(App.getContext(), dto.getCard_url(), ivTarotCard);
        }
        if (dto.getTheme_id() != 0) {
            setSummary(dto.getSummary());
        }
        // The QR image loads only when a user config exists and gives a non-empty image URL;
        // otherwise ivQR is left unchanged.
        UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
        if (userConfig != null) {
            String img = userConfig.getTarot_daily_fortune_qr_img();
            if (!TextUtils.isEmpty(img)) {
                ImageLoadUtil.displayRectImage(getContext(), img, ivQR);
            }
        }

    }

    public PointF getCardPoint() {
        int[] location = new int[2];
        ivTarotCard.getLocationOnScreen(location);
        // A reversed card's point is moved back by the card's width and height. For example,
        // location (300, 500) with a 100 by 160 card gives (200, 340). An upright card returns its
        // location unchanged.
        int cardPositionX = cardUp ? location[0] : location[0] - ivTarotCard.getWidth();
        int cardPositionY = cardUp ? location[1] : location[1] - ivTarotCard.getHeight();
        return new PointF(cardPositionX, cardPositionY);
    }

    public View getShareView() {
        return mRlMainLayout;
    }

    @OnClick(R.id.tvShare)
    public void onShareBottomClicked() {
        // Without a listener the click does nothing. With a listener, the share strip is made
        // visible before onShare runs, and hideShareLayout hides it again.
        if (shareListener != null) {
            rlShareLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(rlShareLayout, VISIBLE);
            shareListener.onShare();
        }
    }

    public ShareListener2 shareListener;

    public interface ShareListener2{
        void onShare();
    }
}
