/*
 * Shows a direction map for one FXResult: twelve direction tiles, each with a number and a score
 * label, plus a header and a description block. Callers launch the screen through start, which
 * places the result in the intent. onCreate reads it back into mResult, and every later step reads
 * that field. When a result is present, onCreate picks the nav title and title image for natal or
 * annual mode and wires the back button and the scroll-driven nav fade. refreshView then fills the
 * icons, header, tiles and description in that order. Natal versus annual mode is recomputed from
 * the result's title each time it is needed.
 */
package com.seldania.pi.feature.flystar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.feature.flystar.bean.FXDescription;
import com.seldania.pi.feature.flystar.bean.FXRedirectResult;
import com.seldania.pi.feature.flystar.bean.FXResult;
import com.seldania.pi.feature.flystar.view.FxDirectItemView;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import java.util.List;

/**
 * 飞星方位图页面
 */

public class FlyStarDetailActivity extends BaseActivity {

    /**
     * Extras key written by start and read by onCreate; the two uses must match.
     */
    private static final String KEY_DATA = "key_data";


    @Bind(R.id.scrollview)
    CustomScrollView mScrollView;
    @Bind(R.id.ll_scrollview_content)
    LinearLayout mScrollContentLayout;

    @Bind(R.id.report_head_layout)
    ReportHeadLayout mTopDeltaView;
    @Bind(R.id.report_nav_layout)
    ReportNavLayout mReportHeaderNav;

    /**
     * Pixel sizes set during binding. dp20 supplies the container's negative top margin in
     * onCreate.
     */
    @BindDimen(R.dimen.dp30)
    int dp30;
    @BindDimen(R.dimen.dp20)
    int dp20;

    /**北*/
    @Bind(R.id.item_north_view)
    FxDirectItemView mItemNorthView;

    /**东北北*/
    @Bind(R.id.item_east_north_north_view)
    FxDirectItemView mItemEastNorthNorthView;
    /**东北*/
    @Bind(R.id.item_east_north_view)
    FxDirectItemView mItemEastNorthView;
    /**东*/
    @Bind(R.id.item_east_view)
    FxDirectItemView mItemEastView;
    /**东南*/
    @Bind(R.id.item_east_south_view)
    FxDirectItemView mItemEastSouthView;
    /**东南南*/
    @Bind(R.id.item_east_south_south_view)
    FxDirectItemView mItemEastSouthSouthView;

    /**南*/
    @Bind(R.id.item_south_view)
    FxDirectItemView mItemSouthView;

    /**西南南*/
    @Bind(R.id.item_west_south_south_view)
    FxDirectItemView mItemWestSouthSouthView;
    /**西南*/
    @Bind(R.id.item_west_south_view)
    FxDirectItemView mItemWestSouthView;
    /**西*/
    @Bind(R.id.item_west_view)
    FxDirectItemView mItemWestView;
    /**西北*/
    @Bind(R.id.item_west_north_view)
    FxDirectItemView mItemWestNorthView;
    /**西北北*/
    @Bind(R.id.item_west_north_north_view)
    FxDirectItemView mItemWestNorthNorthView;

    //北
    @Bind(R.id.tv_score_north)
    TextView mTvScoreNorth;
    //东北北
    @Bind(R.id.tv_score_east_north_north)
    TextView mTvScoreEastNorthNorth;
    //东北
    @Bind(R.id.tv_score_east_north)
    TextView mTvScoreEastNorth;
    //东
    @Bind(R.id.tv_score_east)
    TextView mTvScoreEast;
    //东南
    @Bind(R.id.tv_score_east_south)
    TextView mTvScoreEastSouth;
    //东南南
    @Bind(R.id.tv_score_east_south_south)
    TextView mTvScoreEastSouthSouth;
    //南
    @Bind(R.id.tv_score_south)
    TextView mTvScoreSouth;
    //西南南
    @Bind(R.id.tv_score_west_south_south)
    TextView mTvScoreWestSouthSouth;
    //西南
    @Bind(R.id.tv_score_west_south)
    TextView mTvScoreWestSouth;
    //西
    @Bind(R.id.tv_score_west)
    TextView mTvScoreWest;
    //西北
    @Bind(R.id.tv_score_west_north)
    TextView mTvScoreWestNorth;
    //西北北
    @Bind(R.id.tv_score_west_north_north)
    TextView mTvScoreWestNorthNorth;

