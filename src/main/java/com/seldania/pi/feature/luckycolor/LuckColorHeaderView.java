/*
 * Header view for the lucky-color screen, showing the user's profile, a delta layout, a
 * seven-column date row and an optional home-page label. initView inflates the layout, binds the
 * views and connects a DateNavAdapter to dateList. It also wraps the outer NavListener, so every
 * date pick first records that date's full_data in currentDate. Callers set the listeners, feed
 * the dates through setCalendarNavData and fill the profile through bindEntity. setNavListener
 * must be called before the user can tap a date or the home label, because both forwarding calls
 * use navListener directly.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.data.model.LuckyColorDate;
import com.seldania.pi.data.model.LuckyColorMainEntity;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LuckColorHeaderView extends FrameLayout {

    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;
    @Bind(R.id.dl_delta)
    LuckyColorDeltaLayout mDlDelta;
    @Bind(R.id.date_recycler)
    AutoHeightRecyclerView mDateRecycler;
    /**
     * The same list object is given to dateNavAdapter. setCalendarNavData refills it in place and
     * never replaces it.
     */
    List<LuckyColorDate> dateList = new ArrayList<>();
    DateNavAdapter dateNavAdapter;
    Context context;

    /**
     * Stored by bindEntity and passed to the avatar pop-up menu.
     */
    String popSource;
    @Bind(R.id.ll_home_page_show)
    LinearLayout mLayoutHomePageShow;
    @Bind(R.id.tv_home_label_tag)
    TextView mTvHomeLabelTag;
    @Bind(R.id.btn_home_label)
    LinearLayout mBtnHomeLabel;

    DateNavAdapter.NavListener navListener;

    /**
     * The full_data of the chosen date. It is set to the first date on load and updated on every
     * tap.
     */
    String currentDate;

    public LuckColorHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LuckColorHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LuckColorHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_luck_color_header, this);
        // inflate with this as root returns the header itself, so the @Bind fields on this view
        // are filled.
        ButterKnife.bind(view);
        // Seven columns with scrolling turned off in both directions keep the date row fixed. The
        // AutoHeightRecyclerView sizes itself to its rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 7) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mDateRecycler.setLayoutManager(layoutManager);
        dateNavAdapter = new DateNavAdapter(dateList, new DateNavAdapter.NavListener() {
            @Override
            public void onDateSelected(LuckyColorDate date) {
                currentDate = date.full_data;
                navListener.onDateSelected(date);
            }

            @Override
            public void onHomeLabelClick() {
            }
        });
        mDateRecycler.setAdapter(dateNavAdapter);
        mBtnHomeLabel.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                navListener.onHomeLabelClick();
            }
        });
    }

    public String getCurrentDate() {
        return currentDate;
    }

    // 获取幸运颜色顶部标签在屏幕的定位
    public int[] getTagInWindowLocation() {
        // location[0] is the x and location[1] is the y of the label button's top-left corner, in
        // screen pixels.
        int[] location = new int[2];
        mBtnHomeLabel.getLocationOnScreen(location);
        return location;
    }

    /**
     * Opens the avatar pop-up with popSource and quickAvatarCallback. Both stay null until
     * bindEntity and setQuickAvatarListener have run.
     */
    @OnClick({R.id.iv_avatar})
    public void onBtnClick(View view) {

        switch (view.getId()) {
            case R.id.iv_avatar:
                PopViewUtil.showPopMenu(context, popSource, R.layout.pop_menu_luck_color_avatar, mIvAvatar, quickAvatarCallback);
                break;
        }
    }

    /**
     * A null or empty list is ignored and keeps the current dates. Otherwise the first entry is
     * flagged selected before the copy, so it shows highlighted and becomes currentDate. For
     * example, for a week whose first date has full_data X, currentDate becomes X.
     */
    public void setCalendarNavData(List<LuckyColorDate> list) {

        if (list != null && list.size() > 0) {
            list.get(0).isSelected = true;
            dateList.clear();
            dateList.addAll(list);
            dateNavAdapter.notifyDataSetChanged();
            currentDate = list.get(0).full_data;
        }
    }

    public boolean isCalendarNavEmpty() {
        return dateList == null || dateList.size() <= 0;
    }

    /**
     * Types 1 to 5 each set their own label text and show the label block. Any other value, 0
     * included, hides it with GONE. The VdsAgent call reports the same visibility change to the
     * instrumentation library.
     */
    public void setHomeTagType(int type) {
        switch (type) {
            case 1:
                mTvHomeLabelTag.setText("财运");
                mLayoutHomePageShow.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLayoutHomePageShow, VISIBLE);
                break;
            case 2:
                mTvHomeLabelTag.setText("贵人运");
                mLayoutHomePageShow.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLayoutHomePageShow, VISIBLE);
                break;
            case 3: // 精神能量
                mTvHomeLabelTag.setText("精神能量");
                mLayoutHomePageShow.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLayoutHomePageShow, VISIBLE);
                break;
            case 4: // 才智
                mTvHomeLabelTag.setText("才智");
                mLayoutHomePageShow.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLayoutHomePageShow, VISIBLE);
                break;
            case 5: // 低调
                mTvHomeLabelTag.setText("低调");
                mLayoutHomePageShow.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLayoutHomePageShow, VISIBLE);
                break;

            default:
                mLayoutHomePageShow.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mLayoutHomePageShow, GONE);
                break;
        }
    }

    /**
     * The birthday is reformatted from yyyyMMdd to yyyy-MM-dd, so 19900315 shows as 1990-03-15.
     * The master code gets a fixed suffix, and the title type chooses the home label through
     * setHomeTagType.
     */
    public void bindEntity(LuckyColorMainEntity viewData, String source) {
        popSource = source;
        ImageLoadUtil.displayCircleImage(context, viewData.getAvatar(), mIvAvatar);
        mTvNickname.setText(viewData.getNickname());
        mTvBirthday.setText(DateUtil.formatDate(viewData.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));
        mTvMasterCode.setText(viewData.getMaster_code() + "号人");
        mDlDelta.bindData(viewData.getLife_number(), viewData.getDate());
        setHomeTagType(viewData.getLucky_color_title_type());
    }

    public void setNavListener(DateNavAdapter.NavListener navListener) {
        this.navListener = navListener;
    }

    /**
     * Handed unchanged to the avatar pop-up menu.
     */
    ProgressCallback quickAvatarCallback;

    public void setQuickAvatarListener(ProgressCallback quickAvatarCallback) {
        this.quickAvatarCallback = quickAvatarCallback;
    }

}
