/*
 * Runs the personal-center screen: it shows the current user's profile, coupon and balance
 * figures, and sends taps on its entries to other activities. onViewCreated binds views, registers
 * for bus events, and calls refreshUserInfo, which switches the layout between signed-out and
 * signed-in forms using UserSession. CouponManager reports counts back through mDataListener, and
 * the presenter returns profile data through showSelfDetail and showSelfStatus. The bus
 * subscribers re-run those loads on the main thread after login, profile and coupon events.
 * onDestroy undoes the bus registration, releases the presenter and detaches the listener, so that
 * state is only touched between view creation and destruction.
 */
package com.seldania.pi.ui.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.common.event.PhoneUpdateEvent;
import com.seldania.pi.coupon.CouponManager;
import com.seldania.pi.coupon.UnreadCouponListener;
import com.seldania.pi.core.event.CouponRefreshEvent;
import com.seldania.pi.core.event.CouponReloadEvent;
import com.seldania.pi.core.event.CouponUpdateEvent;
import com.seldania.pi.event.LoginState;
import com.seldania.pi.core.event.ProfileRefreshEvent;
import com.seldania.pi.core.event.SelfInfoReloadEvent;
import com.seldania.pi.event.ToggleHolder;
import com.seldania.pi.manager.InReviewChecker;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.PiShopEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.coupon.UnreadCouponCountEntity;
import com.seldania.pi.feature.flystar.activity.MyFlyStarListActivity;
import com.seldania.pi.feature.hearttest.activity.MyHeartTestActivity;
import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLHomeEnterActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyAgreeArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyBaiKeActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyCollectArticleActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLMyCommentActivity;
import com.seldania.pi.feature.knowledge.ui.activity.KLSearchListActivity;
import com.seldania.pi.presenter.SelfInfoPresenter;
import com.seldania.pi.view.SelfView;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.ui.activity.AboutActivity;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.EditProfileActivity;
import com.seldania.pi.ui.activity.FeedbackActivity;
import com.seldania.pi.ui.activity.IntegralActivity;
import com.seldania.pi.ui.activity.InviteFriendActivity;
import com.seldania.pi.ui.activity.MyBoughtReportActivity;
import com.seldania.pi.ui.activity.MyCouponActivity;
import com.seldania.pi.ui.activity.MyPaiFriendActivity;
import com.seldania.pi.ui.activity.RechargeActivity;
import com.seldania.pi.ui.activity.SettingActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.ui.activity.tarot.TarotReadingRecordActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.MyCenterDeltaLayout;
import com.seldania.pi.ui.custom.UserCenterItemLayout;
import com.seldania.pi.util.ConstraintUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.XYString;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.guide.NewbieGuide;
import com.seldania.pi.util.guide.core.Controller;
import com.seldania.pi.util.guide.listener.OnGuideChangedListener;
import com.seldania.pi.util.guide.listener.OnHighlightDrewListener;
import com.seldania.pi.util.guide.listener.OnLayoutInflatedListener;
import com.seldania.pi.util.guide.model.GuidePage;
import com.seldania.pi.util.guide.model.HighLight;
import com.seldania.pi.util.guide.model.HighlightOptions;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ScreenUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心Fragment
 **/
public class MyCenterFragment extends RxBaseFragment<SelfView, SelfInfoPresenter> implements SelfView {

    @Bind(R.id.top_view)
    View mTopView;

    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;

    @Bind(R.id.tv_nickname)
    TextView mTvNickname;

    @Bind(R.id.tv_slogan)
    TextView mTvSlogan;

    @Bind(R.id.tv_coupon_total)
    TextView mTvCouponTotal;

    /**
     * A red-dot style marker; onCouponChanged shows it only while the unread coupon count is above
     * zero.
     */
    @Bind(R.id.coupon_unread_point)
    View mCouponUnreadPoint;

    /**
     * Hidden in the signed-out branch of refreshUserInfo and shown in the signed-in branch.
     */
    @Bind(R.id.no_login_group)
    Group mNoLoginGroup;

    @Bind(R.id.utl_invite_code)
    ImageView mUtlInviteCode;

    @Bind(R.id.utl_feedback)
    UserCenterItemLayout mUtlFeedback;

    @Bind(R.id.utl_about)
    UserCenterItemLayout mUtlAbout;

    /**
     * Filled by onCountUpdated with a count scaled down by 100 and formatted as an amount.
     */
    @Bind(R.id.tv_delta_num)
    TextView mTvDeltaNum;

    /**
     * Filled by onCountChanged with the raw count inserted into a format string.
     */
    @Bind(R.id.tv_pi_value_2)
    TextView mTvPiValue;

