/*
 * Shows the header of a purchase screen for one report, picking one of several prebuilt blocks by
 * the report's type string. Each constructor inflates item_purchase_top_layout into the view
 * itself and binds its children into the fields, so setData can be called any time after
 * construction. setData first sets a background chosen by TarotUtils, then a switch shows and
 * fills the block for that type. Last, when SessionManager's isHuawei() is true, it rewrites
 * certain phrases in the shown report name and title. Every visibility change is mirrored to
 * VdsAgent.onSetViewVisibility right after it.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.utils.ScreenUtil;

public class PurchaseTopLayout extends RelativeLayout {

    /**
     * Takes the per-type background set at the start of setData; the other fields are the
     * alternative header blocks and their texts.
     */
    @Bind(R.id.container_layout)
    RelativeLayout mContainerLayout;

    @Bind(R.id.tv_report_title)
    TextView mTvReportTitle;

    @Bind(R.id.report_title_layout)
    LinearLayout mReportTitleLayout;

    @Bind(R.id.tv_nickname)
    TextView mTvNickname;

    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;

    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;

    @Bind(R.id.top_other_view)
    LinearLayout mTopOtherView;

    @Bind(R.id.top_lover_view)
    LinearLayout mTopLoverView;

    @Bind(R.id.tv_lover_title)
    TextView mTvLoverTitle;

    @Bind(R.id.tv_left_label1)
    TextView mTvLeftLabel1;

    @Bind(R.id.tv_left_label2)
    TextView mTvLeftLabel2;

    @Bind(R.id.tv_left_label3)
    TextView mTvLeftLabel3;

    @Bind(R.id.tv_right_label1)
    TextView mTvRightLabel1;

    @Bind(R.id.tv_right_label2)
    TextView mTvRightLabel2;

    @Bind(R.id.tv_right_label3)
    TextView mTvRightLabel3;

    @Bind(R.id.top_tarot_view)
    LinearLayout mTopTarotView;

    @Bind(R.id.tv_heart_test_title)
    TextView mTvHeartTestTitle;

    @Bind(R.id.tv_tarot_report_title)
    TextView mTvtarotReportTitle;

    @Bind(R.id.tv_tarot_report_name)
    TextView mTvTarotReportName;

    @Bind(R.id.top_fly_view)
    LinearLayout mTopFlyView;

    @Bind(R.id.tv_fly_report_title)
    TextView mTvFlyReportTitle;

    @Bind(R.id.tv_fly_nickname)
    TextView mTvFlyNickname;

    @Bind(R.id.tv_fly_birthday)
    TextView mTvFlyBirthday;

    @Bind(R.id.tv_fly_master_code)
    TextView mTvFlyMasterCode;

    /**
     * Every constructor ends in initView, so the children are inflated and bound whether the view
     * is built in code or from XML.
     */
    public PurchaseTopLayout(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    public PurchaseTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public PurchaseTopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this RelativeLayout. The
     * bind call then fills the annotated fields, and setData relies on all of them being non-null.
     */
    private void initView(Context context){
        View view = RelativeLayout.inflate(context, R.layout.item_purchase_top_layout, this);
        ButterKnife.bind(this,view);
    }

    /**
     * data and its report type must be non-null: the type goes to TarotUtils and then to a String
     * switch, which throws NullPointerException on null. Only the views touched by the chosen
     * branch change visibility or text; the rest keep what the layout or an earlier call gave
     * them.
     */
    public void setData(UserSimpleReportDataEntity data) {

        mContainerLayout.setBackgroundResource(TarotUtils.getIconResId(data.getReportType()));

        switch (data.getReportType()) {

            case "pt":
            case "cp001":
                mTvHeartTestTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvHeartTestTitle, View.VISIBLE);
                mTvHeartTestTitle.setText(data.getReportName());
                break;
            case "fsg":
                mTopFlyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTopFlyView, View.VISIBLE);
                mTvFlyReportTitle.setText(data.getReportName());
                mTvFlyNickname.setText(data.getNickname());
                // This uses the intrinsic-bounds variant, so unlike the two-person branch the icon
                // needs no bounds set beforehand.
                mTvFlyNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, TarotUtils.getIconDrawable(data.getGender()), null);
                mTvFlyBirthday.setText(data.getBirthday());
                mTvFlyMasterCode.setText(String.format(App.getInstance().getString(R.string.tv_master_code2), String.valueOf(data.getMasterCode())));
                break;

            // Two-person reports: each side shows a name with a sex icon, then either a birthday
            // or a master code in labels 2 and 3.
            case "rms":
            case "rml":
                mTopOtherView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTopOtherView, View.GONE);
                mTopLoverView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTopLoverView, View.VISIBLE);
                mTvLoverTitle.setText(data.getReportTitle());
                mTvLeftLabel1.setText(data.getOnePeopleName());
                mTvLeftLabel1.setCompoundDrawables(null, null, getSexIcon(data.getOnePeopleSex()), null);
                // Value and caption swap places between the two cases. With no birthday, label 2
                // holds the master code and label 3 its caption; with a birthday, label 2 holds
                // the caption and label 3 the date. TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(data.getOnePeopleBirthday())) {
                    mTvLeftLabel2.setText(data.getOnePeopleMasterCode());
                    mTvLeftLabel3.setText(R.string.order_master_code);
                } else {
                    mTvLeftLabel2.setText(R.string.string_label_birthday);
                    mTvLeftLabel3.setText(data.getOnePeopleBirthday());
                }
                mTvRightLabel1.setText(data.getSecondPeopleName());
                mTvRightLabel1.setCompoundDrawables(null, null, getSexIcon(data.getSecondPeopleSex()), null);
                // The second person is checked on its own, so one side may show a birthday while
                // the other shows a master code.
                if (TextUtils.isEmpty(data.getSecondPeopleBirthday())) {
                    mTvRightLabel2.setText(data.getSecondPeopleMasterCode());
                    mTvRightLabel3.setText(R.string.order_master_code);
                } else {
                    mTvRightLabel2.setText(R.string.string_label_birthday);
                    mTvRightLabel3.setText(data.getSecondPeopleBirthday());
                }
                break;

            case "tarot"://塔罗牌
                mTopTarotView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTopTarotView, View.VISIBLE);
                mTvtarotReportTitle.setText(data.getReportTitle());
                mTvTarotReportName.setText(data.getReportName());
                 // Under isHuawei(), a title containing the phrase is shown with every occurrence
                 // replaced; a null report title throws here.
                 if(SessionManager.getInstance().isHuawei()){
                    if(data.getReportTitle().indexOf("塔罗报告") != -1){
                        String reportTitle=data.getReportTitle().replace("塔罗报告","天使卡报告");
                        mTvtarotReportTitle.setText(reportTitle);
                    }
                }
                break;

            case "tlny":
                mTopTarotView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTopTarotView, View.VISIBLE);
                mTvtarotReportTitle.setText(data.getReportTitle());
                // The name line starts as the card type description, but the substitutions below
                // build from getReportName, so any match shows the rewritten report name instead.
                mTvTarotReportName.setText(data.getCardTypeDes());

                 // These are separate ifs, and each starts from the unmodified getter value, so
                 // their changes do not add up. For a name containing both a year phrase and 财运运势,
                 // the last matching setText wins and shows only that one substitution.
                 if(SessionManager.getInstance().isHuawei()){
                    if(data.getReportName().indexOf("2020年全年运势") != -1){
                        String reportTitle=data.getReportName().replace("2020年全年运势","2020年全年解读");
                        mTvTarotReportName.setText(reportTitle);
                    }
                    if(data.getReportName().indexOf("2021年全年运势") != -1){
                        String reportTitle=data.getReportName().replace("2021年全年运势","2021年全年解读");
                        mTvTarotReportName.setText(reportTitle);
                    }
                    if(data.getReportTitle().indexOf("塔罗报告") != -1){
                        String reportTitle=data.getReportTitle().replace("塔罗报告","天使卡报告");
                        mTvtarotReportTitle.setText(reportTitle);
                    }
                    if(data.getReportName().indexOf("财运运势")!= -1){
                        String reportTitle=data.getReportName().replace("财运运势","财富");
                        mTvTarotReportName.setText(reportTitle);
                    }

                    if(data.getReportTitle().indexOf("财运运势")!= -1){
                        String reportTitle=data.getReportTitle().replace("财运运势","财富");
                        mTvtarotReportTitle.setText(reportTitle);
                    }
                }
                break;
            case "blessing001":
                mTvHeartTestTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTvHeartTestTitle, View.VISIBLE);
                // The two bless values are summed, so 30 and 20 give the text 兑换50祝福值.
                int costBless = data.getPaiZhiBlessValue() + data.getPaiBiBlessValue();
                mTvHeartTestTitle.setText("兑换" + costBless + "祝福值");
                break;
            case "tlms":
                mTopTarotView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTopTarotView, View.VISIBLE);
                mTvtarotReportTitle.setText(data.getReportTitle());
                // 15 dp is converted to pixels and applied on both sides of the title. The title
                // is the only tarot text left, because the name view is hidden.
                int margin = ScreenUtil.dip2px(App.getInstance(), 15.0F);
                mTvtarotReportTitle.setPadding(margin, 0, margin, 0);
                mTvTarotReportName.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvTarotReportName, View.GONE);
                break;
            // These reports get only the background from setData's first step; no block is shown.
            case "code":
                break;
            default://其他的类型

                mTopOtherView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mTopOtherView, View.VISIBLE);
                mTopLoverView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTopLoverView, View.GONE);
                // With no birthday, the title layout is hidden and one master-code line combines
                // nickname and code. Otherwise the title layout shows nickname and birthday, and
                // the master-code line is hidden.
                if (TextUtils.isEmpty(data.getBirthday())) {
                    mReportTitleLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mReportTitleLayout, View.GONE);
                    mTvMasterCode.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTvMasterCode, View.VISIBLE);
                    mTvReportTitle.setText(data.getReportTitle());
                    String nickname = data.getNickname();
                    // A nickname over 16 chars is cut to its first 16 plus "...", so 20 chars
                    // become 19. A null nickname throws here.
                    if (nickname.length() > 16) { //截取并添加...
                        nickname = nickname.substring(0, 16) + "...";
                    }
                    mTvMasterCode.setText(String.format(App.getInstance().getString(R.string.main_test_result_mastar_code), nickname, String.valueOf(data.getMasterCode())));
                } else {
                    mReportTitleLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mReportTitleLayout, View.VISIBLE);
                    mTvMasterCode.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mTvMasterCode, View.GONE);
                    mTvReportTitle.setText(data.getReportTitle());
                    mTvNickname.setText(data.getNickname());
                    mTvBirthday.setText(data.getBirthday());
                }
                break;
        }

        // Runs after every branch, including code. Within each chain only the first phrase found
        // is replaced, and the result is written to both name views whether or not they are
        // visible. getReportName and getReportTitle must be non-null here.
        if(SessionManager.getInstance().isHuawei()){
            if (data.getReportName().indexOf("全年运势大揭秘")!= -1){
                String reportTitle=data.getReportName().replace("全年运势大揭秘","年个人流年解析");
                mTvHeartTestTitle.setText(reportTitle);
                mTvTarotReportName.setText(reportTitle);
            }else if (data.getReportName().indexOf("年个人财运解析")!= -1){
                String reportTitle=data.getReportName().replace("年个人财运解析","年个人财富解析");
                mTvHeartTestTitle.setText(reportTitle);
                mTvTarotReportName.setText(reportTitle);
            }else if (data.getReportName().indexOf("年个人工作运势")!= -1){
                String reportTitle=data.getReportName().replace("年个人工作运势","年个人工作解析");
                mTvHeartTestTitle.setText(reportTitle);
                mTvTarotReportName.setText(reportTitle);
            }

            // This chain only updates mTvReportTitle, overwriting what the default branch set.
            if (data.getReportTitle().indexOf("全年运势大揭秘")!= -1){
                String reportTitle=data.getReportTitle().replace("全年运势大揭秘","年个人流年解析");
                mTvReportTitle.setText(reportTitle);
            }else if (data.getReportTitle().indexOf("年个人财运解析")!= -1){
                String reportTitle=data.getReportTitle().replace("年个人财运解析","年个人财富解析");
                mTvReportTitle.setText(reportTitle);
            }else if (data.getReportTitle().indexOf("年个人工作运势")!= -1){
                String reportTitle=data.getReportTitle().replace("年个人工作运势","年个人工作解析");
                mTvReportTitle.setText(reportTitle);
            }
        }
    }

    private Drawable getSexIcon(int sex) {
        int iconId;

        // Sex 2 picks the female icon; any other value, including 0, picks the male one.
        if (sex == 2) {
            iconId = R.drawable.icon_female;
        } else {
            iconId = R.drawable.icon_male;
        }
        Drawable drawable = getResources().getDrawable(iconId);
        // setCompoundDrawables draws at the drawable's current bounds, which are empty on a fresh
        // drawable. Setting them to the minimum size makes the icon show at its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

}
