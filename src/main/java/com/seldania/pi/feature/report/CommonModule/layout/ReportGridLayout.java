/*
 * A FrameLayout that inflates the report grid layout into itself and binds its child views. It
 * sets up a two-column grid list that never scrolls by itself and is backed by a single
 * GridAdapter. Every constructor runs init first, so the views and the adapter exist before
 * setReportData is called. setReportData picks an item color, an icon resource and background,
 * text and visibility settings from a report id. It then sets the title and gives the list, color
 * and icon to the adapter. Settings applied by one call remain on the views until a later call's
 * branch overwrites them.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.report.RunningYear2020.ui.adapter.GridAdapter;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class ReportGridLayout extends FrameLayout {

    /**
     * The constructor's context is stored here and reused in init for the layout manager, the
     * divider color and the dp-to-pixel conversions.
     */
    Context context;

    /**
     * The view fields are filled by ButterKnife.bind in init and are null before it runs, so they
     * must not be touched from a constructor before init.
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler)
    AutoHeightRecyclerView mRecycler;
    @Bind(R.id.fl_title_layout)
    FrameLayout mFlTitleLayout;
    @Bind(R.id.tv_purchase_tip)
    TextView mTvPurchaseTip;
    @Bind(R.id.tv_purchase_tip_pre)
    TextView mTvPurchaseTipPre;
    @Bind(R.id.layout_recycler)
    LinearLayout mLayoutRecycler;

    /**
     * The adapter is created once in init and shared with mRecycler, and setReportData pushes
     * every data change through it.
     */
    GridAdapter adapter;

    /**
     * Each of the three constructors forwards to the matching FrameLayout constructor and then
     * calls init, so code and XML creation give the same view tree.
     */
    public ReportGridLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReportGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs the one-time setup. The order matters: inflate, then bind, then configure the list.
     * mRecycler is null until bind has run.
     */
    private void init(Context context) {
        this.context = context;
        // Inflating with this view as root and attaching to it puts the layout's children inside
        // this FrameLayout and returns this view. The following bind therefore fills this
        // instance's own fields.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_report_grid, this);
        ButterKnife.bind(view);
        // Two spans put items in two columns. Vertical scrolling is refused, so the list does not
        // scroll on its own and is moved by whatever scrolls this view.
        mRecycler.setLayoutManager(new GridLayoutManager(this.context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The divider color comes from a color resource, and the two sizes are 24dp and 20dp
        // converted to pixels for the running device, so spacing stays the same across screen
        // densities.
        mRecycler.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this.context, R.color.invite_record_divider),ScreenUtils.dp2px(this.context, 24),ScreenUtils.dp2px(this.context, 20),-1));
        // Assigning inside the call keeps the field and the list pointing at the same adapter
        // instance, which setReportData relies on.
        mRecycler.setAdapter(adapter = new GridAdapter());
    }

    /**
     * Chooses styling by exact, case-sensitive match on reportId. A null reportId makes the String
     * switch throw a NullPointerException before the title or data are set. An unknown id reaches
     * default: the views keep whatever styling they already had, and the adapter gets the two
     * starting values below.
     */
    public void setReportData(String title, List<String> data,String reportId){
        // These two values are used for any reportId that no branch matches. Branches that do not
        // assign iconRes, such as the 11-20xx ones, also keep this icon.
        int itemColor = Color.parseColor("#4A4A4A");
        int iconRes = R.drawable.ic_grid_background_res;
        switch (reportId){
            // The ids 11-2020, 11-2021 and 11-2022 run identical steps. All three use the red item
            // color, the 11_2020 backgrounds and the default icon.
            case "11-2020":
                itemColor = Color.parseColor("#CB3727");
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_11_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            // The 12-20xx ids and the 14-20xx ids below all share the brown item color and the
            // 12_2020 icon and backgrounds. Changing the look of one of these ids means editing
            // every copy.
            case "12-2020":
                itemColor = Color.parseColor("#4B210B");
                iconRes = R.drawable.ic_report_grid_icon_res_12_2020;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_12_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_12_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "11-2021":
                itemColor = Color.parseColor("#CB3727");
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_11_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "12-2021":
                itemColor = Color.parseColor("#4B210B");
                iconRes = R.drawable.ic_report_grid_icon_res_12_2020;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_12_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_12_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "11-2022":
                itemColor = Color.parseColor("#CB3727");
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_11_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "12-2022":
                itemColor = Color.parseColor("#4B210B");
                iconRes = R.drawable.ic_report_grid_icon_res_12_2020;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_12_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_12_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "14-2020":
                itemColor = Color.parseColor("#4B210B");
                iconRes = R.drawable.ic_report_grid_icon_res_12_2020;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_12_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_12_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "14-2021":
                itemColor = Color.parseColor("#4B210B");
                iconRes = R.drawable.ic_report_grid_icon_res_12_2020;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_12_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_12_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "14-2022":
                itemColor = Color.parseColor("#4B210B");
                iconRes = R.drawable.ic_report_grid_icon_res_12_2020;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_12_2020);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_12_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            // Id 15 has its own item color, icon and title background but reuses the 11_2020 list
            // background, as do the rms001, rml001, prt001, pea001 and pde001 branches.
            case "15":
                itemColor = Color.parseColor("#454F9F");
                iconRes = R.drawable.ic_report_grid_icon_res_15;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_15);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            // rms001, rml001 and prt001 are the only branches that hide mTvPurchaseTip. No branch
            // sets it visible again, so once one of these ids is applied, the tip stays hidden for
            // the life of this view.
            case "rms001":
                itemColor = Color.parseColor("#265BC0");
                iconRes = R.drawable.ic_report_grid_icon_res_rms001;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_rms001);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mTvPurchaseTip.setVisibility(GONE);
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "rml001":
                itemColor = Color.parseColor("#265BC0");
                iconRes = R.drawable.ic_report_grid_icon_res_rml001;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_rml001);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mTvPurchaseTip.setVisibility(GONE);
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "prt001":
                itemColor = Color.parseColor("#4B210B");
                iconRes = R.drawable.ic_report_grid_icon_res_prt001;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_prt001);
                // This is the only branch that sets the title's text color. A later call with
                // another id keeps this color on the title.
                mTvTitle.setTextColor(Color.parseColor("#A76121"));
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mTvPurchaseTip.setVisibility(GONE);
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            case "pea001":
                itemColor = Color.parseColor("#4C2CAF");
                iconRes = R.drawable.ic_report_grid_icon_res_pea001;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_pea001);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            // pde001 is the only branch that makes mTvPurchaseTipPre visible. Every other named
            // branch hides it, and an unknown id leaves its state as it was.
            case "pde001":
                itemColor = Color.parseColor("#4C2CAF");
                iconRes = R.drawable.ic_report_grid_icon_res_pde001;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_pde001);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_11_2020);
                mTvPurchaseTip.setTextColor(Color.parseColor("#787878"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                mTvPurchaseTipPre.setVisibility(VISIBLE);
                break;
            // Id 10 is the only branch with its own list background, a purchase-tip color other
            // than #787878 and a title frame color other than white. Switching from 10 to another
            // named id resets the tip color and the frame color, because every named branch sets
            // both.
            case "10":
                itemColor = Color.parseColor("#E8E2FF");
                iconRes = R.drawable.ic_report_grid_icon_res_10;
                mTvTitle.setBackgroundResource(R.drawable.bg_report_grid_tv_title_10);
                mLayoutRecycler.setBackgroundResource(R.drawable.bg_report_grid_layout_recycler_10);
                mTvPurchaseTip.setTextColor(Color.parseColor("#989AC8"));
                mFlTitleLayout.setBackgroundColor(Color.parseColor("#2D2D4B"));
                mTvPurchaseTipPre.setVisibility(GONE);
                break;
            // No view is changed here, so styling from an earlier call or from the layout file
            // stays as it was.
            default:
                break;
        }
        // The title and the data are applied after the switch for every reportId, including
        // unknown ones.
        mTvTitle.setText(title);
        // The adapter receives the list together with the color and icon chosen above. For
        // example, reportId "15" sends #454F9F and the 15 icon, while "11-2021" sends #CB3727 and
        // the default icon.
        adapter.setData(data, itemColor, iconRes);
    }
}
