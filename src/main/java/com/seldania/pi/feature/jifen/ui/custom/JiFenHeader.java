/*
 * A header view that inflates its own layout, shows a two-tab selector and renders a points
 * flash-sale panel from a current and a next JiFenFlash. updateData is the entry point: it picks a
 * branch from a status code (1 to 4), switches between the coupon, finished and empty child views,
 * and sets the count, the progress bar and an hour/minute/second countdown. All timing goes
 * through startCountDown, which cancels any previous timer before starting a new one, and the
 * countdown is paused on detach and resumed on attach through countDownEndTime. The host learns
 * about tab clicks and countdown completion through JiFenHeaderListener.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.jifen.callback.ItemActionListener;
import com.seldania.pi.data.model.jifenstore.JiFenFlash;
import com.seldania.pi.data.model.jifenstore.PointsExchangeInfo;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class JiFenHeader extends FrameLayout {

    /**
     * Host callback. onTabSelected receives 0 for the left tab or 1 for the right, and only fires
     * from clicks, not from calls to selectLeftTab or selectRightTab. onCountdownFinished fires
     * 500 ms after a timer completes.
     */
    public interface JiFenHeaderListener {

        void onCountdownFinished();

        void onTabSelected(int tab);
    }
    @Bind(R.id.tv_sale_tao_can)
    TextView mTvSaleTaoCan;
    @Bind(R.id.tv_jifen_duihuan)
    TextView mTvJifenDuihuan;
    @Bind(R.id.change_coupon_view)
    FlashItemView mChangeCouponView;
    @Bind(R.id.change_finish_view)
    FlashItemDoneView mChangeFinishView;
    @Bind(R.id.change_empty_view)
    FlashItemEmptyView mChangeEmptyView;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.btn_progress_bar)
    ZzHorizontalProgressBar mProgressBar;
    @Bind(R.id.tv_progress)
    TextView mTvProgressLabel;
    @Bind(R.id.tv_time_hour)
    TextView mTvTimeHour;
    @Bind(R.id.tv_time_minute)
    TextView mTvTimeMinute;
    @Bind(R.id.tv_time_second)
    TextView mTvTimeSecond;
    @Bind(R.id.tv_time_label)
    TextView mTvTimeLabel;
    @Bind(R.id.indicator_left)
    View mIndicatorLeft;
    @Bind(R.id.indicator_right)
    View mIndicatorRight;
    @Bind(R.id.point_ji_fen)
    View mPointJiFen;
    @Bind(R.id.point_coupon)
    View mPointCoupon;
    /**
     * The single running timer, or null when none is running; startCountDown and
     * onDetachedFromWindow cancel it before replacing or dropping it.
     */
    CountDownTimer countDownTimer;
    /**
     * Deadline on the SystemClock.elapsedRealtime clock, or 0 when no countdown is pending. It is
     * kept across detach so onAttachedToWindow can resume the remaining time.
     */
    private long countDownEndTime;
    JiFenHeaderListener listener;
    /**
     * 0 means the left tab, 1 the right; the two select methods are the only writers.
     */
    int selectedTab = 0;

    public JiFenHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * The order matters: bind can only find views after inflate has added them under this, and
     * selectLeftTab needs the bound indicator views, which is why the left tab is the default.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_ji_fen_header, this);
        ButterKnife.bind(this);
        selectLeftTab();
    }

    /**
     * Shows the coupon view in its "waiting to start" state and hides the other two panels, sets
     * the ready backgrounds, an empty progress bar and the total count. The countdown restarts
     * only for a positive timestamp; otherwise any running timer is left as it was.
     */
    private void setReadyStartTimeUI(PointsExchangeInfo info) {
        mChangeCouponView.setRightBtnWaitStartData(info);
        mChangeEmptyView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mChangeEmptyView, View.GONE);
        mChangeCouponView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mChangeCouponView, View.VISIBLE);
        mChangeFinishView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mChangeFinishView, View.GONE);

        mTvTimeHour.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
        mTvTimeMinute.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
        mTvTimeSecond.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
        mProgressBar.setProgress(0);
        mTvProgressLabel.setText("即将开始");
        mTvProgressLabel.setTextColor(Color.parseColor("#DC3C3C"));
        mTvTimeLabel.setText("距离开抢:");
        mTvNumber.setText(info.getTotal() + "张");

        long timestamp = info.getTimestamp();
        if (timestamp > 0) {
            startCountDown(timestamp);
        }
    }

    /**
     * The tab state is updated before the listener is called, so getSelectedTab already returns
     * the new tab inside onTabSelected. Tapping the tab that is already selected still notifies.
     * Any other id is ignored.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                selectLeftTab();
                if (listener != null) {
                    listener.onTabSelected(selectedTab);
                }
                break;
            case R.id.btn_right:
                selectRightTab();
                if (listener != null) {
                    listener.onTabSelected(selectedTab);
                }
                break;
        }
    }

    /**
     * Renders the next flash when there is no current one, branching on its rules' status. Status
     * 1 counts down to the start, 2 shows live sales, 3 shows the finished panel and 4 the empty
     * state. Any other value leaves the UI unchanged.
     */
    private void setWaitingStatusInfo(@NonNull JiFenFlash flash){
        PointsExchangeInfo nextSaleInfo = flash.getPoints_exchange_rules_object();
        switch (nextSaleInfo.getStatus()) {
            case 1:
                setReadyStartTimeUI(nextSaleInfo);
                setExchangeCouponData(flash);
                break;
            case 2:
                mChangeCouponView.setRightBtnFlashData(flash);
                mChangeEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mChangeEmptyView, View.GONE);
                mChangeCouponView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mChangeCouponView, View.VISIBLE);
                mChangeFinishView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mChangeFinishView, View.GONE);
                mTvTimeLabel.setText("距本场结束:");
                // This total is overwritten with the surplus a few lines below whenever both views
                // are bound, so the total only stays when the block is skipped.
                mTvNumber.setText(flash.getPoints_exchange_rules_object()
                        .getTotal() + "张");

                if (mTvNumber != null && mProgressBar != null) {
                    mTvTimeHour.setBackgroundResource(R.drawable.bg_ji_fen_header_time_waiting);
                    mTvTimeMinute.setBackgroundResource(R.drawable.bg_ji_fen_header_time_waiting);
                    mTvTimeSecond.setBackgroundResource(R.drawable.bg_ji_fen_header_time_waiting);
                    mTvNumber.setText(flash.getSurplus() + "张");
                    // Percent is a string. "37.8" parses to 37.8 and is cast to 37, while a
                    // malformed value gives 0 on the bar. The label keeps the raw string either
                    // way.
                    mProgressBar.setProgress((int)parseFloatSafe(flash.getPercent()));
                    mTvProgressLabel.setText("已抢" + flash.getPercent() + "%");
                }
                // A non-positive distance stops any running timer and shows dashes.
                long distanceTimestamp = flash.getDistance_timestamp();
                if (distanceTimestamp <= 0) {
                    startCountDown(0);
                    if (mTvTimeHour != null && mTvTimeMinute != null && mTvTimeSecond != null) {
                        mTvTimeHour.setText("--");
                        mTvTimeMinute.setText("--");
                        mTvTimeSecond.setText("--");
                    }
                } else if (distanceTimestamp > 0) {
                    // Counts down the flash's own remaining distance, in milliseconds.
                    startCountDown(distanceTimestamp);
                }
                // Coupon data is applied after the countdown so the coupon view gets the same
                // flash the header just rendered.
                setExchangeCouponData(flash);
                break;
            case 3:
                mChangeEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mChangeEmptyView, View.GONE);
                mChangeCouponView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mChangeCouponView, View.GONE);
                mChangeFinishView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mChangeFinishView, View.VISIBLE);
                mChangeFinishView.setData(flash);
                // Passing 0 cancels the timer and clears countDownEndTime, so the countdown is not
                // resumed after a later reattach.
                startCountDown(0);

                mTvTimeLabel.setText("距离开抢:");
                mTvNumber.setText("0张");
                mProgressBar.setProgress(100);
                mTvProgressLabel.setText("已抢完：100%");
                mTvProgressLabel.setTextColor(Color.parseColor("#330100"));
                // If the time views are not bound, the switch is left early and the backgrounds
                // and dashes are skipped.
                if (mTvTimeHour == null || mTvTimeMinute == null || mTvTimeSecond == null) {
                    break;
                }
                mTvTimeHour.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
                mTvTimeMinute.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
                mTvTimeSecond.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
                mTvTimeHour.setText("--");
                mTvTimeMinute.setText("--");
                mTvTimeSecond.setText("--");
                break;
            case 4:
                showEmptyState();
                break;
        }
    }

    /**
     * Passes the flash and its expiry to the coupon view, and does nothing before the coupon view
     * is bound.
     */
    public void setExchangeCouponData(JiFenFlash flash) {
        if (mChangeCouponView != null) {
            mChangeCouponView.setCouponData(flash, flash.getExpire());
        }
    }

    public void setJiFenHeaderListener(JiFenHeaderListener listener) {
        this.listener = listener;
    }

    /**
     * Only the coupon view receives item actions; tab and countdown events use
     * setJiFenHeaderListener instead.
     */
    public void setListener(ItemActionListener listener) {
        if (mChangeCouponView != null) {
            mChangeCouponView.setListener(listener);
        }
    }

    public void selectLeftTab() {
        selectedTab = 0;
        mIndicatorLeft.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mIndicatorLeft, View.VISIBLE);
        mIndicatorRight.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mIndicatorRight, View.INVISIBLE);
        mTvSaleTaoCan.setTypeface(Typeface.DEFAULT_BOLD);
        mTvJifenDuihuan.setTypeface(Typeface.DEFAULT);
    }

    public void selectRightTab() {
        selectedTab = 1;
        mIndicatorLeft.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(mIndicatorLeft, View.INVISIBLE);
        mIndicatorRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mIndicatorRight, View.VISIBLE);
        mTvSaleTaoCan.setTypeface(Typeface.DEFAULT);
        mTvJifenDuihuan.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setPointJiFenVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden marker takes no space in the layout.
        int visibility = visible?VISIBLE:GONE;
        mPointJiFen.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mPointJiFen, visibility);
    }

    public void setPointCouponVisible(boolean visible) {
        int visibility = visible?VISIBLE:GONE;
        mPointCoupon.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mPointCoupon, visibility);
    }
    /**
     * Returns 0 on any exception, including null, since Float.parseFloat throws
     * NullPointerException for it. For example "12.5" gives 12.5 and "abc" gives 0.
     */
    public static float parseFloatSafe(String s) {
        try {
            return Float.parseFloat(s);
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Stops the countdown first so no later tick overwrites the dashes. It then shows a full bar
     * with a zero count, and the empty view as the only visible panel.
     */
    public void showEmptyState() {
        startCountDown(0);
        mTvNumber.setText("0张");
        mTvTimeHour.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
        mTvTimeMinute.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
        mTvTimeSecond.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);

        mTvTimeHour.setText("--");
        mTvTimeMinute.setText("--");
        mTvTimeSecond.setText("--");

        mTvTimeLabel.setText("距离开抢：");
        mProgressBar.setProgress(100);
        mTvProgressLabel.setText("已抢完100%");
        mChangeEmptyView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mChangeEmptyView, View.VISIBLE);
        mChangeCouponView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mChangeCouponView, View.GONE);
        mChangeFinishView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mChangeFinishView, View.GONE);
    }

    /**
     * Passing any value of 0 or less only stops the countdown: the old timer is cancelled and the
     * deadline cleared before the early return. A positive value is in milliseconds. It records
     * the deadline and ticks every 1000 ms.
     */
    private void startCountDown(long distanceTimestamp) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownEndTime = 0;
        if (distanceTimestamp <= 0) {
            return;
        }
        countDownEndTime = SystemClock.elapsedRealtime() + distanceTimestamp;

        countDownTimer = new CountDownTimer(distanceTimestamp, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into days, hours, minutes and seconds by subtracting
                // each larger unit. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
                // second. The int constants fit, and multiplying by a long day or hour promotes
                // the arithmetic to long.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - (hour * (60 * 60 * 1000))) / (60 * 1000);
                long s = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - (hour * (60 * 60 * 1000)) - (min * (60 * 1000))) / 1000;

                // whole days are shown as part of the hour count
                if (day > 0) {
                    // In that example, hour becomes 25, so the display reads 25:01:01; there is no
                    // separate day field.
                    hour = day * 24 + hour;
                }
                // Pads single digits to two characters; hours of 100 or more simply show three
                // digits.
                String hourTime = hour < 10 ? "0" + hour : String.valueOf(hour);
                String minuteTime = min < 10 ? "0" + min : String.valueOf(min);
                String secondTime = s < 10 ? "0" + s : String.valueOf(s);
                if (mTvTimeHour != null && mTvTimeMinute != null && mTvTimeSecond != null) {
                    mTvTimeHour.setText(hourTime);
                    mTvTimeMinute.setText(minuteTime);
                    mTvTimeSecond.setText(secondTime);
                }
            }
            @Override
            public void onFinish() {
                // Clearing the deadline keeps onAttachedToWindow from restarting a completed
                // countdown. The Handler is created on the looper thread that runs the timer
                // callbacks, and the listener is read when the delayed runnable runs, not when it
                // is posted.
                countDownEndTime = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCountdownFinished();
                        }
                    }
                }, 500);
            }
        }.start();
    }

    /**
     * Does nothing until the coupon view is bound. With no current flash it shows the empty state
     * or renders the next flash alone; otherwise it branches on the current flash's status and
     * uses the next flash for the countdown target and the follow-up panel.
     */
    public void updateData(JiFenFlash currentFlash, JiFenFlash nextFlash) {
        if (mChangeCouponView == null) {
            return;
        }

        if (currentFlash == null && nextFlash == null) {
            showEmptyState();
            return;
        }
 
        if (currentFlash == null && nextFlash != null) {
            setWaitingStatusInfo(nextFlash);
            return;
        }

        PointsExchangeInfo saleInfo = currentFlash.getPoints_exchange_rules_object();
        switch (saleInfo.getStatus()) {
            case 1:
                setReadyStartTimeUI(saleInfo);
                // Status 1 renders the current flash as upcoming and ignores nextFlash.
                setExchangeCouponData(currentFlash);
                break;
            case 2:
                mChangeCouponView.setRightBtnFlashData(currentFlash);
                mChangeEmptyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mChangeEmptyView, View.GONE);
                mChangeCouponView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mChangeCouponView, View.VISIBLE);
                mChangeFinishView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mChangeFinishView, View.GONE);

                mTvTimeHour.setBackgroundResource(R.drawable.bg_ji_fen_header_time_waiting);
                mTvTimeMinute.setBackgroundResource(R.drawable.bg_ji_fen_header_time_waiting);
                mTvTimeSecond.setBackgroundResource(R.drawable.bg_ji_fen_header_time_waiting);
                mTvTimeLabel.setText("距本场结束:");
                mTvNumber.setText(currentFlash.getPoints_exchange_rules_object()
                        .getTotal() + "张");
                if (mTvNumber != null && mProgressBar != null) {
                    mTvNumber.setText(currentFlash.getSurplus() + "张");
                    mProgressBar.setProgress((int)parseFloatSafe(currentFlash.getPercent()));
                    mTvProgressLabel.setText("已抢" + currentFlash.getPercent() + "%");
                }
                long distanceTimestamp = currentFlash.getDistance_timestamp();
                // With a positive distance and a next flash, the clock counts toward the next
                // flash's start timestamp. For example, a next timestamp of 120000 ms shows
                // 00:02:00. If the next flash has no rules object, the current flash's own
                // distance is used instead.
                if (distanceTimestamp > 0 && nextFlash != null) {
                    if (nextFlash == null || nextFlash.getPoints_exchange_rules_object() == null) {
                        if (distanceTimestamp > 0) {
                            startCountDown(distanceTimestamp);
                        }
                    } else {
                        long distanceTime = nextFlash.getPoints_exchange_rules_object().getTimestamp();
                        if (distanceTime <= 0) {
                            startCountDown(0);
                            if (mTvTimeHour != null && mTvTimeMinute != null && mTvTimeSecond != null) {
                                mTvTimeHour.setText("--");
                                mTvTimeMinute.setText("--");
                                mTvTimeSecond.setText("--");
                            }
                        } else if (distanceTime > 0) {
                            startCountDown(distanceTime);
                        }
                    }
                } else {
                    // With no next flash or no remaining distance, the timer stops and the clock
                    // shows dashes.
                    startCountDown(0);
                    if (mTvTimeHour != null && mTvTimeMinute != null && mTvTimeSecond != null) {
                        mTvTimeHour.setText("--");
                        mTvTimeMinute.setText("--");
                        mTvTimeSecond.setText("--");
                    }
                }
                setExchangeCouponData(currentFlash);
                break;
            case 3:
                // A finished current flash with no successor shows the finished panel. With a
                // successor, the header switches to that flash's pre-start view and coupon data.
                if (nextFlash == null) {
                    mChangeEmptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mChangeEmptyView, View.GONE);
                    mChangeCouponView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mChangeCouponView, View.GONE);
                    mChangeFinishView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mChangeFinishView, View.VISIBLE);
                    mChangeFinishView.setData(currentFlash);
                    startCountDown(0);

                    mTvTimeLabel.setText("距离开抢:");
                    mTvNumber.setText("0张");
                    mProgressBar.setProgress(100);
                    mTvProgressLabel.setText("已抢完：100%");
                    mTvProgressLabel.setTextColor(Color.parseColor("#330100"));
                    if (mTvTimeHour != null && mTvTimeMinute != null && mTvTimeSecond != null) {
                        mTvTimeHour.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
                        mTvTimeMinute.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
                        mTvTimeSecond.setBackgroundResource(R.drawable.bg_ji_fen_header_time_ready);
                        mTvTimeHour.setText("--");
                        mTvTimeMinute.setText("--");
                        mTvTimeSecond.setText("--");
                    }
                } else {
                    setReadyStartTimeUI(nextFlash.getPoints_exchange_rules_object());
                    setExchangeCouponData(nextFlash);
                }
                break;
            case 4:
                // With a next flash present, status 4 changes nothing, so the previous display
                // remains.
                if (nextFlash == null) {
                    showEmptyState();
                }
                break;
        }
    }

    /**
     * Resumes a countdown that onDetachedFromWindow cut short. The remaining time is the deadline
     * minus now, clamped to at least 1 ms so a deadline that passed while detached still runs a
     * timer whose onFinish notifies the listener. For example, with 10,000 ms left at detach and a
     * reattach 4,000 ms later, it restarts with 6,000 ms.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownEndTime > 0 && countDownTimer == null) {
            startCountDown(Math.max(countDownEndTime - SystemClock.elapsedRealtime(), 1));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }

    public int getSelectedTab() {
        return selectedTab;
    }
}