    @Bind(R.id.scroll_view)
    CustomScrollView mScrollView;

    @Bind(R.id.top_nav_view)
    LinearLayout mTopNavView;

    @Bind(R.id.tv_tarot_report_name)
    TextView mTvTarotReportName;

    /**
     * Visibility is driven by showSelfStatus from the presenter.
     */
    @Bind(R.id.mall_point_view)
    View mMallPointView;

    @Bind(R.id.no_login_layout)
    LinearLayout mNoLoginLayout;

    @Bind(R.id.iv_shuxuan_store)
    ImageView mIvShuXuanStore;

    /**
     * Opens the decode screen when tapped and is the view the newbie guide highlights.
     */
    @Bind(R.id.delta_layout_2)
    MyCenterDeltaLayout mDeltaLayout;

    /**
     * Pixel value bound by the view binder; the store banner width is the screen width minus this
     * margin.
     */
    @BindDimen(R.dimen.dp_20)
    int dp20;

    @Bind(R.id.line_view2)
    View mLineView2;

    @Bind(R.id.bottom_layout)
    LinearLayout mBottomLayout;

    /**
     * The parent whose constraints refreshUserInfo rewrites to move the bottom block between two
     * anchors.
     */
    @Bind(R.id.parent_constraint_layout)
    ConstraintLayout mParentConstraintLayout;

    @Bind(R.id.btn_tarot)
    FrameLayout mBtnTarot;

    /**
     * Set in onViewCreated and null before that. Every method that uses it for image loading or
     * starting activities depends on running after view creation.
     */
    Context mContext;

    /**
     * Each of the three coupon events starts the same unread-coupon reload. Results reach the
     * screen only through mDataListener, and only if that listener is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CouponRefreshEvent event) {
        CouponManager.getInstance().loadUnreadCoupons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CouponReloadEvent event) {
        CouponManager.getInstance().loadUnreadCoupons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(CouponUpdateEvent event) {
        CouponManager.getInstance().loadUnreadCoupons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ProfileRefreshEvent event) {
        refreshUserInfo();
    }


    /**
     * The profile area is refreshed for both login and logout. On login the listener is removed
     * before it is added, so a repeat login event or an earlier registration in onViewCreated does
     * not leave it attached twice. The three loads then start with the listener in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LoginState event) {
        refreshUserInfo();
        if (UserSession.getInstance().isLoggedIn()) {
            CouponManager.getInstance().removeListener(mDataListener);
            registerDataListener();
            CouponManager.getInstance().loadUnreadMessageCount();
            CouponManager.getInstance().loadUnreadCoupons();
            CouponManager.getInstance().loadCouponCount();
        }
    }

    /**
     * Profile reloads run only for a signed-in user. The result comes back through showSelfDetail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SelfInfoReloadEvent event) {
        if (UserSession.getInstance().isLoggedIn()) {
            presenter.loadSelfInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(PhoneUpdateEvent event) {
        if (UserSession.getInstance().isLoggedIn()) {
            presenter.loadSelfInfo();
        }
    }

    /**
     * Kept in a field so the same instance can be passed to removeListener in onDestroy and before
     * re-registering on login.
     */
    UnreadCouponListener mDataListener = new UnreadCouponListener() {
        @Override
        public void onCountChanged(int count) {
            // The count is passed as a string argument; for example, 12 is substituted as "12"
            // into the mine_pi_value format.
            mTvPiValue.setText(String.format(getString(R.string.mine_pi_value), String.valueOf(count)));
        }

        @Override
        public void onCountUpdated(int count) {
            // The count is scaled down by 100 before display. For example, 1250 becomes 12.5,
            // which XYString.format turns into the text placed into the delta_amount format.
            double yuan = ArithUtil.div(count, 100);
            mTvDeltaNum.setText(String.format(getString(R.string.delta_amount), XYString.format(yuan)));
        }

        @Override
        public void onCouponChanged(UnreadCouponCountEntity countEntity) {
            // One entity drives the marker, the unused-coupon total and a ToggleHolder bus event.
            // The event carries the same unread-above-zero flag, so other subscribers can match
            // the marker.
            mCouponUnreadPoint.setVisibility(countEntity.getUnread_num() > 0 ? View.VISIBLE : View.GONE);

            // The text is the unused count followed by a fixed Chinese suffix meaning unused
            // coupons.
            mTvCouponTotal.setText(countEntity.getUse_num() + "张未使用");

            EventBusHelper.post(new ToggleHolder(countEntity.getUnread_num() > 0));
        }
    };


