/*
 * Shows a daily ranking: a header with a total, a list of years whose expanded year shows its
 * months, and the day entries of one selected month. Creating the view wires refresh and month
 * selection, then calls onRefresh. onRefresh loads the year and month structure, expands the
 * current year, selects the current month, then loads the day entries for selectedYear and
 * selectedMonth. Picking a month in the adapter goes straight to loadMonthDays. That loader merges
 * the server's per-day records into a calendar grid of the month and hands the rows to the
 * adapter.
 */
package com.seldania.pi.feature.famous.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.LunarCalendar;
import com.seldania.pi.R;
import com.seldania.pi.api.FamousApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.feature.famous.bean.AHDayInfo;
import com.seldania.pi.feature.famous.bean.AHList;
import com.seldania.pi.feature.famous.bean.AHMonthInfo;
import com.seldania.pi.feature.famous.ui.adapter.AchievementDayItemAdapter;
import com.seldania.pi.feature.famous.ui.view.AchmtHeaderView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AchievementsDayRankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    AchievementDayItemAdapter itemAdapter;
    AchmtHeaderView headerView;

    /**
     * Year and month used for the day load. These defaults last only until the user picks a month
     * or a non-empty year list arrives, which resets selectedYear to the current year.
     */
    int selectedYear = 2021;
    int selectedMonth = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_achievements_rank;
    }

    public static AchievementsDayRankFragment newInstance() {
        AchievementsDayRankFragment fragment = new AchievementsDayRankFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mRefreshLayout.setOnRefreshListener(this);

        // The header sits inside the list, full width and as tall as its content, and receives the
        // total from loadRank.
        headerView = new AchmtHeaderView(getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(params);
        mRecyclerView.addHeaderView(headerView);

        itemAdapter = new AchievementDayItemAdapter();
        // Month picks are checked against the device clock. Any 2021 month before August shows a
        // no-data toast, and a later month of the current year shows a coming-soon toast; neither
        // case changes the selection. With today in March 2024, picking 2024/5 is refused, while
        // 2023/12 is stored and loaded with the loading indicator.
        itemAdapter.setOnSelectListener((year, month) -> {
            int yy = Calendar.getInstance().get(Calendar.YEAR);
            int mm = Calendar.getInstance().get(Calendar.MONTH)+1;
            if (year==2021 && month<8) {
                ToastUtil.showCenter(getContext(),"暂无数据");
                return;
            }
            if (year==yy && month>mm) {
                ToastUtil.showCenter(getContext(),"敬请期待");
                return;
            }
            selectedYear = year;
            selectedMonth = month;
            loadMonthDays(year,month,true);
        });
        mRecyclerView.setAdapter(itemAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The loading state stays until loadRank's first result or error replaces it.
        mEmptyLayout.showLoading();

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The first load and every pull-to-refresh both use type 1, the same value passed to
        // setRankInfo below.
        loadRank(1,-1);
    }

    private void loadRank(int type,int month) {
        FamousApi.getAHList(type,month,new NObserver<AHList>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AHList ahList) {
                // A null result shows the no-data state. A non-null one hides the empty layout
                // even when its year list is empty.
                if (ahList!=null) {
                    if (headerView!=null) {
                        headerView.setRankInfo(1,ahList.total);
                    }
                    if (ahList.year_list != null && ahList.year_list.size() > 0) {
                        // Only the entry equal to the device's year is expanded. selectedYear
                        // becomes that year even if no entry matches it.
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        selectedYear = year;
                        for (int i = 0; i < ahList.year_list.size(); i++) {
                            boolean isCurExpend = ahList.year_list.get(i).date_int_value == year; //当前年份默认展开
                            ahList.year_list.get(i).isExpend = isCurExpend;
                            List<AHMonthInfo> monthInfos = ahList.year_list.get(i).sub_list;
                            int monthInt = Calendar.getInstance().get(Calendar.MONTH) + 1;
                            // 展开的
                            if (isCurExpend) {
                                for (int k = 0; k < monthInfos.size(); k++) {
                                    if (monthInfos.get(k).date_int_value == monthInt) {
                                        selectedMonth = monthInt;
                                    }
                                    monthInfos.get(k).isSelected = monthInfos.get(k).date_int_value==monthInt;
                                }
                            }
                        }
                        itemAdapter.setYears(ahList.year_list);
                    }
                    // The day load runs even when the year list was null or empty. It runs without
                    // the loading indicator because it is part of the refresh, not a user pick.
                    loadMonthDays(selectedYear, selectedMonth,false);
                    mEmptyLayout.hide();
                } else {
                    mEmptyLayout.setType(EmptyLayout.Type.NODATA);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The spinner is also stopped here, because onComplete does not follow onError.
                mEmptyLayout.setType(EmptyLayout.Type.NODATA);
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void loadMonthDays(int year,int month,boolean isShowLoading) {
        // Only user month picks pass true. The indicator is dismissed in every callback below.
        if (isShowLoading)
            showLoading();
        FamousApi.getAHMonthList(1,year,month,new NObserver<List<AHMonthInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<AHMonthInfo> monthInfos) {
                // The grid comes from the requested year and month, not from the response, so day
                // rows still appear when monthInfos is null or empty. Each cell of the requested
                // month gets its date, plus the name, avatar and badge of the record whose day
                // number matches.
                List<com.haibin.calendarview.Calendar> calendars = buildMonthCalendars(year, month);
                if (calendars!=null && calendars.size()>0) {
                    List<AHDayInfo> dayInfos = new ArrayList<>();
                    for (int i=0;i<calendars.size();i++) {
                        AHDayInfo dayInfo = new AHDayInfo();

                        com.haibin.calendarview.Calendar calendar = calendars.get(i);
                        if (month==calendar.getMonth()  ) {
                            dayInfo.inYear = calendar.getYear();
                            dayInfo.inMonth = calendar.getMonth();
                            dayInfo.day = calendar.getDay();
                            // Month and day, two digits each: March 7 becomes 03/07.
                            dayInfo.date = padTwoDigits(calendar.getMonth())+"/"+padTwoDigits(calendar.getDay());
                            if (monthInfos!=null && monthInfos.size()>0) {
                                // Every record is checked, so if two records share a day number,
                                // the later one wins.
                                for (AHMonthInfo monthInfo:monthInfos) {
                                    if (monthInfo.date_int_value== calendar.getDay() ) {
                                        dayInfo.celebrity_info_id = monthInfo.celebrity_info_id;
                                        dayInfo.celebrity_name = monthInfo.celebrity_name;
                                        dayInfo.celebrity_avatar = monthInfo.celebrity_avatar;
                                        dayInfo.view_badge = monthInfo.view_badge;
                                    }
                                }
                            }
                        } 
                        
                        // Cells of later months are dropped, including January cells in a
                        // December grid. Leading cells of an earlier month, including December
                        // cells in a January grid, remain as blank entries.
                        if (calendar.getYear()*12+calendar.getMonth()<=year*12+month) {
                            Calendar now = Calendar.getInstance();
                            int today = now.get(Calendar.DAY_OF_MONTH);
                            // 只在当前月份隐藏今天之后的日期
                            boolean isCurrentMonth = year==now.get(Calendar.YEAR) && month==now.get(Calendar.MONTH)+1;
                            // In the current month, days after today are left out. Cells from the
                            // previous month have a different month number and are always kept: on
                            // the 15th, day 16 of this month is dropped while day 30 of the
                            // previous month stays.
                            if (!(isCurrentMonth && month==calendar.getMonth() && calendar.getDay()>today))
                                dayInfos.add(dayInfo);
                        }
                    }
                    itemAdapter.updateMonthDays(year,month,dayInfos);
                }
                // Loading is dismissed even when the grid is empty and the adapter is not updated.
                AchievementsDayRankFragment.this.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                AchievementsDayRankFragment.this.dismissLoading();
                ToastUtil.showCenter(getContext(),"加载失败");
            }

            @Override
            public void onComplete() {
                AchievementsDayRankFragment.this.dismissLoading();
            }
        });
    }

    /**
     * Left-pads single digits with a zero: 9 gives 09, 12 gives 12.
     */
    private String padTwoDigits(int num) {
        if (num<10)
            return "0"+num;
        return String.valueOf(num);
    }

    private List<com.haibin.calendarview.Calendar> buildMonthCalendars(int year, int month) {
        // Builds today's date with its lunar data as the current-day marker, then asks
        // CalendarUtil for the month-view grid of the given year and month. The grid can include
        // cells from neighbouring months, which loadMonthDays filters out.
        LunarCalendar.init(getContext());
        com.haibin.calendarview.Calendar calendarInfo = new com.haibin.calendarview.Calendar();
        Date date = new Date();
        calendarInfo.setYear(CalendarUtil.getDate("yyyy",date));
        calendarInfo.setMonth(CalendarUtil.getDate("MM",date));
        calendarInfo.setDay(CalendarUtil.getDate("dd",date));
        calendarInfo.setCurrentDay(true);
        LunarCalendar.setupLunarCalendar(calendarInfo);

        List<com.haibin.calendarview.Calendar> calendars = CalendarUtil.initCalendarForMonthView(year, month, calendarInfo, 2);

        return calendars;
    }
}
