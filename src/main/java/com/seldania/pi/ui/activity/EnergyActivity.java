/*
 * Shows a daily energy card for a day picked on a calendar, lets the user swipe between days, and
 * shares or saves a picture of the card. onCreate binds the views, wires the listeners, sizes the
 * side views to the card width and calls loadCardData, which marks today and starts loading. Data
 * comes back through the EnergyView methods implemented here. The calendar callbacks decide which
 * days may be picked and, on selection, either show a cached entry or ask the presenter for one.
 * All share and save paths use the image built by captureCardBitmap, and a successful share calls
 * claimShareReward.
 */
package com.seldania.pi.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.PositionHolder;
import com.seldania.pi.core.event.SaveToPhoneEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.NavigationCallback;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.data.model.EnergyEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.presenter.EnergyPresenter;
import com.seldania.pi.view.EnergyView;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.ui.custom.EnergyBirthdayLayout;
import com.seldania.pi.ui.custom.EnergyDefaultOnlyImageLayout;
import com.seldania.pi.ui.custom.EnergyEmptyLayout;
import com.seldania.pi.ui.custom.EnergyNormalLayout;
import com.seldania.pi.ui.custom.EnergyOtherFestivalLayout;
import com.seldania.pi.ui.custom.EnergySpringFestivalLayout;
import com.seldania.pi.ui.custom.HeaderLayoutV2;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.ui.dialog.GetEnergySuccessDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：能量卡首页
 */