    /**
     * The only place that attaches mDataListener; callers that may have attached it already remove
     * it first.
     */
    private void registerDataListener() {
        CouponManager.getInstance().addListener(mDataListener);
    }

    /**
     * The layout is chosen from session state, not from any argument. It can be called again at
     * any time after the views are bound, and it is, on login, profile refresh and new profile
     * data.
     */
    private void refreshUserInfo() {
        if (!UserSession.getInstance().isLoggedIn()) {
            mTvSlogan.setText(R.string.mine_slogan_logged_out);

            mTvNickname.setVisibility(View.GONE);

            // The avatar is cleared first so the previous image does not stay visible while the
            // loader runs.
            mIvAvatar.setImageDrawable(null);

            mNoLoginGroup.setVisibility(View.GONE);

            mNoLoginLayout.setVisibility(View.GONE);

            ImageLoadUtil.displayCircleImage(mContext, ApiUrls.UrlUtil.ensureHttpPrefix(""), mIvAvatar);

            mUtlInviteCode.setVisibility(View.GONE);

            mDeltaLayout.setVisibility(View.GONE);

            // Rewrites a top-to-bottom constraint between bottom_layout and line_view2 with
            // animation, applied by commit. The signed-in branch anchors to iv_store instead, so
            // the two states differ in where the bottom block sits.
            ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(mParentConstraintLayout).beginWithAnim();
            constraintBegin.Top_toBottomOf(R.id.bottom_layout, R.id.line_view2);
            constraintBegin.commit();

            // The early return skips the signed-in steps, which read the session's SelfEntity.
            return;
        }

        mUtlInviteCode.setVisibility(View.VISIBLE);

        mNoLoginGroup.setVisibility(View.VISIBLE);

        mNoLoginLayout.setVisibility(View.VISIBLE);

        mTvNickname.setVisibility(View.VISIBLE);

        mDeltaLayout.setVisibility(View.VISIBLE);

        ConstraintUtil.ConstraintBegin constraintBegin = new ConstraintUtil(mParentConstraintLayout).beginWithAnim();
        constraintBegin.Top_toBottomOf(R.id.bottom_layout, R.id.iv_store);
        constraintBegin.commit();

        // This assumes the session holds a SelfEntity whenever isLoggedIn is true; every following
        // line dereferences it.
        SelfEntity self = UserSession.getInstance().getSelf();

        //昵称
        mTvNickname.setText(self.getNickname());

        //生命数字简介
        mTvSlogan.setText(self.getMaster_code_description());

        //性别
        int sexDrawable;
        // Any sex value other than the female constant, including an unset one, gets the male
        // icon.
        if (self.getSex() == SelfEntity.SEX_TYPE_FEMALE) {
            sexDrawable = R.drawable.ic_my_center_sex_female;
        } else {
            sexDrawable = R.drawable.ic_my_center_sex_male;
        }
        Drawable drawable = getResources().getDrawable(sexDrawable);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set to
        // its minimum size first; without them the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvNickname.setCompoundDrawables(null, null, drawable, null);

        // An empty avatar leaves the image view as it is rather than loading anything.
        if (!TextUtils.isEmpty(self.getAvatar())) {
            ImageLoadUtil.displayCircleImage(mContext, ApiUrls.UrlUtil.ensureHttpPrefix(self.getAvatar()), mIvAvatar);
        }

        mDeltaLayout.setData(self.getLife_number());
    }