    /**
     * Filled only by showDescription. Without a description they keep whatever text the layout
     * gives them.
     */
    @Bind(R.id.tv_score_rule)
    TextView mTvScoreRule;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_number_2)
    TextView mTvNumber2;
    @Bind(R.id.tv_direction_des)
    TextView mTvDirectionDes;
    @Bind(R.id.tv_direction_des_2)
    TextView mTvDirectionDes2;

    /**
     * onCreate casts its params to LinearLayout.LayoutParams, so its parent in the layout has to
     * be a LinearLayout.
     */
    @Bind(R.id.layout_container)
    RelativeLayout mLayoutContainer;
    @Bind(R.id.iv_fx_title)
    ImageView mIvFxTitle;

    /**
     * Set to this in onCreate before the failure toast and the scroll listener use it.
     */
    Context mContext;
    /**
     * Null until onCreate reads the intent. Every helper below dereferences it, so none may run
     * until onCreate has confirmed it is non-null.
     */
    FXResult mResult;



    /**
     * Routes each entry by its direction key to the matching score text and tile. A key outside
     * the twelve cases is skipped, and when two entries share a key the later one wins. The loop
     * counts the argument but reads entries from mResult.getList(), so the argument is expected to
     * be that same list, as refreshView passes. For example, direction "north" with number 4 and
     * score 3 sets the north text to "4" and the north label to 北 followed by a red +3.
     */
    private void fillDirectionScores(List<FXRedirectResult> list) {
        if(list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            FXRedirectResult res = mResult.getList().get(i);
            switch (res.getDirection()) {
                case "north":
                    mTvScoreNorth.setText(res.getNumber() + "");
                    mItemNorthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("北", res.getScore()), res.getLabel());
                    break;
                case "east_north_north":
                    mTvScoreEastNorthNorth.setText(res.getNumber() + "");
                    mItemEastNorthNorthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("东北北", res.getScore()), res.getLabel());
                    break;
                case "east_north":
                    mTvScoreEastNorth.setText(res.getNumber() + "");
                    mItemEastNorthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("东北", res.getScore()), res.getLabel());
                    break;
                case "east":
                    mTvScoreEast.setText(res.getNumber() + "");
                    mItemEastView.setDirectionInfo(res.getDirection(), formatDirectionLabel("东", res.getScore()), res.getLabel());
                    break;
                case "east_south":
                    mTvScoreEastSouth.setText(res.getNumber() + "");
                    mItemEastSouthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("东南", res.getScore()), res.getLabel());
                    break;
                case "east_south_south":
                    mTvScoreEastSouthSouth.setText(res.getNumber() + "");
                    mItemEastSouthSouthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("东南南", res.getScore()), res.getLabel());
                    break;
                case "south":
                    mTvScoreSouth.setText(res.getNumber() + "");
                    mItemSouthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("南", res.getScore()), res.getLabel());
                    break;
                case "west_south_south":
                    mTvScoreWestSouthSouth.setText(res.getNumber() + "");
                    mItemWestSouthSouthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("西南南", res.getScore()), res.getLabel());
                    break;
                case "west_south":
                    mTvScoreWestSouth.setText(res.getNumber() + "");
                    mItemWestSouthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("西南", res.getScore()), res.getLabel());
                    break;
                case "west":
                    mTvScoreWest.setText(res.getNumber() + "");
                    mItemWestView.setDirectionInfo(res.getDirection(), formatDirectionLabel("西", res.getScore()), res.getLabel());
                    break;
                case "west_north":
                    mTvScoreWestNorth.setText(res.getNumber() + "");
                    mItemWestNorthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("西北", res.getScore()), res.getLabel());
                    break;
                case "west_north_north":
                    mTvScoreWestNorthNorth.setText(res.getNumber() + "");
                    mItemWestNorthNorthView.setDirectionInfo(res.getDirection(), formatDirectionLabel("西北北", res.getScore()), res.getLabel());
                    break;
            }
        }
    }

    /**
     * Puts result into the intent as a Parcelable under KEY_DATA, so FXResult must be parcelable
     * for the screen to receive it.
     */
    public static void start(Context context, FXResult result) {
        Intent intent = new Intent(context, FlyStarDetailActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, result);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * 给方位加分数
     */
    private String formatDirectionLabel(String direction, int score) {
        // Only positive scores get an explicit plus; negatives already carry a minus and zero
        // stays bare. So 3 gives "+3", 0 gives "0" and -2 gives "-2".
        String label = direction;
        String scoreLabel = (score > 0 ? "+" : "") + score;
        // The score sits inside an HTML font tag after a space, so the result is markup. For
        // example, 北 with score 3 becomes 北 <font color='#DB0045'>+3</font>.
        String colorLabel = " <font color='#DB0045'>" + scoreLabel + "</font>";//红色
        return label + colorLabel;
    }

    /**
     * In annual mode the title is a year number N, and the range runs from October of N-1 to
     * September of N, giving (N-1)年10月-N年9月. Natal mode, and a title that fails to parse as an
     * integer (the exception is swallowed), both return an empty string.
     */
    private String getYearRangeText(String year) {
        try {
            if(!isNatalChart()) {
                int year_int = Integer.valueOf(year);
                return (year_int - 1) + "年10月-" + year_int + "年9月";
            }
        } catch (Exception e) {

        }

        return "";
    }

    private String getBirthdayText() {
        // Uses getDaiXingBirthday unless it is null or empty, and falls back to the life number's
        // birthday. The chosen text is read as yyyyMMdd and shown as yyyy-MM-dd, followed by the
        // master code and 号人.
        String birthdayStr = TextUtils.isEmpty(mResult.getDaiXingBirthday()) ? mResult.getLife_number().birthday : mResult.getDaiXingBirthday();
        String birthday = DateUtil.formatDate(birthdayStr, "yyyyMMdd", "yyyy-MM-dd");
        String numberType = mResult.getMaster_code() + "号人";
        return birthday + " " + numberType;
    }

    private void refreshView() {
        setDirectionIcons();
        String topTitle = isNatalChart() ? "生日密码地图" : mResult.getTitle() + "年流年密码地图";
        // The natal subtitle is the birthday line. The annual subtitle is the year range, which is
        // empty when the title is not a number.
        String subTitle = isNatalChart() ? getBirthdayText() : getYearRangeText(mResult.getTitle());
        mTopDeltaView.bindFull(mResult.getLife_number(), isNatalChart() ? 3 : 7, false, topTitle, subTitle);

        fillDirectionScores(mResult.getList());

        showDescription(mResult.getFly_star_description());
    }

    /**
     * The back action finishes the screen. The other nav callback is deliberately empty.
     */
    private void setListeners() {
        mReportHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onPiListClicked() {
            }
        });


        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int left, int top, int oldl, int oldt) {
                //滑动距离
                int translatey = ScreenUtil.px2dip(mContext, top);
                int navAlPha = 0;

                // The scroll offset is first converted from pixels to dp, so the fade covers the
                // same distance on every density. It is then scaled by 10 and capped at 255, the
                // top of the alpha range. For example, 12 dp of scroll gives alpha 120, and 26 dp
                // or more gives 255, fully opaque.
                translatey = translatey * 10;

                if (translatey > 255) {
                    navAlPha = 255;
                } else {
                    navAlPha = translatey;
                }
                mReportHeaderNav.setNavBackgroundAlpha(navAlPha);
            }
        });
    }

    /**
     * Natal only when the title equals 本命 exactly; any other title, such as a year, counts as
     * annual.
     */
    private boolean isNatalChart() {//是否是本命地图
        return mResult.getTitle().equals("本命");
    }

    /**
     * The images are fixed per tile and do not depend on the result, so every tile shows its icon
     * even when the direction list is null or incomplete.
     */
    private void setDirectionIcons() {
        //北
        mItemNorthView.setBackgroundIcon(R.mipmap.ic_picture_star_north);
        //东北北
        mItemEastNorthNorthView.setBackgroundIcon(R.mipmap.ic_picture_star_east_north_north);
        //东北
        mItemEastNorthView.setBackgroundIcon(R.mipmap.ic_picture_star_east_north);
        //东
        mItemEastView.setBackgroundIcon(R.mipmap.ic_picture_star_east);
        //东南
        mItemEastSouthView.setBackgroundIcon(R.mipmap.ic_picture_star_east_south);
        //东南南
        mItemEastSouthSouthView.setBackgroundIcon(R.mipmap.ic_picture_star_east_south_south);
        //南
        mItemSouthView.setBackgroundIcon(R.mipmap.ic_picture_star_south);
        //西南南
        mItemWestSouthSouthView.setBackgroundIcon(R.mipmap.ic_picture_star_west_south_south);
        //西南
        mItemWestSouthView.setBackgroundIcon(R.mipmap.ic_picture_star_west_south);
        //西
        mItemWestView.setBackgroundIcon(R.mipmap.ic_picture_star_west);
        //西北
        mItemWestNorthView.setBackgroundIcon(R.mipmap.ic_picture_star_west_north);
        //西北北
        mItemWestNorthNorthView.setBackgroundIcon(R.mipmap.ic_picture_star_west_north_north);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fly_star_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding follows super.onCreate. Every required view must be findable by then, or the
        // binder throws.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;

        applyImmersion(false);

        setStatusBarHeight(mReportHeaderNav.getStatusBarView());

        // A missing extra gives null and takes the else branch: a centered toast and finish, with
        // no listeners attached and nothing filled.
        mResult = getIntent().getParcelableExtra(KEY_DATA);
        if(mResult != null) {
            mReportHeaderNav.hideFriendAndPiButtons();
            // Both modes pull the container up by dp20 pixels through a negative top margin.
            // Setting the params back below applies the change.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mLayoutContainer.getLayoutParams();

            if(isNatalChart()) {
                mReportHeaderNav.setTitle("本命方位图");
                mIvFxTitle.setImageResource(R.mipmap.ic_fx_detail_title_natel);
                lp.topMargin = -dp20;
            } else {
                mReportHeaderNav.setTitle("流年方位图");
                mIvFxTitle.setImageResource(R.mipmap.ic_fx_detail_title_year);
                lp.topMargin = -dp20;
            }
            mLayoutContainer.setLayoutParams(lp);


            // Listeners are attached before the content is filled; both depend on mResult, which
            // is non-null here.
            setListeners();
            refreshView();
        } else {
            ToastUtil.showCenter(mContext, "数据传输错误，请重试");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before the superclass tears the activity down.
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * 显示描述
     */
    private void showDescription(FXDescription desc) {
        // With no description the five text views are left untouched. Otherwise each gets one
        // field: the score rule, the positive and negative number labels, and two direction
        // labels.
        if(desc == null) {
            return;
        }

        mTvScoreRule.setText(desc.getScore_rule());
        mTvNumber.setText(desc.getPositive_number_label());
        mTvNumber2.setText(desc.getNegative_number_label());
        mTvDirectionDes.setText(desc.getDirection_label());
        mTvDirectionDes2.setText(desc.getDirection_other_label());
    }

}
