/*
 * Shows one wish, fetched by id, with a paged list of blessings left on it, and lets the viewer
 * light, match, share, bless or mark the wish as done. onCreate binds views, reads the wish id and
 * origin from the Intent, then calls onRefresh. onRefresh starts two independent requests.
 * loadWish fills the header through bindWish and swaps the empty layout for the scroll view.
 * loadBlessings fills the adapter and drives the load-more footer through pageIndex. Every request
 * registers its Disposable with addDisposable. Most actions read wishEntity, which stays null
 * until the first wish arrives. An EventBus LabelHolder whose label equals the wish id also
 * triggers onRefresh.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.LabelHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.data.model.FriendEntity;
import com.seldania.pi.data.model.MMList;
import com.seldania.pi.data.model.MatchHistoryItemEntity;
import com.seldania.pi.data.model.RxRespEntity;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.data.model.wishingWall.WishingEntity;
import com.seldania.pi.feature.wishingWall.adapter.BlessingAdapter;
import com.seldania.pi.feature.wishingWall.dialog.BlessingSendDialog;
import com.seldania.pi.feature.wishingWall.view.WishingPublishTopView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.activity.report.RelationMatchResult2Activity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.widget.MPLoadMoreView;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 心愿详情页面
 * fromType 为1时，首次加载会弹出许愿成功的提示
 * 默认值为2
 */

