/*
 * A footer with a reporting label and a banner carousel of report links, hidden at first.
 * setReportId stores an id and fetches the links. A non-empty result shows the banner and starts
 * an auto-scrolling, looping carousel. An empty result keeps the banner hidden, and an error hides
 * the whole footer. Taps on a banner page and on the label go to the ReportCallback given to
 * setListener, and each fetch subscription is collected in a CompositeDisposable that is created
 * when first needed.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tmall.ultraviewpager.UltraViewPager;
import com.seldania.pi.R;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.adapter.ReportLinkPagerAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DailyReportFooterLayout extends RelativeLayout {

    private UltraViewPager viewPager;
    private LinearLayout indicatorLayout;
    private RelativeLayout bannerContainer;
    private TextView primaryText;
    private TextView secondaryText;

    /**
     * Null until the first addDisposable call, which happens when a fetch subscribes.
     */
    private CompositeDisposable disposables;
    private String reportId;
    private ReportLinkPagerAdapter adapter;

    /**
     * Receives banner-link taps and label taps; both paths check for null, so taps made before
     * setListener are dropped.
     */
    ReportCallback listener;

    public DailyReportFooterLayout(Context context) {
        super(context);
        initView(context);
    }

    public DailyReportFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DailyReportFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_daily_report_footer, this);
        primaryText = findViewById(R.id.tvPrimary);
        secondaryText = findViewById(R.id.tv_title);
        indicatorLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);
        bannerContainer = findViewById(R.id.rlBannerContainer);
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        // The adapter's callback only relays link taps; its onReportSent is empty, so report
        // sending is started only from the primary label.
        adapter = new ReportLinkPagerAdapter(true, new ReportCallback() {
            @Override
            public void onReportSent() {

            }

            @Override
            public void onLinkReported(ReportLinkEntity entity) {
                if (listener != null) {
                    listener.onLinkReported(entity);
                    // The analytics event is logged only when a listener exists, and only after
                    // the listener has handled the tap.
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("report_name", entity.getReport_name());
                    AnalyticsHelper.trackEventWithParams("report_banner_click", params);
                }
            }
        });

        // Each page spans 70% of the width so neighbouring pages show at the sides; height is
        // measured automatically but capped at 600 pixels.
        viewPager.setMultiScreen(0.7f);
        viewPager.setItemRatio(3f);
        viewPager.setRatio(1f);
        viewPager.setMaxHeight(600);
        viewPager.setAutoMeasureHeight(true);
        viewPager.setPageTransformer(false, new com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer());

        // The banner appears only once a fetch returns at least one link.
        bannerContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(bannerContainer, GONE);
    }

    private void getData() {
        ReportApi2.getReportLinks(reportId, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reportLinkEntities) {
                if (bannerContainer == null) return;
                // For a non-empty list the whole footer is made visible too, since an earlier
                // error may have hidden it; for an empty or null list only the banner and
                // indicator are hidden, and the footer's own visibility is left as it was.
                if (reportLinkEntities != null && reportLinkEntities.size() > 0) {
                    setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(DailyReportFooterLayout.this, VISIBLE);
                    bannerContainer.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(bannerContainer, VISIBLE);
                    indicatorLayout.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(indicatorLayout, VISIBLE);
                    adapter.setReportLinks(reportLinkEntities);
                    viewPager.setAdapter(adapter);
                    // The carousel starts on the second page with animation, then advances every
                    // 5000 ms and loops from the last page back to the first.
                    viewPager.setCurrentItem(1, true);
                    viewPager.setAutoScroll(5000);
                    viewPager.setInfiniteLoop(true);
                    // Tells the inner ViewPager's adapter that the data changed, so it rebuilds
                    // its pages for the new link list.
                    viewPager.getViewPager().getAdapter().notifyDataSetChanged();
                } else {
                    bannerContainer.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(bannerContainer, GONE);
                    indicatorLayout.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(indicatorLayout, GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any fetch failure hides the entire footer, not just the banner.
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(DailyReportFooterLayout.this, GONE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Types 1, 2 and 3 each choose text colours and a trailing reporting icon for the primary
     * label; any other value keeps the current styling. Every call replaces the label's click
     * listener, which asks the ReportCallback to send a report.
     */
    public void setAboutLifeNumType(int type) {
        switch (type) {
            case 2:
                primaryText.setTextColor(Color.parseColor("#4a4a4a"));
                primaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_reporting_blue), null);
                secondaryText.setTextColor(Color.parseColor("#4a4a4a"));

                break;

            case 3:
                primaryText.setTextColor(Color.parseColor("#648aff"));
                primaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_reporting_yellow), null);
                secondaryText.setTextColor(Color.parseColor("#648aff"));
                break;

            case 1:
                primaryText.setTextColor(Color.parseColor("#ffffff"));
                primaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_reporting_purple), null);
                secondaryText.setTextColor(Color.parseColor("#8f6cfc"));
                break;
        }
        primaryText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.onReportSent();
                }
            }
        });
    }

    public void setListener(ReportCallback reportCallback) {
        this.listener = reportCallback;
    }

    /**
     * Sets the report whose links the banner shows and loads them.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
        // Each call starts another fetch, and its subscription is added to disposables.
        getData();
    }

    public void addDisposable(Disposable obj) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(obj);
    }
}