public class EnergyActivity extends RxBaseActivity<EnergyView, EnergyPresenter> implements NavigationCallback,
        CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener, CalendarLayout.OnViewExpandListener, EnergyView, View.OnTouchListener {
    @Bind(R.id.hl_header)
    HeaderLayoutV2 mHlHeader;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @Bind(R.id.calendarView)
    CalendarView mCalendarView;
    @Bind(R.id.energyCardLayout)
    FrameLayout mDataContainerLayout;
    @Bind(R.id.tv_month)
    TextView mTvCurMonth;
    @Bind(R.id.btn_pre)
    ImageButton mIbPre;
    @Bind(R.id.btn_next)
    ImageButton mIbNext;
    @Bind(R.id.ll_choose_month)
    LinearLayout mMonthChooseView;
    @Bind(R.id.rl_qr_layout)
    RelativeLayout mQrView;
    @Bind(R.id.rl_qr_image)
    ImageView mQrImage;
    @Bind(R.id.rl_card)
    RelativeLayout mRlCardView;
    @Bind(R.id.not_sign_in_layout)
    EnergyEmptyLayout mNotSignView;
    @Bind(R.id.ll_user_info)
    LinearLayout mUserInfoView;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.view_share_layout)
    LinearLayout mShareLayout;
    @Bind(R.id.more_hot_layout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;

    /**
     * Days marked on the calendar, keyed by Calendar.toString(), so adding the same day again
     * replaces its entry. Entries build up across months, and the whole map is passed to
     * setSchemeDate each time.
     */
    Map<String, Calendar> schemeDates = new HashMap<>();

    /**
     * Set to this in onCreate, so it is null before that point.
     */
    Context context;

    /**
     * Earliest selectable day. It starts at a fixed fallback and is overwritten by the user's
     * create_time whenever onCalendarIntercept runs and that value is non-empty.
     */
    java.util.Calendar minDate = DateUtil.strToCalendar("2018-08-31", "yyyy-MM-dd");

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context. The extras
     * bundle is empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EnergyActivity.class);
        Bundle b = new Bundle();
        intent.putExtras(b);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected EnergyPresenter createPresenter() {
        return new EnergyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_energy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bind has to come before any bound field is used below. Registering lets posted
        // SaveToPhoneEvents reach onReceiveMessage, and onDestroy undoes the registration.
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        context = this;

        setStatusBarHeight(mTopView);

        mHlHeader.setTitle(getString(R.string.title_energy));
        mHlHeader.setHeaderRightBg(R.drawable.bg_energy_header_right);
        mHlHeader.setHeaderSecondRightBg(R.drawable.bg_energy_header_second_right);
        // This also creates gestureDetector, which dispatchTouchEvent calls without a null check,
        // so it must run before any touch arrives.
        initListeners();

        // The QR strip, user-info row, not-signed view and share bar all take the card width, so
        // the pieces captured later line up with the card.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mQrView.getLayoutParams();
        lp.height = ScreenUtil.dip2px(context, 87);
        lp.width = getCardWidth();
        mQrView.setLayoutParams(lp);

        RelativeLayout.LayoutParams userLp = (RelativeLayout.LayoutParams) mUserInfoView.getLayoutParams();
        userLp.height = ScreenUtil.dip2px(context, 60);
        userLp.width = getCardWidth();
        mUserInfoView.setLayoutParams(userLp);

        RelativeLayout.LayoutParams notSignLp = (RelativeLayout.LayoutParams) mNotSignView.getLayoutParams();
        notSignLp.height = getCardHeight();
        notSignLp.width = getCardWidth();
        mNotSignView.setLayoutParams(notSignLp);


        RelativeLayout.LayoutParams shareLp = (RelativeLayout.LayoutParams) mShareLayout.getLayoutParams();
        shareLp.width = getCardWidth();
        mShareLayout.setLayoutParams(shareLp);

        SessionManager.getInstance().ignoreLastActive(0L);
        loadCardData();
    }

    /**
     * Fills the parts of the screen that don't depend on the selected day, then starts loading.
     * With no signed-in user it finishes the activity, because the avatar, nickname and report
     * click below all read getSelf().
     */
    private void loadCardData() {
        // Falls back to an empty URL when there is no user config.
        String qrUrl = XYConfigUtil.getInstance().getUserConfig() != null
                ? XYConfigUtil.getInstance().getUserConfig().getEnergy_card_qr_img() : "";
        if (UserSession.getInstance().getSelf() == null) {
            finish();
            return;
        }
        ImageLoadUtil.displayRectImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(qrUrl), mQrImage);

        ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(UserSession.getInstance()
                .getSelf().getAvatar()), mIvAvatar);

        // Appends a fixed text suffix after the nickname.
        mTvNickName.setText(UserSession.getInstance().getSelf().getNickname() + "\u7684\u4eca\u65e5\u80fd\u91cf\u5361");

        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        mTvCurMonth.setText(String.format(getString(R.string.energy_year_month), String.valueOf(curYear), String.valueOf(curMonth)));
        // Marks today. The last argument, true, goes to setCurrentDay.
        Calendar calendar = createScheme(curYear, curMonth, mCalendarView.getCurDay(), 0xFF1E334A, true);
        schemeDates.put(calendar.toString(), calendar);

        mCalendarView.setSchemeDate(schemeDates);

        // This loading indicator is dismissed through hideLoading.
        showLoading();

        mMoreHotRecommendLayout.loadReportsByType("eng", null, false, null, -1);

        mMoreHotRecommendLayout.setFooterClickListener(new ReportCallback() {
            @Override
            public void onReportSent() {
                AboutLifeNumberActivity.start(activity);
            }

            @Override
            public void onLinkReported(ReportLinkEntity entity) {
                // The report callback can arrive after the activity has started closing; in that
                // case it does nothing.
                if (isFinishing()) {
                    return;
                }
                String uid = UserSession.getInstance().getSelf().getUid();
                ReportNavigator.openReport(activity, entity.getId(), uid, false, false);
            }

        });
    }

    private void initListeners() {
        mHlHeader.setListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarLayout.setViewExpendListener(this);

        // The card view routes its own touches to the same detector that dispatchTouchEvent feeds.
        gestureDetector = new GestureDetector(this, new SwipeListener());
        mRlCardView.setOnTouchListener(this);
    }

    GestureDetector gestureDetector;
    /**
     * Minimum horizontal distance, in pixels, between the fling's start and end points.
     */
    float swipeThreshold = 150;

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onHide() {
        // Ignores a fast double tap, then asks the presenter for share info of type 2 while the
        // loading indicator shows.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        showLoading();
        presenter.loadShareInfo(2);
    }

    @Override
    public void onShow() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Saves the combined card image to the gallery, and does nothing if the capture fails.
        Bitmap bitmap = captureCardBitmap();
        if (bitmap == null) {
            return;
        }
        BitmapUtil.saveToGallery(context, bitmap, App.getContext().getString(R.string.screenshot_gallery_title), App.getContext().getString(R.string.screenshot_gallery_desc));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch in the window goes to the detector first, so a swipe anywhere is seen.
        // Normal dispatch still runs, but its result is dropped and false is returned.
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true claims the card's touch stream, so the later events of the gesture keep
        // coming to this listener.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Moves the selection one day by adding or subtracting 86,400,000 ms from the selected day's
     * time. java.util.Calendar months start at 0, hence the +1 before passing the month to
     * CalendarView. For example, going back from day 1 of a month lands on the last day of the
     * previous month.
     */
    private void scrollByDay(boolean next) {
        Calendar calendar = mCalendarView.getSelectedCalendar();
        long lastTime = calendar.getTimeInMillis() - 24 * 60 * 60 * 1000;
        long nextTime = calendar.getTimeInMillis() + 24 * 60 * 60 * 1000;
        java.util.Calendar days = DateUtil.dataToCalendar(new Date(next ? nextTime : lastTime));
        int year = days.get(java.util.Calendar.YEAR);
        int month = days.get(java.util.Calendar.MONTH) + 1;
        int day = days.get(java.util.Calendar.DAY_OF_MONTH);

        mCalendarView.scrollToCalendar(year, month, day);
    }

    class SwipeListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // While the calendar is expanded, a fling is consumed and the day does not change.
            if (mCalendarLayout.isExpand()) {
                return true;
            }
            // A swipe to the right goes to the previous day and a swipe to the left goes to the
            // next day. For example, going from x=500 to x=700 is +200 > 150, so the previous day
            // is shown; a move of 100 either way does nothing.
            if (e2.getX() - e1.getX() > swipeThreshold) {
                scrollByDay(false);
            } else if (e2.getX() - e1.getX() < -swipeThreshold) {
                scrollByDay(true);
            }

            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no bus event arrives while the presenter and the
        // recommendation layout are being released.
        EventBusHelper.unregister(this);
        if (presenter != null) {
            presenter.release();
        }
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    @OnClick(R.id.btn_pre)
    public void onPreClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Pages the calendar back one page; onNextClick pages it forward the same way.
        mCalendarView.scrollToPre();
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        mCalendarView.scrollToNext();
    }

    @OnClick({R.id.rl_weibo_share, R.id.rl_wechat_share, R.id.rl_friends_circle_share, R.id.rl_qq_share, R.id.rl_save_to_phone})
    public void onShareClick(View view) {
        // Maps the row's id to a platform. The save row calls onReceiveMessage directly instead of
        // posting an event, and that method applies its own fast-click check.
        switch (view.getId()) {
            case R.id.rl_wechat_share: {
                shareToPlatform(ShareUtil.PlateForm.WEIXIN);
                break;
            }
            case R.id.rl_friends_circle_share: {
                shareToPlatform(ShareUtil.PlateForm.WEIXIN_CIRCLE);
                break;
            }
            case R.id.rl_weibo_share: {
                shareToPlatform(ShareUtil.PlateForm.WEIBO);
                break;
            }
            case R.id.rl_qq_share: {
                shareToPlatform(ShareUtil.PlateForm.TENCENT);
                break;
            }
            case R.id.rl_save_to_phone: {
                onReceiveMessage(new SaveToPhoneEvent());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SaveToPhoneEvent saveToPhoneEvent) {
        // Runs on the main thread both for bus posts and for the direct call from onShareClick.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        Bitmap bitmap = captureCardBitmap();
        BitmapUtil.saveToGallery(this, bitmap, App.getContext().getString(R.string.screenshot_gallery_title), App.getContext().getString(R.string.screenshot_gallery_desc));
    }

    /**
     * Every platform gets SHARE_TYPE_IMAGE and SHARE_IMAGE_TYPE_BITMAP. A failed capture shows a
     * toast instead of sharing. Results go to ShareResultListener.
     */
    private void shareToPlatform(final ShareUtil.PlateForm platform) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }

        Bitmap bitmap = captureCardBitmap();
        if (bitmap == null) {
            ToastUtil.showCenter(context, R.string.share_image_not_ready);
            return;
        }
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setImgBitmap(bitmap);
        shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_BITMAP);
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
        // The result listener reports back to this activity through ShareResultListener.
        ShareUtil.getInstance().share(context, shareEntity, platform, new ShareResultListener(this));
    }

    private Bitmap captureCardBitmap() {
        // Takes snapshots of the QR strip, the card and the user-info row, and returns null as
        // soon as any snapshot fails. The card and QR images are merged first, then the user-info
        // image is merged with that result, so the argument order decides how they stack.
        Bitmap qrBitmap = ScreenUtil.shotView(mQrView);
        if (qrBitmap == null) {
            return null;
        }
        Bitmap cardBitmap = ScreenUtil.shotView(mRlCardView);
        if (cardBitmap == null) {
            return null;
        }
        Bitmap userInfoBitmap = ScreenUtil.shotView(mUserInfoView);
        if (userInfoBitmap == null) {
            return null;
        }
        Bitmap merged = BitmapUtil.mergeBitmap(userInfoBitmap, BitmapUtil.mergeBitmap(cardBitmap, qrBitmap));
        if (merged == null) {
            return null;
        }
        return merged;
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returns true for days that may not be selected: days before minDate and days after
        // today, where "today" comes from CalendarView's current date. With no signed-in user,
        // nothing is blocked. For example, if today is day 10, then day 11 of this month and any
        // day of next year are blocked.
        SelfEntity selfEntity = UserSession.getInstance().getSelf();
        if (selfEntity == null) {
            return false;
        }
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        int curDay = mCalendarView.getCurDay();
        String createDate = selfEntity.getCreate_time();
        if (!TextUtils.isEmpty(createDate)) {
            minDate = DateUtil.strToCalendar(createDate, "yyyy-MM-dd");
        }
        int minDay = minDate.get(java.util.Calendar.DATE);
        int minYear = minDate.get(java.util.Calendar.YEAR);
        int minMonth = minDate.get(java.util.Calendar.MONTH) + 1;

        // minDate is compared in milliseconds, so its time of day matters, not just its calendar
        // date.
        if (calendar.getTimeInMillis() < minDate.getTimeInMillis()) {
            return true;
        } else if (year > curYear) {
            return true;
        } else if (year == curYear && month > curMonth) {
            return true;
        } else if (year == curYear && month == curMonth && day > curDay) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
        // Builds today as a zero-padded yyyy-MM-dd string (month 3, day 7 gives "-03-07") and
        // parses it into milliseconds. Only blocked days after today get the locked toast; days
        // blocked because they are before minDate get no message.
        long calTime = calendar.getTimeInMillis();
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        int curDay = mCalendarView.getCurDay();
        String curDayStr = String.valueOf(curYear);

        if (curMonth < 10) {
            curDayStr += "-0" + curMonth;
        } else {
            curDayStr += "-" + curMonth;
        }

        if (curDay < 10) {
            curDayStr += "-0" + curDay;
        } else {
            curDayStr += "-" + curDay;
        }

        long curDayTime = DateUtil.strToCalendar(curDayStr, "yyyy-MM-dd").getTimeInMillis();

        if (calTime > curDayTime) {
            ToastUtil.show(context, R.string.energy_future_day_locked);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // A cached entry is shown immediately. Otherwise the loading indicator shows and the
        // presenter is asked for that day; today's date is passed as null instead of its string.
        EnergyEntity energyEntity = presenter.findEnergyByDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (energyEntity != null) {
            showEnergy(energyEntity);
        } else {
            String selectDate = DateUtil.dateToString(new Date(calendar.getTimeInMillis()), "yyyy-MM-dd");
            showLoading();
            String today = DateUtil.dateToString(new Date(), "yyyy-MM-dd");
            if (TextUtils.equals(selectDate, today)) {
                selectDate = null;
            }
            presenter.saveEnergy(selectDate, calendar.getYear(), calendar.getMonth());
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onMonthChange(int year, int month) {
        if (presenter != null) {
            // Requests that month's list, then relabels the month header with the same format
            // loadCardData uses.
            presenter.loadEnergyList(year, month);
        }
        mTvCurMonth.setText(String.format(getString(R.string.energy_year_month), String.valueOf(year),
                String.valueOf(month)));
    }

    @Override
    public void onViewExpand() {
        // The month chooser is visible only while the calendar is expanded.
        mMonthChooseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewShrink() {
        mMonthChooseView.setVisibility(View.GONE);
    }

    @Override
    public void showEnergyList(List<EnergyEntity> energys) {
        // A null list is ignored. Only entries with status 1 and a non-empty date get a mark, and
        // their yyyy.MM.dd date is split into parts, so a field of "07" becomes 7. The map is
        // pushed to the calendar even if no entry qualified.
        if (energys == null) {
            return;
        }
        for (EnergyEntity energy : energys) {
            if (energy == null || TextUtils.isEmpty(energy.date) || energy.status != 1) {
                continue;
            }
            String year = DateUtil.formatDate(energy.date, "yyyy.MM.dd", "yyyy");
            String month = DateUtil.formatDate(energy.date, "yyyy.MM.dd", "MM");
            String day = DateUtil.formatDate(energy.date, "yyyy.MM.dd", "dd");
            Calendar calendar = createScheme(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day), 0xFF1E334A, false);
            schemeDates.put(calendar.toString(), calendar);
        }
        mCalendarView.setSchemeDate(schemeDates);
    }

    @Override
    public void showEnergy(EnergyEntity energy) {
        // Status 0 shows the not-signed layout, with create_time's dashes turned into dots. Any
        // other status replaces the container's child with a new layout chosen by type, each sized
        // to the computed card size. Unknown types fall back to the image-only layout.
        if (energy.status == 0) {
            //未签收进入
            mNotSignView.setTitles(energy.month, energy.period, energy.create_time.replaceAll("-", "."), energy.weeks);
            mNotSignView.setVisibility(View.VISIBLE);
            mDataContainerLayout.setVisibility(View.GONE);
        } else {
            //已签收进入
            mNotSignView.setVisibility(View.GONE);
            mDataContainerLayout.setVisibility(View.VISIBLE);

            int cardHeight = getCardHeight();
            int cardWidth = getCardWidth();

            switch (energy.type) {
                case EnergyEntity.SHOW_TYPE_NORMAL: {
                    EnergyNormalLayout normalLayout = new EnergyNormalLayout(context);
                    normalLayout.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
                    normalLayout.setData(energy);
                    mDataContainerLayout.removeAllViews();
                    mDataContainerLayout.addView(normalLayout);
                    break;
                }
                case EnergyEntity.SHOW_TYPE_FESTIVAL_NORMAL: {
                    EnergyOtherFestivalLayout otherFestivalLayout = new EnergyOtherFestivalLayout(context);
                    otherFestivalLayout.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
                    otherFestivalLayout.setData(energy);
                    mDataContainerLayout.removeAllViews();
                    mDataContainerLayout.addView(otherFestivalLayout);
                    break;
                }
                case EnergyEntity.SHOW_TYPE_SPRING_FESTIVAL: {
                    EnergySpringFestivalLayout springFestivalLayout = new EnergySpringFestivalLayout(context);
                    springFestivalLayout.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
                    springFestivalLayout.setData(energy);
                    mDataContainerLayout.removeAllViews();
                    mDataContainerLayout.addView(springFestivalLayout);
                    break;
                }
                case EnergyEntity.SHOW_TYPE_BIRTHDAY: {
                    EnergyBirthdayLayout birthdayLayout = new EnergyBirthdayLayout(context);
                    birthdayLayout.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
                    birthdayLayout.setData(energy);
                    mDataContainerLayout.removeAllViews();
                    mDataContainerLayout.addView(birthdayLayout);
                    break;
                }
                default: {
                    EnergyDefaultOnlyImageLayout defaultOnlyImageLayout = new EnergyDefaultOnlyImageLayout(context);
                    defaultOnlyImageLayout.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardHeight));
                    defaultOnlyImageLayout.setData(energy);
                    mDataContainerLayout.removeAllViews();
                    mDataContainerLayout.addView(defaultOnlyImageLayout);
                    break;
                }
            }
        }
    }

    /**
     * 获得能量卡片的高度
     */
    private int getCardHeight() {
        int screenHeight = ScreenUtil.getAppHeight(this);
        int calendarHeight = ScreenUtil.dip2px(this, 44);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        int shareLayoutHeight = ScreenUtil.dip2px(this, 70);

        // Available height is the app height minus a 44dp calendar row, the status bar and a 70dp
        // share bar. For example, at density 3 with a 75 px status bar: 2000 − 132 − 75 − 210 =
        // 1583 px, which gives a width of (int)(1583 / 1.566) = 1010.
        int cardHeight = screenHeight - calendarHeight - statusBarHeight - shareLayoutHeight;
        //高宽比为432:276
        int cardWidth = (int) (cardHeight / 1.566);

        int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 28);
        // If that width doesn't fit within the screen width less 28dp, the height is recomputed
        // from the cap. On a 1080 px screen the cap is 996, so the height becomes (int)(996 ×
        // 1.566) = 1559.
        if (cardWidth >= screenWidth) {
            cardHeight = (int) (screenWidth * 1.566);
        }
        return cardHeight;
    }

    /**
     * 获得能量卡片的宽度
     */
    private int getCardWidth() {
        int screenHeight = ScreenUtil.getAppHeight(this);
        int calendarHeight = ScreenUtil.dip2px(this, 44);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        int shareLayoutHeight = ScreenUtil.dip2px(this, 70);

        // Repeats getCardHeight's arithmetic but returns the width capped at the screen width less
        // 28dp; 996 in that example. The two methods must stay in step, because views are sized
        // from both.
        int cardHeight = screenHeight - calendarHeight - statusBarHeight - shareLayoutHeight;
        //高宽比为432：276
        int cardWidth = (int) (cardHeight / 1.566);

        int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 28);
        if (cardWidth >= screenWidth) {
            cardWidth = screenWidth;
        }
        return cardWidth;
    }

    @Override
    public void showShareInfo(ShareInfoEntity shareInfoEntity) {
        Bundle bundle = new Bundle();
        // The dialog gets share type 3 and an entity carrying the share info. When the dialog asks
        // for an image through getShareEntity, the card is captured fresh at that moment, and null
        // is returned if the capture fails. Only success claims the reward; errors and cancels are
        // ignored.
        bundle.putInt("share_type", 3);
        CommonShareDialog commonShareDialog = new CommonShareDialog();
        commonShareDialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfoEntity);
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
        commonShareDialog.setShareEntity(shareEntity);
        commonShareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                claimShareReward();
            }

            @Override
            public void onError() {

            }

            @Override
            public void cancel() {

            }

            @Override
            public ShareEntity getShareEntity() {
                ShareEntity shareEntity = new ShareEntity();
                Bitmap bitmap = captureCardBitmap();
                if (bitmap == null) {
                    return null;
                }
                shareEntity.setImgBitmap(bitmap);
                return shareEntity;
            }
        });
        commonShareDialog.show(getSupportFragmentManager(), "share");
    }

    private Calendar createScheme(int year, int month, int day, int color, boolean isFuture) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setSchemeColor(color);
        // The isFuture argument is what is stored through setCurrentDay.
        c.setCurrentDay(isFuture);
        return c;
    }

    @Override
    public void showMessage(String message) {

    }

    private void claimShareReward() {
        // Requests the reward for type 4. Only a result of exactly 1 shows the points-gained
        // toast; any other value or an error shows the plain share-done toast. The subscription is
        // handed to addDisposable.
        JiFenApi.fetchIntegerByType(4, new NObserver<Integer>() {
            @Override
            public void onNext(Integer jiFenRewardEntity) {
                if (jiFenRewardEntity > 0 && jiFenRewardEntity == 1) {
                    ToastUtil.show(App.getContext(), R.string.energy_share_points_gained);
                } else {
                    ToastUtil.show(App.getContext(), R.string.share_done);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(App.getContext(), R.string.share_done);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

        });
    }

    /**
     * 领取能量成功时显示弹框, 并发送能量编号事件
     */
    @Override
    public void showEnergyDetail(EnergyEntity energyEntity) {
        // Only view_status 1 shows the success dialog and posts a PositionHolder carrying the
        // energy number.
        if (energyEntity.view_status == 1) {
            //领取成功,显示弹框信息,并发送能量编号
            GetEnergySuccessDialog successDialog = new GetEnergySuccessDialog();
            successDialog.show(getSupportFragmentManager(), "energy_dialog");
            EventBusHelper.post(new PositionHolder(energyEntity.energy_number));
        }
    }

    /**
     * Reports share results for shareToPlatform. Success claims the reward. Cancel and failure
     * show a toast through a weakly held activity and do nothing once it is gone. The auth and
     * loading callbacks do nothing.
     */
    private class ShareResultListener extends ShareListener {
        private WeakReference activityRef;

        @Override
        public void shareSuccess() {
            claimShareReward();
        }

        @Override
        public void shareCancel() {
            Activity activity = (Activity) activityRef.get();
            if (activity == null) {
                return;
            }
            ToastUtil.show(activity, activity.getResources().getString(R.string.share_canceled));
        }

        @Override
        public void shareFailure(Exception e) {
            Activity activity = (Activity) activityRef.get();
            if (activity == null) {
                return;
            }
            // Shows the exception's own message as the toast text.
            ToastUtil.show(activity, e.getMessage());
        }

        @Override
        public void authSuccess(ThirdInfo thirdInfo, int platform_type) {

        }

        @Override
        public void closeLoadingDialog() {

        }

        private ShareResultListener(Activity activity) {
            activityRef = new WeakReference(activity);
        }
    }
}