public class WishingDetailActivity extends BaseActivity implements MPLoadMoreView.LoadMoreListener,ProgressCallback {
    /**
     * Text size in pixels for the numeric part of the distance label in bindWish.
     */
    @BindDimen(R.dimen.dp18)
    int dp18;
    @Bind(R.id.nav_header)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.id_scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.iv_more)
    WishingPublishTopView mWishTopView;
    @Bind(R.id.tv_wishing_cout)
    TextView mTvWishingCout;

    @Bind(R.id.id_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.id_username)
    TextView mTvNickname;
    @Bind(R.id.tv_starcount)
    TextView mTvStarCount;
    @Bind(R.id.id_tv_pattern)
    TextView mTvContent;

    @Bind(R.id.id_label_back)
    ImageView mIvBackedImage;
    @Bind(R.id.id_wish_time)
    TextView mTvWishingTime;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.iv_wish_delta)
    ImageView mIvDeltaBg; // 背景图片

    @Bind(R.id.id_emptylayout)
    EmptyLayout mEmptyLayout;

    @Bind(R.id.id_author_code)
    ImageView mIvAuthorCode;
    @Bind(R.id.tv_match_number)
    TextView mTvMathNumber;

    @Bind(R.id.id_send_me)
    TextView mBtnSendMe;
    @Bind(R.id.id_back_wishing)
    TextView mBtnBack;

    @Bind(R.id.rv_bless_record)
    AutoHeightRecyclerView mBlessRecyclerView;
    @Bind(R.id.layout_send_bless)
    LinearLayout mSendBlessLayout;
    @Bind(R.id.loadMore)
    MPLoadMoreView mLoadMoreView;
    @Bind(R.id.iv_deklite)
    ImageView mBtnMatch;
    /**
     * Holds the blessing rows, and its match listener calls back into matchWish with fromBlessing
     * set to true.
     */
    BlessingAdapter blessingAdapter;
    Context context;
    int fromType;  //区分从哪里点击进去的
    /**
     * The wish most recently delivered to loadWish. It is null before that, and lightWish and
     * matchWish change it in place after they succeed.
     */
    WishingEntity wishEntity;
    /**
     * The next blessing page a load-more asks for. It becomes 1 after a non-empty refresh page.
     */
    int pageIndex = 0;
    String wishId;
    boolean firstLoad = true;//是否是第一次加载，第一次加载的时候 一个弹窗

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wishing_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any of the setup below touches them. Registering on EventBus
        // before the first refresh lets a matching label refresh the screen from the start.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setStatusBarHeight(mHeaderNav.getStatusBarView());
        applyImmersion(false);
        context = this;
        mHeaderNav.setTitle("许愿单");
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setNavBackground(Color.parseColor("#05021C"));
        // The nav bar starts fully transparent over the content, and the scroll listener below
        // fades it in.
        mHeaderNav.setNavBackgroundAlpha(0);
        mHeaderNav.setListener(new ReportNavLayout.NavActionListener() {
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
            public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {
                // The alpha is ten times the scroll offset in dp, capped at 255. For example, 20
                // dp gives 200, and 26 dp gives 260, which is clamped, so the bar is opaque after
                // about 26 dp.
                int temp = ScreenUtil.px2dip(activity, t) * 10;
                if (temp > 255) {
                    temp = 255;
                }
                if (mHeaderNav != null) {
                    mHeaderNav.setNavBackgroundAlpha(temp);
                }
            }
        });

        // This layout manager refuses to scroll in either direction, so drags on the list go to
        // the enclosing mScrollView instead.
        mBlessRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mLoadMoreView.setLoadMoreListener(this);
        // A match started from a blessing row passes fromBlessing as true, so success updates that
        // row's count and not the header count.
        blessingAdapter = new BlessingAdapter(new BlessingAdapter.OnMatchListener() {
            @Override
            public void onMatch(String uid) {
                showLoading();
                matchWish(uid, true);
            }
        }, this);
        mBlessRecyclerView.setAdapter(blessingAdapter);
        // Retry puts the empty layout back into loading and reruns both the wish and blessing
        // requests.
        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                mEmptyLayout.setType(EmptyLayout.Type.LOADING);
                WishingDetailActivity.this.onRefresh();
            }
        });
        // The keys match those written by start(). A missing origin defaults to 2, which never
        // shows the success dialog.
        fromType = getIntent().getIntExtra("key_from", 2);
        wishId = getIntent().getStringExtra("key_wish_id");
        // The loading state stays until loadWish succeeds, which hides it, or fails, which shows
        // the no-network state.
        mEmptyLayout.showLoading();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering LabelHolder events to this destroyed
        // instance. disposeSubscriptions follows, after the base class teardown.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposeSubscriptions();
    }

    /**
     * The two requests run in parallel, and their callbacks can arrive in any order. onCreate,
     * retry, a successful light and a matching EventBus label all call this.
     */
    private void onRefresh() {
        loadWish(wishId);
        loadBlessings(wishId, true);
    }

    private void loadBlessings(String wishId, boolean refresh) {
        // Pages hold 5 records each. A refresh asks for page 0 and resets pageIndex once that page
        // arrives. pageIndex advances only after a non-empty page, so a failed or empty page is
        // asked for again on the next load-more.
        WishingWallApi.getBlessingRecords(wishId, refresh ? 0 : pageIndex, 5, new NObserver<MMList<WishingEntity>>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page leaves pageIndex unchanged and puts the footer into its failed
                // state.
                mLoadMoreView.loadFailed();
            }

            @Override
            public void onNext(MMList<WishingEntity> listMMList) {
                // A null list hides the send-blessing layout on a refresh, or ends paging on a
                // load-more. In both cases the adapter keeps its current rows.
                if(null == listMMList || null == listMMList.getList()){
                    if(refresh){
                        mSendBlessLayout.setVisibility(View.GONE);
                    }else{
                        mLoadMoreView.loadComplete(false);
                    }
                }else{
                    if (listMMList.getList().size() > 0) {
                        int count =  listMMList.getList().size();
                        if(refresh){
                            // Example: a refresh returns 5 rows, so pageIndex goes 0 then 1 and
                            // the footer expects more. A load-more that then returns 3 rows
                            // appends them, sets pageIndex to 2 and ends paging.
                            pageIndex = 0;
                            blessingAdapter.addAll( listMMList.getList());
                        }else{
                            blessingAdapter.appendAll( listMMList.getList());
                        }

                        // Only a full page of 5 means more may follow. If exactly 5 rows remain,
                        // one extra request returns an empty page and ends paging there.
                        mLoadMoreView.loadComplete(count < 5 ? false : true);
                        pageIndex++;
                    } else {
                        // An empty page ends paging without moving pageIndex.
                        mLoadMoreView.loadComplete(false);
                    }

                    // Any non-null list, even an empty one, shows the send-blessing layout.
                    mSendBlessLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

        });
    }

    @Override
    public void onLoadMore() {
        mLoadMoreView.startLoading();
        loadBlessings(wishId, false);
    }

    @OnClick({R.id.id_send_me, R.id.tv_starcount, R.id.iv_deklite, R.id.id_back_wishing, R.id.iv_share, R.id.my_new_wish_pointed, R.id.id_my_wish_tip, R.id.id_avatar})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.id_avatar:
                // Taps on the avatar do nothing before the wish loads, or when view_status is 1.
                // That same condition also hides the match controls in bindWish.
                if (wishEntity == null) {
                    return;
                }
                if (wishEntity.getView_status() == 1) {
                    return;
                }

                // The activity passes itself as the last argument, and it implements
                // ProgressCallback, whose onProgress is defined below.
                PopViewUtil.showPopMenu(context, wishEntity.getUser_id(), R.layout.user_avatar_badge, mIvAvatar, this);
                break;
            case R.id.id_back_wishing:
                // The loading indicator shown here is dismissed by deleteWish's callbacks.
                showLoading();
                deleteWish(wishEntity.getId());
                break;
            case R.id.id_send_me:
                showLoading();
                // The viewer's count is fetched first, then passed to BlessingSendDialog along
                // with the wish's score and coin values. If the fetch fails, only the loading
                // indicator is dismissed and no dialog opens.
                JiFenApi.fetchCount(new NObserver<Integer>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer score) {
                        dismissLoading();
                        if (wishEntity == null) {
                            return;
                        }
                        BlessingSendDialog.newInstance(wishEntity.getId(), wishEntity.getScore_number(), wishEntity.getVirtual_coin(), score).show(getSupportFragmentManager(), "dlg_blessing");
                    }
                });
                break;
            case R.id.tv_starcount: //点亮
                // The wish is lit only when getLight() is 0, so a tap on an already lit wish does
                // nothing.
                if (wishEntity.getLight() == 0) {
                    showLoading();
                    lightWish(wishEntity.getId());
                }
                break;
            case R.id.iv_deklite: //匹配
                showLoading();
                // fromBlessing is false here, so a successful match increments the header's match
                // count.
                matchWish(wishEntity.getUser_id(), false);
                break;
            case R.id.iv_share:
                // shareWish shows and dismisses its own loading indicator.
                shareWish(wishEntity.getId());
                break;
            case R.id.my_new_wish_pointed: //添加愿望
                WishingPublicChooseActivity.start(context);
                break;
            case R.id.id_my_wish_tip: //我的心愿
                MyWishedListActivity.start(context, 0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(LabelHolder labelHolder) {
        if (wishId.equals(labelHolder.label)) {
            onRefresh();
        }
    }

    /**
     * The extra keys match those onCreate reads. FLAG_ACTIVITY_NEW_TASK lets callers start this
     * screen from a Context that is not an Activity.
     */
    public static void start(Context context, String wishId, int fromType) {
        Intent intent = new Intent(context, WishingDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("key_wish_id", wishId);
        extras.putInt("key_from", fromType);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A null wish changes nothing. Otherwise every header view is set from the wish, and the wish
     * type selects the badge, the top view style and the distance colors.
     */
    private void bindWish(WishingEntity wish) {
        if (wish != null) {
            mIvDeltaBg.setImageResource(WishStyleHelper.getBadgeRes(wish.getType()));
            mWishTopView.setTopViewStyle(wish.getType());
            mWishTopView.setTypeData(wish.getType(),wish.getWishing_wall_type());
            //1.头像，昵称，第几个心愿
            ImageLoadUtil.displayCircleImage(context, wish.getAvatar(), mIvAvatar);
            mTvNickname.setText(wish.getNickname() + " 许下的愿望");
            // HTML markup colors only the number. For example, getNo() of 3 gives "第 3 个愿望" with
            // the 3 shown in that color.
            String number = "第 <font color='#FF6873'>" + wish.getNo() + "</font> 个愿望";
            mTvWishingCout.setText(Html.fromHtml(number));
            mIvAuthorCode.setImageResource(RankIconMapper.getIconRes(String.valueOf(wish.getMaster_code())));
            //是我的心愿吗，匹配，匹配数字
            if (!UserSession.getInstance().isSelfUid(wish.getUser_id()) && wish.getView_status() != 1) {
                mBtnMatch.setVisibility(View.VISIBLE);
                mTvMathNumber.setVisibility(View.VISIBLE);
                mTvMathNumber.setText(String.valueOf(wish.getMatch_number()));

            } else {
                mBtnMatch.setVisibility(View.GONE);
                mTvMathNumber.setVisibility(View.GONE);

            }

            mTvStarCount.setText(wish.getGood_wish_value() + "");
            // A light value of 1 picks the lit icon. lightWish sets the same icon right after
            // success, before its refresh lands.
            setDrawableLeft(mTvStarCount, wish.getLight() == 1 ? R.drawable.btn_wishing_lighted : R.drawable.btn_wishing_light);
            mTvContent.setText(wish.getContent() + "");
            // INVISIBLE keeps the image's space in the layout. Status 2 shows it, and for the
            // owner it also selects and disables the back button.
            mIvBackedImage.setVisibility(wish.getStatus() == 2 ? View.VISIBLE : View.INVISIBLE);
            if (UserSession.getInstance().isSelfUid(wishEntity.getUser_id())) {
                mBtnBack.setSelected(wish.getStatus() == 2);
                mBtnBack.setEnabled(wish.getStatus() != 2);
                mBtnBack.setVisibility(View.VISIBLE);
            } else {
                mBtnBack.setVisibility(View.GONE);
            }
            //没有提醒时间时只显示创建时间，否则显示起止时间
            if (TextUtils.isEmpty(wish.getNotice_time())) {
                String createTime = wish.getCreate_time();
                mTvWishingTime.setText(createTime);
            } else {
                String startTime = wish.getStart_time();
                if (TextUtils.isEmpty(startTime)) {
                    // With no start_time, the create time is reformatted to drop its seconds, and
                    // the label then reads start, a hyphen, then notice_time.
                    startTime = DateUtil.formatDate(wish.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
                }
                String endTime = wish.getNotice_time();
                mTvWishingTime.setText(startTime + "-" + endTime);
            }
            //距离
            if (!TextUtils.isEmpty(wish.getDistance_pattern())) {
                String distance = wish.getDistance_pattern();
                // Example: "about @12@ km" splits into "about ", "12" and " km", and the shown
                // text becomes "about 12 km". The span from 6 to 8 covers "12" and sets it at dp18
                // pixels.
                if (distance.indexOf("@") != -1) {
                    String distanceNum[] = distance.split("@");
                    String temp = distance.replaceAll("@", "");
                    SpannableString str = new SpannableString(temp);
                    AbsoluteSizeSpan textSpan18 = new AbsoluteSizeSpan(dp18);
                    str.setSpan(textSpan18, distanceNum[0].length(), distanceNum[0].length() + distanceNum[1].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    mTvDistance.setText(str);
                    mTvDistance.setVisibility(View.VISIBLE);
                } else {
                    mTvDistance.setText(wish.getDistance_pattern());
                    mTvDistance.setVisibility(View.VISIBLE);
                }
            }
            // The colors are applied even when there is no distance text. An empty pattern leaves
            // the label's text and visibility as they were.
            mTvDistance.setBackgroundColor(WishStyleHelper.getBackgroundColor(wish.getType()));
            mTvDistance.setTextColor(WishStyleHelper.getTextColor(wish.getType()));
            //送祝福按钮，祝福总数达到800后就不能再送了
            mBtnSendMe.setText(UserSession.getInstance().isSelfUid(wish.getUser_id()) ? "为自己送祝福" : "送祝福");
            // The button label depends on whether the viewer owns the wish. At 800 or more the
            // button is disabled and unselected, and below 800 it is enabled and selected.
            if (wish.getTotal() >= 800) {
                mBtnSendMe.setSelected(false);
                mBtnSendMe.setEnabled(false);
            } else {
                mBtnSendMe.setSelected(true);
                mBtnSendMe.setEnabled(true);
            }
        }
    }

    public void shareWish(String wishId) {
        // onNext, onComplete and onError each dismiss the loading indicator. The share dialog
        // opens only for a non-null response.
        showLoading();
        WishingWallApi.getShareInfo(wishId, new NObserver<ShareInfoEntity>() {
            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ShareInfoEntity response) {
                if (response != null) {
                    CommonShareDialog dialog = new CommonShareDialog();
                    Bundle extra = new Bundle();
                    extra.putInt("share_type", 14);
                    dialog.setArguments(extra);
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.setShareInfo(response);
                    // All five share targets are set to SHARE_TYPE_MULTI. The dialog gets its
                    // content from setShareEntity, not from the callback's getShareEntity.
                    shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
                    shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
                    shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_MULTI);
                    shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
                    shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
                    dialog.setShareEntity(shareEntity);
                    dialog.setClickCallback(new ShareAdapter() {
                        @Override
                        public ShareEntity getShareEntity() {
                            return null;
                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void success() {
                            // The callback shows a toast only on success. Error and cancel do
                            // nothing.
                            ToastUtil.show(App.getInstance(), R.string.app_share_success);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "share");
                }
                dismissLoading();
            }
        });
    }

    /**
     * 点亮愿望
     *
     * @param wishId 愿望id
     */
    private void lightWish(String wishId) {
        // The loading indicator shown by onBtnClick is dismissed here on every path.
        WishingWallApi.lightWish(wishId, new NObserver<RxRespEntity<WishLightRespEntity>>() {

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RxRespEntity<WishLightRespEntity> response) {
                if (response != null) {
                    // A data code of 200 marks the cached wish as lit, swaps the icon at once,
                    // then reloads the wish and its blessings. The server's view message is shown
                    // as a toast whatever the code.
                    if (response.data != null && mTvStarCount != null) {
                        if (response.data.getCode() == 200) {
                            if (wishEntity != null) {
                                wishEntity.setLight(1);
                            }
                            setDrawableLeft(mTvStarCount, R.drawable.btn_wishing_lighted);
                            //成功了重新加载一下页面
                            onRefresh();
                        }
                        ToastUtil.showCenter(context, response.data.getView_message());
                    }
                } else if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtil.showCenter(context, response.msg);
                }
                dismissLoading();

            }
        });
    }

    public void deleteWish(String id) {
        // This sends the id to fulfillWish. If that succeeds, only the wish is reloaded, so
        // bindWish redraws the header, while the blessing list stays as it is. A failure shows the
        // server message as a toast.
        WishingWallApi.fulfillWish(id, new NObserver<RxRespEntity<String>>() {
            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RxRespEntity<String> response) {
                if (response != null) {
                    if (response.success()) {
                        loadWish(wishId);
                    } else if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtil.showCenter(context, response.msg);
                    }
                }

            }
        });
    }

    public void loadWish(String id) {
        // This caches the result in wishEntity before binding it. An error switches the empty
        // layout to no-network, whose retry reruns onRefresh. A null wish leaves the loading state
        // in place.
        WishingWallApi.getWish(id, new NObserver<WishingEntity>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mEmptyLayout.showNoNet();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(WishingEntity wish) {
                if (wish != null) {
                    wishEntity = wish;
                    // firstLoad is cleared before the dialog opens, so the dialog appears at most
                    // once per activity instance, even after later refreshes.
                    if(fromType == 1 && firstLoad){
                        firstLoad = false;
                        AlertSingleButtonDialog.Builder builder = new AlertSingleButtonDialog.Builder();
                        builder.withTitle("许愿成功");
                        // A good_wish_value above 30 picks the first message. For example, 521
                        // gives the first message and 30 gives the second.
                        builder.withContent((wishEntity.getGood_wish_value())>30?"今天生日你最大 获得521祝福":"获得30祝福");
                        builder.withButtonText("知道了");
                        builder.withButtonColorRes(R.color.app_blue);
                        builder.withListener(new SimpleCallback() {
                            @Override
                            public void onError() {
                                super.onError();
                            }
                        });
                        builder.show(getSupportFragmentManager());
                    }

                    bindWish(wishEntity);
                    // The empty layout is hidden and the scroll view shown only once a wish has
                    // been bound.
                    mEmptyLayout.hide();
                    mScrollView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 匹配
     *
     * @param uid    uid
     * @param fromBlessing 是否是送祝福中的
     */
    public void matchWish(String uid, boolean fromBlessing) {
        // The viewer's uid comes from the session. The other arguments are passed as fixed values.
        String self = UserSession.getInstance().getSelf().getUid();
        UserApi.addMatchHistory(self, uid, 6, 4, null, null, new NObserver<MatchHistoryItemEntity>() {
            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(MatchHistoryItemEntity matchHistoryItemEntity) {
                if (matchHistoryItemEntity != null) {
                    if (fromBlessing) {
                        if (blessingAdapter != null) {
                            blessingAdapter.incrementMatchNumber(uid);
                        }
                    } else {
                        if (mTvMathNumber != null) {
                            if (wishEntity != null) {
                                // Example: a match_number of 4 becomes 5, both in the cached wish
                                // and on screen.
                                int matchNumber = wishEntity.getMatch_number() + 1;
                                wishEntity.setMatch_number(matchNumber);
                                mTvMathNumber.setText(String.valueOf(matchNumber));
                            }
                        }
                    }

                    // A successful match opens the result screen with the result serialized to
                    // JSON by fastjson, then shows any server message as a toast.
                    RelationMatchResult2Activity.start(context, JSON.toJSONString(matchHistoryItemEntity), "relation", 4);
                    if (!TextUtils.isEmpty(matchHistoryItemEntity.getMessage())) {
                        ToastUtil.showCenter(App.getInstance(), matchHistoryItemEntity.getMessage());
                    }
                }
                // The loading indicator is dismissed whether or not the result was null.
                dismissLoading();
            }
        });
    }

    @Override
    public void onProgress(String url, int badge) {
        PopViewUtil.jumpToPage(activity, url, badge, new NObserver<FriendEntity>() {
            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {

                showLoading();
                addDisposable(d);
            }

            @Override
            public void onNext(FriendEntity s) {
                dismissLoading();
            }
        });
    }

    private void setDrawableLeft(TextView view, @DrawableRes int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws nothing useful without bounds, so the drawable is sized to
        // its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }
}
