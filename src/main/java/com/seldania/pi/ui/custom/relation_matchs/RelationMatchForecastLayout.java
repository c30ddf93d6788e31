/*
 * Shows a pair's match forecast: a highlighted title, one inflated row per forecast line, and two
 * report images that each open a two-person report flow when tapped. bindMatch sizes both images
 * to the screen, stores the match history and its link reports, fills the rows and, if hasLink is
 * set, loads the images. The click handlers later read those stored values to build two
 * FriendEntity objects and start DoublePersonSelectActivity, so bindMatch must run before any
 * click.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.LinkReport;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.feature.report.DoublePerson.ui.activity.DoublePersonSelectActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

import java.util.Iterator;
import java.util.List;

public class RelationMatchForecastLayout extends RelativeLayout {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_forecast_title)
    TextView tvForecastTitle;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.iv_lover)
    ImageView ivLover;
    @Bind(R.id.iv_couple)
    ImageView ivCouple;
    @Bind(R.id.ll_double_report)
    LinearLayout llDoubleReport;
    /**
     * Set by bindMatch; both click handlers read it.
     */
    MatchHistoryItemEntity matchHistory;
    /**
     * Saved in initView for the inflation, size conversion, image loading and activity start done
     * later.
     */
    Context context;
    /**
     * Stored by bindMatch even when hasLink is false.
     */
    List<LinkReport> linkReports;

    public RelationMatchForecastLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Keeps the context first, because the later steps use this field rather than a parameter.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.relation_forecast_layout, this);
        ButterKnife.bind(view);
    }

    /**
     * Needs bindMatch to have run, and linkReports must hold at least two entries.
     */
    @OnClick(R.id.ll_couple)
    public void onCoupleClicked() {
        LinkReport linkReport;
        // When the second entry's id is "rms001" it is used; otherwise the first entry is taken.
        if (linkReports.get(1).getId().equals("rms001")) {
            linkReport = linkReports.get(1);
        } else {
            linkReport = linkReports.get(0);
        }
        FriendEntity firstUser = new FriendEntity();
        FriendEntity secondUser = new FriendEntity();
        // An empty first id falls back to the uid of UserSession's self entry. The second person
        // below follows the same rule.
        firstUser.setId(TextUtils.isEmpty(matchHistory.getFirst_people_id())?UserSession.getInstance().getSelf().getUid():matchHistory.getFirst_people_id());
        firstUser.setOrigin(matchHistory.getFirst_people_origin());
        firstUser.setSex(matchHistory.getFirst_people_sex());
        firstUser.setAvatar(matchHistory.getFirst_people_avatar_url());
        firstUser.setName(matchHistory.getFirst_people_name());
        firstUser.setNote(matchHistory.getFirst_people_note());
        firstUser.setMaster_code(matchHistory.getFirst_people_master_code());
        firstUser.setBirthday(matchHistory.getFirst_people_birthday());
        firstUser.setRelationship_type(matchHistory.getFirst_people_relationship_type());
        firstUser.setOther_relation(matchHistory.getFirst_people_other_relation());


        secondUser.setId(TextUtils.isEmpty(matchHistory.getSecond_people_id())?UserSession.getInstance().getSelf().getUid():matchHistory.getSecond_people_id());
        secondUser.setOrigin(matchHistory.getSecond_people_origin());
        secondUser.setSex(matchHistory.getSecond_people_sex());
        secondUser.setAvatar(matchHistory.getSecond_people_avatar_url());
        secondUser.setName(matchHistory.getSecond_people_name());
        secondUser.setNote(matchHistory.getSecond_people_note());
        secondUser.setMaster_code(matchHistory.getSecond_people_master_code());
        secondUser.setBirthday(matchHistory.getSecond_people_birthday());
        secondUser.setRelationship_type(matchHistory.getSecond_people_relationship_type());
        secondUser.setOther_relation(matchHistory.getSecond_people_other_relation());
        // The chosen link report decides which report type the started screen receives.
        DoublePersonSelectActivity.start(context, firstUser, secondUser, linkReport.getReport_type());
    }

    @OnClick(R.id.ll_lover)
    public void onLoverClicked() {
        LinkReport linkReport;
        // If the first entry's id is "rml001" it is used; otherwise the second entry is taken.
        if (linkReports.get(0).getId().equals("rml001")) {
            linkReport = linkReports.get(0);
        } else {
            linkReport = linkReports.get(1);
        }
        FriendEntity firstUser = new FriendEntity();
        FriendEntity secondUser = new FriendEntity();
        firstUser.setId(TextUtils.isEmpty(matchHistory.getFirst_people_id())?UserSession.getInstance().getSelf().getUid():matchHistory.getFirst_people_id());
        firstUser.setOrigin(matchHistory.getFirst_people_origin());
        firstUser.setSex(matchHistory.getFirst_people_sex());
        firstUser.setAvatar(matchHistory.getFirst_people_avatar_url());
        firstUser.setName(matchHistory.getFirst_people_name());
        firstUser.setNote(matchHistory.getFirst_people_note());
        firstUser.setMaster_code(matchHistory.getFirst_people_master_code());
        firstUser.setBirthday(matchHistory.getFirst_people_birthday());
        firstUser.setRelationship_type(matchHistory.getFirst_people_relationship_type());
        firstUser.setOther_relation(matchHistory.getFirst_people_other_relation());
        secondUser.setId(TextUtils.isEmpty(matchHistory.getSecond_people_id())?UserSession.getInstance().getSelf().getUid():matchHistory.getSecond_people_id());
        secondUser.setOrigin(matchHistory.getSecond_people_origin());
        secondUser.setSex(matchHistory.getSecond_people_sex());
        secondUser.setAvatar(matchHistory.getSecond_people_avatar_url());
        secondUser.setName(matchHistory.getSecond_people_name());
        secondUser.setNote(matchHistory.getSecond_people_note());
        secondUser.setMaster_code(matchHistory.getSecond_people_master_code());
        secondUser.setBirthday(matchHistory.getSecond_people_birthday());
        secondUser.setRelationship_type(matchHistory.getSecond_people_relationship_type());
        secondUser.setOther_relation(matchHistory.getSecond_people_other_relation());
        DoublePersonSelectActivity.start(context, firstUser, secondUser, linkReport.getReport_type());
    }

    public RelationMatchForecastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * hasLink controls only whether the report images are shown; the rows and title are filled
     * either way.
     */
    public void bindMatch(MatchHistoryItemEntity matchHistoryItemEntity, boolean hasLink) {
        // Both images share one size, the screen width minus 40dp, at a 295:115 ratio. For
        // example, with a 1080px screen and dip2px(40) returning 120, width is 960 and height is
        // 960*115/295 = 374 after integer division.
        int width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 40);
        int height = width * 115 / 295;
        RelativeLayout.LayoutParams param = (LayoutParams) ivLover.getLayoutParams();
        param.width = width;
        param.height = height;
        ivLover.setLayoutParams(param);

        param = (LayoutParams) ivCouple.getLayoutParams();
        param.width = width;
        param.height = height;
        ivCouple.setLayoutParams(param);

        // Stored before the title and rows are built, because applyHighlight's inputs are read
        // from it.
        matchHistory = matchHistoryItemEntity;
        String[] forecasts = matchHistoryItemEntity.getRecord_info().getForecast_description();
        // An empty forecast title leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(matchHistory.getRecord_info().getForecast_title())) {
            tvForecastTitle.setText(Html.fromHtml(applyHighlight(matchHistory.getRecord_info().getSpecial_text_map(), matchHistory.getRecord_info().getForecast_title(), "#ffdd66")));
        }
        // Rows are appended to what llContainer already holds; the index passed on lets only the
        // first row get extra top padding.
        if (forecasts != null && forecasts.length > 0) {
            for (int i = 0; i < forecasts.length; i++) {
                llContainer.addView(createDescriptionView(forecasts[i], i));
            }
        }
        linkReports = matchHistoryItemEntity.getLink_reports();
        // With no link, the report area is hidden and no images load, though linkReports is still
        // stored.
        if (!hasLink) {
            llDoubleReport.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llDoubleReport, View.GONE);
        } else {
            // Images load only when there are at least two link reports; otherwise the image views
            // stay as they were.
            if (matchHistoryItemEntity.getLink_reports() != null && matchHistoryItemEntity.getLink_reports().size() > 1) {
                // If the first entry's id is "rml001", it feeds ivLover and the second feeds
                // ivCouple; otherwise the two are swapped.
                if (matchHistoryItemEntity.getLink_reports().get(0).getId().equals("rml001")) {
                    ImageLoadUtil.displayCommonRectImage(context, linkReports.get(0).getReport_img_url(), ivLover);
                    ImageLoadUtil.displayCommonRectImage(context, linkReports.get(1).getReport_img_url(), ivCouple);
                } else {
                    ImageLoadUtil.displayCommonRectImage(context, linkReports.get(1).getReport_img_url(), ivLover);
                    ImageLoadUtil.displayCommonRectImage(context, linkReports.get(0).getReport_img_url(), ivCouple);
                }
            }
        }
    }


    public RelationMatchForecastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with a null parent drops the root element's layout_ attributes, so addView gives
     * the row the container's default params.
     */
    private View createDescriptionView(String text, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.forecast_desc_item, null);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        ImageView ivDesc = (ImageView) view.findViewById(R.id.iv_desc);
        // Eight &nbsp; entities indent the first line, because Html.fromHtml collapses runs of
        // plain spaces.
        tvDesc.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + text));
        // setPadding replaces all four sides, so the first row loses any padding set in XML and
        // gets 10dp on top only.
        if (index == 0) {
            view.setPadding(0, ScreenUtil.dip2px(context, 10), 0, 0);
        }
        return view;
    }

    /**
     * Replaces every occurrence of each map key in content with that key's value, wrapped in a
     * font tag of the given color. A null or empty map returns content unchanged.
     */
    private String applyHighlight(ArrayMap<String, String> specialText, String content, String colorValue) {
        if (specialText != null && specialText.size() > 0) {
            Iterator<String> it = specialText.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                // Example: with the map {"X": "lucky"}, "a X day" becomes "a <font
                // color='#ffdd66'>lucky</font> day".
                content = content.replace(key, "<font color='" + colorValue + "'>" + specialText.get(key) + "</font>");
            }
        }
        return content;
    }
}
