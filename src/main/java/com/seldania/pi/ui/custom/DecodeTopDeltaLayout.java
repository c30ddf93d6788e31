/*
 * Builds the header of the decode screen: it inflates its own layout, binds child views, and fills
 * them from a CodeMainReportEntity passed to setData. setData must run before taps do anything,
 * because each click handler either checks the stored report and returns early while it is null,
 * or reads it when tapped. Each tap on a code, digit, grid cell or element icon ends in
 * showPopupDescription, which loads one description string into the single shared PopupMenuView
 * and shows it beside a view. showCodeDescription and showBirthdayInfo swap which of the
 * description line and the birthday row is visible, and setData leaves the birthday row showing.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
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
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.callback2.ViewClickListener;
import com.seldania.pi.data.model.CodeMainReportEntity;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.ui.adapter.DecodeUnionCodeAdapter;
import com.seldania.pi.util.MarginDecoration;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.kareluo.ui.PopupMenuView;

/**
 *     Desc:     自定义view 密码页面顶部
 */
public class DecodeTopDeltaLayout extends RelativeLayout {
    @Bind(R.id.tv_master_code)
    TextView            mTvMainCode;    //度码
    @Bind(R.id.tv_outward_code)
    TextView            mTvOutCode;     //外码
    @Bind(R.id.tv_inward_code)
    TextView            mTvInnerCode;   //内码
    @Bind(R.id.ll_person_characteristic_code)
    LinearLayout        mLlCharacteristicCode;//特征码
    @Bind(R.id.tv_master_code_description)
    TextView            mTvCodeDescription;//解码标签
    @Bind(R.id.ll_birthday)
    LinearLayout        mLlBirthday;
    @Bind(R.id.tv_birthday)
    TextView            mTvBirthday;
    @Bind(R.id.ll_missing_code)
    LinearLayout        mLlMissingCode;//所有缺的码
    @Bind(R.id.invincible_contacts_nickname)
    TextView            mTvNickname;//姓名，如果备注不为空则显示备注
    @Bind(R.id.iv_common_five_element)
    ImageView           ivElement;//五行
    @Bind(R.id.decode_top_matrix_layout)
    ConstraintLayout    containerDecode;
    @Bind(R.id.matrix_layout)
    ReportHeadLayout    mReportNumberLayout;
    @Bind(R.id.tv_master_code_m)
    TextView            mTvMasterCode;
    //快捷入口
    @Bind(R.id.kongkim)
    FastEnterKongKimView mFastEnterView;
    /**
     * Last report given to setData and null until then; click paths read this field at tap time,
     * not when their listener was built.
     */
    CodeMainReportEntity report;
    /**
     * Created once in initView and reused for every popup, so each show replaces the previous menu
     * contents.
     */
    PopupMenuView        popupMenu;
    Context              context;
    @Bind(R.id.rv_union_code)
    AutoHeightRecyclerView   unionCodeRecycler;
    private DecodeUnionCodeAdapter unionCodeAdapter;
    GridLayoutManager              layoutManager;
    public DecodeTopDeltaLayout(Context context) {
        super(context);
        initView(context);
    }