    /**
     * 新手引导
     */
    private void showNewbieGuide() {
        // The highlight callback draws a white anti-aliased ring 3dp thick around the highlighted
        // area. Its radius is half the rect width plus 10 pixels, so a 200px-wide rect gets a ring
        // of radius 110.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setAntiAlias(true);
                        paint.setStrokeWidth(ScreenUtil.dip2px(mContext, 3));
                        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 + 10, paint);
                    }
                })
                .build();

        // The guide is keyed by the label my_center_code with a show count of 1 and alwaysShow
        // off. It is only called from onViewCreated for a signed-in user.
        NewbieGuide.with(this)
                .setLabel("my_center_code")
                .setShowCounts(1)
                .alwaysShow(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mDeltaLayout, HighLight.Shape.CIRCLE, options)
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.guide_my_center, R.id.layout_guide_close)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {
                            }
                        })
                        .setEverywhereCancelable(false))
                .show();
    }

    /**
     * Bus unregistration comes first so no subscriber runs against the presenter after it is
     * released. The listener is removed so the shared CouponManager instance stops referencing
     * this fragment.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        presenter.release();
        CouponManager.getInstance().removeListener(mDataListener);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_center;
    }

    /**
     * A single handler covers every id in the annotation; each of those ids has a case below.
     */
    @OnClick({R.id.btn_setting, R.id.delta_layout_2, R.id.btn_bai_ke, R.id.btn_zhuanye, R.id.btn_report, R.id.btn_tarot, R.id.btn_fly_star, R.id.btn_heart,
            R.id.btn_package_money, R.id.btn_coupon, R.id.btn_jf, R.id.utl_invite_code, R.id.utl_feedback, R.id.utl_about, R.id.btn_user_info, R.id.btn_jf_store, R.id.btn_my_write,
            R.id.iv_shuxuan_store, R.id.iv_from_add, R.id.iv_from_pi, R.id.iv_from_famous
    })
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_setting://设置
                SettingActivity.start(mContext);
                break;
            case R.id.btn_fly_star://我的飞星
                MyFlyStarListActivity.start(mContext);
                break;
            case R.id.btn_heart:
                MyHeartTestActivity.start(mContext);
                break;
            case R.id.iv_from_add:
                // All three entries open the same activity with the same first argument; tab
                // positions 0, 1 and 2 follow the order add, pi, famous.
                MyPaiFriendActivity.startAtPosition(mContext, 102, 0);
                break;
            case R.id.iv_from_pi:
                MyPaiFriendActivity.startAtPosition(mContext, 102, 1);
                break;
            case R.id.iv_from_famous:
                MyPaiFriendActivity.startAtPosition(mContext, 102, 2);
                break;
            // The avatar area sends a signed-out user to login and a signed-in user to the profile
            // editor.
            case R.id.btn_user_info://头像
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mContext);
                } else {
                    EditProfileActivity.start(mContext);
                }
                break;
            case R.id.btn_coupon://我的优惠券
                MyCouponActivity.start(getActivity());
                break;
            case R.id.utl_feedback://用户反馈
                FeedbackActivity.start(mContext);
                break;
            case R.id.utl_about://关于我们
                AboutActivity.start(mContext);
                break;
            case R.id.btn_jf://积分
                IntegralActivity.start(mContext);
                break;
            case R.id.btn_jf_store:
                JiFenActivity.start(mContext);
                break;
            case R.id.btn_package_money://充值
                RechargeActivity.start(mContext);
                break;
            case R.id.utl_invite_code://邀请码
                InviteFriendActivity.start(mContext);
                break;
            case R.id.btn_tarot:
                TarotReadingRecordActivity.start(mContext, 101);
                break;
            case R.id.btn_report://我买了的报告
                MyBoughtReportActivity.start(mContext);
                break;
            case R.id.btn_my_write://百科
                KLMyBaiKeActivity.startWithTab(mContext, 0);
                break;
            case R.id.btn_zhuanye:
                KLHomeEnterActivity.start(getContext());
                break;
            case R.id.btn_bai_ke:
                KLSearchListActivity.startWithTab(getContext(), 1);
                break;

            // Opens the configured shop link in the in-app browser. Nothing happens when the link
            // is empty, and a signed-out user is sent to login instead.
            case R.id.iv_shuxuan_store://书璇商城
                PiShopEntity piShopEntity = XYConfigUtil.getInstance().getPiShopInfo();
                String targetUrl = piShopEntity.link;
                if (!TextUtils.isEmpty(targetUrl)) {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(mContext);
                        // This break leaves the switch right away, so no browser is opened.
                        break;
                    }
                    String uid = UserSession.getInstance().getSelf().getUid();
                    String token = UserSession.getInstance().getToken().getToken();
                    // The query is built with "?", so the link is expected to have no query string
                    // of its own. Both values are read from the session, so this relies on being
                    // logged in. They go only to a link on the app's own host.
                    String queryStr = "";
                    if (ApiUrls.UrlUtil.isAppHost(targetUrl.trim())) {
                        queryStr = "?seldania_id=" + uid + "&Token=" + token;
                    }
                    // The link is trimmed both for the host check and for launch, and the page
                    // title comes from the same config entry.
                    BrowserActivity.launch(mContext, targetUrl.trim() + queryStr, piShopEntity.title);
                }

                break;
            case R.id.delta_layout_2://进入生命数字详情
                DecodeActivity.start(mContext);
                break;
        }
    }


    @Override
    protected void loadData() {

    }

    /**
     * The presenter gets this fragment as its view; its results come back through the SelfView
     * methods below.
     */
    @Override
    protected SelfInfoPresenter createPresenter() {
        return new SelfInfoPresenter(this);
    }

    @Override
    public void showSelfDetail(SelfEntity result) {
        String avatar = result.getAvatar();
        // An avatar URL without "seldania" is handed to downloadAvatar as a third-party image to
        // be replaced. Empty avatars are skipped.
        if (!TextUtils.isEmpty(avatar) && avatar.indexOf("seldania") == -1) {
            AdJumpHelper.downloadAvatar(mContext, result.getAvatar(),
                    UserSession.getInstance().getToken().getToken(),
                    JumpType.THIRD_PART_IMAGE_REPLACE);
        }
        // The result is stored in the session before refreshUserInfo, because that method reads
        // the profile from UserSession rather than from this argument.
        UserSession.getInstance().setSelf(result);
        refreshUserInfo();
        AnalyticsHelper.reportUserProfile(result, null);
    }

    @Override
    public void showSelfStatus(int status_unread_integer) {
        // A count above zero shows the marker, and zero or a negative count hides it.
        mMallPointView.setVisibility(status_unread_integer > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so a resume before the presenter exists does not fail; otherwise the count is
        // reloaded each time the screen returns.
        if (presenter != null) {
            presenter.loadCount();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before bus registration, so a subscriber never finds
        // unbound fields. mContext is set before refreshUserInfo, which uses it for image loading.
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        mContext = getContext();

        setStatusBarHeight(mTopView);

        refreshUserInfo();

        mUtlFeedback.setTitle(getString(R.string.mine_feedback));
        mUtlAbout.setTitle(getString(R.string.mine_about));
        // A session flag selects a fixed title in place of the string resource.
        mTvTarotReportName.setText(SessionManager.getInstance().isHuawei() ? "天使卡报告" :
                getString(R.string.tarot_report_entry_title));

        mUtlAbout.hideDivider();
        if (UserSession.getInstance().isLoggedIn()) {
            // The listener is added before the three loads start, so their results are not missed.
            // At view creation, both happen only when the user is logged in.
            registerDataListener();
            CouponManager.getInstance().loadUnreadMessageCount();
            CouponManager.getInstance().loadUnreadCoupons();
            CouponManager.getInstance().loadCouponCount();
            showNewbieGuide();
        }

        // The top bar starts fully transparent, and the scroll listener below fades its background
        // in.
        mTopNavView.getBackground().setAlpha(0);
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(View scrollView, int l, int t, int oldl,
                                         int oldt) {
                // The scroll offset is converted to dp, doubled and capped at 255, the largest
                // alpha value. At density 3, t=300px gives 100dp and alpha 200, while t=450px
                // gives 150dp, doubled to 300 and capped to 255.
                int px2dip = ScreenUtil.px2dip(mContext, t);
                int dip2px = px2dip * 2;
                if (dip2px > 255) {
                    dip2px = 255;
                }
                mTopNavView.getBackground().setAlpha(dip2px);
            }
        });

        //设置书璇商城模块
        PiShopEntity piShopEntity = XYConfigUtil.getInstance().getPiShopInfo();
        // Only types 0 and 1 size the banner, to the screen width minus dp20 and a height of width
        // divided by 3.75. For a 1080px screen with dp20 at 60px, that is 1020 by 272. It becomes
        // visible only when an image URL is present; other types and a missing config hide it.
        if (piShopEntity != null) {
            if (piShopEntity.type == 0 || piShopEntity.type == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvShuXuanStore.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidth(mContext) - dp20;
                layoutParams.height = (int) (layoutParams.width / 3.75);
                mIvShuXuanStore.setLayoutParams(layoutParams);
                if (!TextUtils.isEmpty(piShopEntity.img)) {
                    ImageLoadUtil.displayStoreBannerImage(activity, piShopEntity.img, mIvShuXuanStore);
                    mIvShuXuanStore.setVisibility(View.VISIBLE);
                }
            } else {
                mIvShuXuanStore.setVisibility(View.GONE);
            }
        } else {
            mIvShuXuanStore.setVisibility(View.GONE);
        }

        // When the review check returns true, the tarot entry is hidden; otherwise it is shown.
        if (InReviewChecker.getInstance().checkInReview()) {
            mBtnTarot.setVisibility(View.GONE);
        } else {
            mBtnTarot.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A separate handler covers the three interaction entries, each opening its own list screen.
     */
    @OnClick({R.id.btn_my_agree,
            R.id.btn_my_comment,
            R.id.btn_my_collect})
    public void onHudongBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_my_agree:
                //KL我的赞
                KLMyAgreeArticleActivity.start(getContext());
                break;
            case R.id.btn_my_comment:
                //KL我的评论
                KLMyCommentActivity.start(getContext());
                break;
            case R.id.btn_my_collect:
                //KL我的收藏
                KLMyCollectArticleActivity.start(getContext());
                break;
        }
    }
}