    public DecodeTopDeltaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DecodeTopDeltaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so ButterKnife binds the annotated fields against it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_widget_layout, this);
        ButterKnife.bind(view);
        this.context = context;
        popupMenu = new PopupMenuView(context, R.layout.layout_popup_menu);
        // Needs the bound unionCodeRecycler and the context field set just above; calling it
        // earlier would reach unbound views or a null context.
        initUnionCodeList();
        mFastEnterView.setData(1);


    }

    /**
     * 初始化连接码列表
     */
    private void initUnionCodeList() {
        // Four columns, so the twelve values from buildLifeNumberList lay out as three rows of
        // four.
        layoutManager = new GridLayoutManager(context, 4);
        // Only the last of the four margins is nonzero: 15dp converted to pixels for the screen
        // density.
        MarginDecoration marginDecoration = new MarginDecoration(0, 0, 0, ScreenUtil.dip2px(context, 15));
        unionCodeRecycler.addItemDecoration(marginDecoration);
        unionCodeRecycler.setLayoutManager(layoutManager);
        unionCodeAdapter = new DecodeUnionCodeAdapter(new DecodeUnionCodeAdapter.OnUnionCodeClickListener() {
            @Override
            public void onItemClick(View view, String des) {
                // The adapter exists before setData, so a tap before any report is loaded is
                // ignored; des is the key into union_code_des_map.
                if (report == null)
                    return;
                showPopupDescription(view, report.union_code_des_map.get(des), false);

            }
        });
        unionCodeRecycler.setAdapter(unionCodeAdapter);
    }

    public void setData(CodeMainReportEntity report) {

        // 设置可点击数字
        List<Integer> dataList = buildLifeNumberList(report.life_number);
        // The adapter gets the values before this.report is assigned, which works because its
        // click callback reads the field only when tapped.
        unionCodeAdapter.setUnionCodes(dataList);

        //宫位引导
        this.report = report;
        mReportNumberLayout.showIcon();
        // Hands over the whole life_number together with the constant 3 and the tv_decode_head
        // string.
        mReportNumberLayout.refreshGuide(report.life_number, 3, App.getInstance().getString(R.string.tv_decode_head));
        mReportNumberLayout.setListener(new ReportHeadLayout.CodeClickListener() {
            @Override
            public void onCodeClick(View view, String strTag) {
                if (DecodeTopDeltaLayout.this.report == null)
                    return;

                switch (strTag) {
                    case "I":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.life_number_description_map.get("i"), false);

                        break;
                    case "J":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.life_number_description_map.get("j"), false);

                        break;
                    case "K":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.life_number_description_map.get("k"), false);

                        break;
                    case "L":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.life_number_description_map.get("l"), false);

                        break;

                    case "M":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.life_number_description_map.get("m"), false);

                        break;
                    case "N":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.life_number_description_map.get("n"), false);

                        break;
                    case "O":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.life_number_description_map.get("o"), false);

                        break;
                    case "DP":
                        showPopupDescription(view, DecodeTopDeltaLayout.this.report.prompt, true);
                        break;
                }
            }
        });

        // The row is cleared and rebuilt on every setData, so repeated calls do not stack old
        // digits.
        addCharacteristicCodeViews(report.characteristic_code);

        // Shows the note when it is non-empty, otherwise the nickname.
        mTvNickname.setText(TextUtils.isEmpty(report.note) ? report.nickname : report.note);

        // 换行符转换为HTML换行
        String realLabel = report.label.replaceAll("\r\n","<br/>");
        realLabel = realLabel.replaceAll("\n","<br/>");
        report.label = realLabel;
        // The description line gets the formatted master code here, but showBirthdayInfo below
        // hides it until showCodeDescription is called.
        mTvCodeDescription.setText(String.format(App.getInstance().getString(R.string.tv_master), String.valueOf(report.master_code)));
        mTvMasterCode.setText(String.format(App.getInstance().getString(R.string.tv_master), String.valueOf(report.master_code)));

        mTvBirthday.setText(DateUtil.formatDate(report.life_number.birthday, "yyyyMMdd", "yyyy-MM-dd"));

        // Sets the initial state: birthday row visible, description line gone.
        showBirthdayInfo();
        mTvMainCode.setText(String.valueOf(report.master_code));
        mTvOutCode.setText(String.valueOf(report.outward));
        mTvInnerCode.setText(String.valueOf(report.inward));
        addMissingCodeViews(report.missing_code);
        String wood = App.getInstance().getString(R.string.wood);
        String fire = App.getInstance().getString(R.string.fire);
        String gold = App.getInstance().getString(R.string.gold);
        String water = App.getInstance().getString(R.string.water);
        String earth = App.getInstance().getString(R.string.earth);
        // five_elements is compared with localized resource strings, so the match follows the
        // app's language; if none of the five matches, the icon keeps its previous image.
        if (report.five_elements.equals(wood)) {
            ivElement.setImageResource(R.mipmap.wood_pic);
        } else if (report.five_elements.equals(fire)) {
            ivElement.setImageResource(R.mipmap.fire_pic);
        } else if (report.five_elements.equals(gold)) {
            ivElement.setImageResource(R.mipmap.gold_pic);
        } else if (report.five_elements.equals(water)) {
            ivElement.setImageResource(R.mipmap.water_pic);
        } else if (report.five_elements.equals(earth)) {
            ivElement.setImageResource(R.mipmap.earth_pic);
        }

    }



    /**
     * Each code has two tappable ids, the value and its description, and both open the same popup
     * anchored on the value view rather than on the one tapped.
     */
    @OnClick({R.id.tv_master_code, R.id.tv_main_code_description, R.id.tv_inward_code, R.id.tv_inward_code_description, R.id.tv_outward_code, R.id.tv_outward_code_description, R.id.iv_common_five_element, R.id.iv_five_element})
    public void onMainCodeClick(View view) {
        if (this.report == null)
            return;

        switch (view.getId()) {
            case R.id.tv_master_code:
            case R.id.tv_main_code_description:
                showPopupDescription(mTvMainCode, report.master_code_description, false);

                break;
            case R.id.tv_outward_code:
            case R.id.tv_outward_code_description:
                showPopupDescription(mTvOutCode, report.outward_code_description, false);

                break;
            case R.id.tv_inward_code:
            case R.id.tv_inward_code_description:
                showPopupDescription(mTvInnerCode, report.inward_code_description, false);

                break;
            case R.id.iv_common_five_element:
            case R.id.iv_five_element:
                showPopupDescription(ivElement, report.five_elements_description, false);

                break;
        }
    }

    private void addCharacteristicCodeViews(String characteristic_code) {
        mLlCharacteristicCode.removeAllViews();

        // One TextView per character, e.g. "258" gives three views showing 2, 5 and 8, each at
        // 16sp with 7dp padding on both sides.
        char[] chars = characteristic_code.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            TextView textView = new TextView(context);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#8F6CFC"));
            textView.setText(String.valueOf(ch));
            textView.setPadding(ScreenUtil.dip2px(context, 7), 0, ScreenUtil.dip2px(context, 7), 0);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to the GrowingIO agent before the popup opens.
                    VdsAgent.onClick(this, v);
                    // ch is a fresh local per iteration, so each view looks up its own character
                    // as a one-letter key; report is read at tap time.
                    showPopupDescription(v, report.characteristic_code_des_map.get(String.valueOf(ch)), false);
                }
            });

            mLlCharacteristicCode.addView(textView);
        }
    }

    private void addMissingCodeViews(String missing_code) {
        // Same construction as the characteristic row, but in another color and with lookups in
        // missing_code_des_map; an empty string leaves the row empty.
        mLlMissingCode.removeAllViews();

        for (int i = 0; i < missing_code.length(); i++) {
            char ch = missing_code.charAt(i);

            TextView textView = new TextView(context);
            textView.setTextSize(16);
            textView.setTextColor(Color.parseColor("#FFB09B"));
            textView.setText(String.valueOf(ch));
            textView.setPadding(ScreenUtil.dip2px(context, 7), 0, ScreenUtil.dip2px(context, 7), 0);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showPopupDescription(v, report.missing_code_des_map.get(String.valueOf(ch)), false);
                }
            });
            mLlMissingCode.addView(textView);
        }
    }

    /**
     * 返回12宫各个数字的列表
     */
    private List<Integer> buildLifeNumberList(LifeNumberEntity life_number) {

        // Always twelve entries, added in this fixed order as four groups of three; reordering
        // these lines reorders the values handed to the adapter.
        List<Integer> result = new ArrayList<>();
        result.add(life_number.ijm);
        result.add(life_number.kln);
        result.add(life_number.mno);

        result.add(life_number.imx);
        result.add(life_number.jmw);
        result.add(life_number.xws);

        result.add(life_number.knv);
        result.add(life_number.lnu);
        result.add(life_number.vut);

        result.add(life_number.mop);
        result.add(life_number.noq);
        result.add(life_number.qpr);


        return result;
    }

    /**
     * 显示解码描述
     */
    public void showCodeDescription() {
        mTvCodeDescription.setVisibility(VISIBLE);
        // Each visibility change is mirrored to VdsAgent so the analytics SDK sees it.
        VdsAgent.onSetViewVisibility(mTvCodeDescription, VISIBLE);
        mLlBirthday.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mLlBirthday, GONE);

    }

    public void showLabelDescription() {
        if (report == null)
            return;
        // Relies on setData having turned the label's line breaks into <br/> tags, since
        // Html.fromHtml treats plain newlines as spaces.
        mTvCodeDescription.setText(Html.fromHtml(report.label));
    }

    /**
     * 显示生日
     */
    public void showBirthdayInfo() {
        mTvCodeDescription.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mTvCodeDescription, GONE);
        mLlBirthday.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mLlBirthday, VISIBLE);
    }

    /**
     * masterCode解码
     */
    public void showMasterCodeDescription() {
        if (report == null)
            return;
        // Restores the same master code text setData first put on the description line, e.g. after
        // showLabelDescription replaced it.
        mTvCodeDescription.setText(String.format(App.getInstance().getString(R.string.tv_master), String.valueOf(report.master_code)));
    }

    /**
     * 显示描述弹窗
     */
    private void showPopupDescription(View v, String desc, boolean isUp) {
        // Null or empty text becomes an empty string, so the formatter and Html.fromHtml get a
        // non-null value and an empty popup is shown.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }

        // A fresh one-item menu is built on each call and inflated into the shared popup.
        MenuBuilder builder = new MenuBuilder(context);
        builder.add(Html.fromHtml(TarotUtils.formatHighlightText(desc)));

        // The first two site values default to 3 and 0; isUp swaps them to 0 and 3, and only the
        // "DP" tag passes true. The last two stay 1 and 2.
        int i = 3, j = 0;
        if (isUp) {
            i = 0;
            j = 3;
        }
        popupMenu.setSites(i, j, 1, 2);
        popupMenu.inflate(builder);
        popupMenu.show(v);

    }

    public ConstraintLayout getDecodeLayout() {
        return containerDecode;
    }

    public ReportHeadLayout getReportHead() {
        return mReportNumberLayout;
    }

    /**
     * 设置监听
     */
    public void setViewClickListener(ViewClickListener viewClickListener) {
        // Skips the call when the bound view is null.
        if (mFastEnterView != null)
            mFastEnterView.setViewClickListener(viewClickListener);
    }
}
