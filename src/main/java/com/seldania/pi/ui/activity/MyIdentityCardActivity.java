/*
 * Shows the current session user's identity card: it fetches identity codes from the server, puts
 * them in the card's text views, sizes the card image to the screen, and copies a snapshot of the
 * card layout into that image. Binding needs the fetched entity plus either the is_from_center
 * extra or an IdentityRefreshEvent, so whichever comes last calls bindIdentityData. Saving and
 * sharing both capture rlCard and rlBottom as bitmaps and merge them. Sharing first reveals the QR
 * code and hints, then fetches share info, then opens a CommonShareDialog. hideShareControls puts
 * the buttons back when the fetch fails or a ShareFinishEvent arrives.
 */
package com.seldania.pi.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.core.event.IdentityRefreshEvent;
import com.seldania.pi.core.event.SaveCardEvent;
import com.seldania.pi.core.event.ShareFinishEvent;
import com.seldania.pi.event.FlagHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.FileUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the dialog's ShareActionListener so the share buttons inside the dialog call back
 * into this activity.
 */
public class MyIdentityCardActivity extends BaseActivity implements CommonShareDialog.ShareActionListener  {

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_left_union)
    TextView tvLeftUnion;
    @Bind(R.id.tv_right_union)
    TextView tvRightUnion;
    @Bind(R.id.tv_center_zz)
    TextView tvCenterZZ;
    @Bind(R.id.tv_master_code)
    TextView tvMasterCode;
    @Bind(R.id.tv_left_heart_num)
    TextView tvLeftHeartNum;
    @Bind(R.id.tv_right_heart_num)
    TextView tvRightHeartNum;


    @Bind(R.id.tv_left_union_tag)
    TextView tvLeftUnionTag;
    @Bind(R.id.tv_right_union_tag)
    TextView tvRightUnionTag;
    @Bind(R.id.tv_bottom_zz_tag)
    TextView tvBottomZZTag;
    @Bind(R.id.tv_master_tag)
    TextView tvMasterTag;
    @Bind(R.id.tv_left_heart_tag)
    TextView tvLeftHeartTag;
    @Bind(R.id.tv_right_heart_tag)
    TextView tvRightHeartTag;


    @Bind(R.id.rl_card)
    RelativeLayout rlCard;
    @Bind(R.id.tv_to_index)
    TextView tvToIndex;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.iv_qr)
    ImageView ivQR;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_hint1)
    TextView tvHint1;
    @Bind(R.id.iv_identity_bg)
    ImageView ivIdentityBg;
    @Bind(R.id.tv_share2)
    TextView tvShare2;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.iv_identity_card)
    ImageView ivIdentityCard;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Created once in onCreate and reused for every share; its arguments are replaced on each call
     * to bindIdentityData.
     */
    private CommonShareDialog shareDialog;
    /**
     * Stays null until loadIdentity's onNext runs, which is why the IdentityRefreshEvent handler
     * checks it before binding.
     */
    private MyIdentityEntity identityEntity;
    /**
     * Read from the intent with a default of false. When true, only tvShare2 is shown; when false,
     * tvToIndex and tvShare are shown. This choice repeats in bindIdentityData, showShareControls
     * and hideShareControls.
     */
    private boolean fromCenter;

    /**
     * Kept in a field so onDestroy can remove the exact instance that bindIdentityData added.
     */
    private CardLayoutListener cardLayoutListener;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    /**
     * Replaced with a new entity each time a share-info request succeeds.
     */
    private ShareEntity shareEntity;

    /**
     * ButterKnife.bind must run before any view field is used, and EventBus registration comes
     * before loadIdentity. That way an IdentityRefreshEvent arriving while the request is in
     * flight still sets pendingRefresh, and onNext then binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);
        cardLayoutListener = new CardLayoutListener();
        fromCenter = getIntent().getBooleanExtra("is_from_center", false);
        shareDialog = new CommonShareDialog();
        shareDialog.actionListener = this;
        loadIdentity();
        // Sizing depends only on screen metrics, so it runs right away without waiting for data.
        adjustCardLayout();

    }

    /**
     * Stores the fetched entity but binds it only if pendingRefresh or fromCenter is already true;
     * otherwise binding waits for an IdentityRefreshEvent. The subscription goes through
     * addDisposable, so disposeSubscriptions in onDestroy cancels a request that is still pending.
     */
    private void loadIdentity() {
        UserApi.getMyIdentity(new NObserver<MyIdentityEntity>() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(MyIdentityEntity myIdentityEntity) {
                identityEntity = myIdentityEntity;
                if (pendingRefresh || fromCenter) {
                    bindIdentityData();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @OnClick(R.id.ib_back)
    public void onBackClicked() {
        finish();
    }

    /**
     * Worked example: with a 1080x1920 screen, dip2px(88) = 264 and dip2px(40) = 120. The height
     * is then 1656 and the width (int)(1656 × 0.6419…) = 1063, which is more than 960. So the
     * width becomes 960 and the height (int)(960 × 1.5578…) = 1495, with a left margin of (1080 −
     * 960) / 2 = 60.
     */
    private void adjustCardLayout() {
        // The card keeps a fixed aspect ratio and is limited by the screen width.
        int cardHeight = ScreenUtil.getScreenHeight(this) - ScreenUtil.dip2px(this, 88);
        int cardWidth = (int) (cardHeight * 0.6419098143236074);
        int maxWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dip2px(this, 20 * 2);
        if (cardWidth > maxWidth) {
            cardHeight = (int) (maxWidth * 1.5578512396694215);
            cardWidth = maxWidth;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
        layoutParams.addRule(RelativeLayout.RIGHT_OF);
        // The left margin centers the card horizontally, and the top margin places it 80dp down.
        layoutParams.setMargins((ScreenUtil.getScreenWidth(this) - cardWidth) / 2, ScreenUtil.dip2px(this, 80), 0, 0);
        ivIdentityCard.setLayoutParams(layoutParams);
        // The cast requires tvToIndex and tvShare to sit inside a RelativeLayout; any other parent
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) tvToIndex.getLayoutParams();
        layoutParams1.setMargins(ScreenUtil.dip2px(this, 32), 0, 0, ScreenUtil.dip2px(this, 40));
        tvToIndex.setLayoutParams(layoutParams1);
        layoutParams1 = (RelativeLayout.LayoutParams) tvShare.getLayoutParams();
        layoutParams1.setMargins(0, 0, ScreenUtil.dip2px(this, 32), ScreenUtil.dip2px(this, 40));
        tvShare.setLayoutParams(layoutParams1);

    }

    /**
     * Requires identityEntity to be non-null and the session user to be present. It can run more
     * than once, because each IdentityRefreshEvent calls it again once an entity exists.
     */
    private void bindIdentityData() {
        // The two trailing spaces separate the name from the styled part. The spans start at
        // username.length(), so the spaces keep the default style. For example, a nickname "Ann"
        // gives a length of 5, and a 10-character identityStr is then styled over [5, 15).
        String username = UserSession.getInstance().getSelf().getNickname() + "  ";
        String identityStr = String.format(getString(R.string.my_identity), identityEntity.getMaster_code());
        SpannableString spannableText = new SpannableString(username + identityStr);

        spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#f3b090")), username.length(),
                username.length() + identityStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan takes pixels here, so the 16dp size is converted with dip2px first.
        spannableText.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(this, 16)), username.length(),
                username.length() + identityStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableText);
        tvLeftUnion.setText(identityEntity.getLeft_union_code());
        tvLeftUnionTag.setText(identityEntity.getLeft_union_code_tag());
        tvRightUnion.setText(identityEntity.getRight_union_code());
        tvRightUnionTag.setText(identityEntity.getRight_union_code_tag());
        tvCenterZZ.setText(identityEntity.getBottom_union_code());
        tvBottomZZTag.setText(identityEntity.getBottom_union_code_tag());
        tvMasterCode.setText(identityEntity.getMaster_code());
        tvMasterTag.setText(identityEntity.getMaster_code_tag());
        tvLeftHeartNum.setText(identityEntity.getInner_code());
        tvLeftHeartTag.setText(identityEntity.getInner_code_tag());
        tvRightHeartNum.setText(identityEntity.getOuter_code());
        tvRightHeartTag.setText(identityEntity.getOuter_code_tag());

        String avatarUrl = ApiUrls.UrlUtil.ensureHttpPrefix(UserSession.getInstance().getSelf().getAvatar());
        ImageLoadUtil.displayCircleImage(this, avatarUrl, ivAvatar);
        // The listener is added only after the text views are filled, so the snapshots it takes of
        // rlCard contain the data.
        ivIdentityCard.getViewTreeObserver().addOnGlobalLayoutListener(cardLayoutListener);
        // The QR image URL comes from the stored PREF_DOWNLOAD_QR preference, not from
        // identityEntity.
        ImageLoadUtil.displayRectImage(this,ApiUrls.UrlUtil.ensureHttpPrefix(Preference.getInstance().getString(Preference.Item.PREF_DOWNLOAD_QR)),ivQR);
        if (fromCenter) {
            tvShare2.setVisibility(View.VISIBLE);
        } else {
            tvToIndex.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("share_type",1);
        // putParcelable requires MyIdentityEntity to be Parcelable; the entity reaches the dialog
        // through its arguments.
        bundle.putParcelable("identity_entity",identityEntity);
        shareDialog.setArguments(bundle);
    }

    /**
     * Unregistering and removing the layout listener come first, so no event or layout callback
     * touches views during teardown. disposeSubscriptions then cancels requests whose callbacks
     * would update views.
     */
    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);
        if (cardLayoutListener != null) {
            ivIdentityCard.getViewTreeObserver().removeOnGlobalLayoutListener(cardLayoutListener);
        }
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Set to true only by onDownloadClicked; while it is true, CardLayoutListener stops copying
     * snapshots into ivIdentityCard.
     */
    boolean saving = false;
    /**
     * The QR code and hints are made visible only around the two captures and are hidden again
     * before the method returns.
     */
    @OnClick(R.id.tv_dow_card)
    public void onDownloadClicked() {
        ivQR.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.VISIBLE);
        tvHint1.setVisibility(View.VISIBLE);
        Bitmap shareBitmap = ScreenUtil.shotView(rlCard);
        Bitmap bottom = ScreenUtil.shotView(rlBottom);
        ivQR.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        tvHint1.setVisibility(View.GONE);
        // If either capture returns null, nothing is saved and saving keeps its previous value.
        if (shareBitmap != null && bottom != null) {
            saving = true;
            Bitmap mergedBitmap = BitmapUtil.mergeBitmap(shareBitmap, bottom);
            BitmapUtil.saveToGallery(this, mergedBitmap,
                    App.getInstance().getString(R.string.app_name),
                    App.getInstance().getString(R.string.save_ok_hint));
        }
    }

    /**
     * Records that an IdentityRefreshEvent arrived, so a later onNext in loadIdentity binds the
     * data.
     */
    boolean pendingRefresh = false;

    /**
     * Binds at once if the entity has already arrived; otherwise loadIdentity's onNext binds it,
     * because pendingRefresh is now true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(IdentityRefreshEvent identityRefreshEvent) {
        pendingRefresh = true;
        if (identityEntity != null) {
            bindIdentityData();
        }
    }

    @OnClick(R.id.tv_to_index)
    public void onToIndex() {
        // Posts a FlagHolder event before finishing, so subscribers receive it while this activity
        // still exists.
        EventBusHelper.post(new FlagHolder());
        finish();
    }

    /**
     * The isAdded guard stops a second tap from starting another request or showing the dialog
     * twice while it is open.
     */
    @OnClick(R.id.tv_share)
    public void shareOrSave() {
        if (shareDialog.isAdded()) {
            return;
        }
        showShareControls();
    }

    /**
     * Same as shareOrSave; two buttons exist because fromCenter decides which one is visible.
     */
    @OnClick(R.id.tv_share2)
    public void shareOrSave2() {
        if (shareDialog.isAdded()) {
            return;
        }
        showShareControls();
    }

    /**
     * Reveals the QR code and hints, hides the action buttons, then fetches share info.
     * hideShareControls undoes these visibility changes.
     */
    private void showShareControls() {
        ivQR.setVisibility(View.VISIBLE);
        tvHint.setVisibility(View.VISIBLE);
        tvHint1.setVisibility(View.VISIBLE);
        if (fromCenter) {
            tvShare2.setVisibility(View.GONE);
        } else {
            tvToIndex.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        }
        // The loading indicator is dismissed by whichever request callback runs first: onNext,
        // onError or onComplete.
        showLoading();
        requestShareInfo();

    }

    /**
     * onComplete here dismisses loading without calling super. onError dismisses loading and
     * restores the buttons. onNext builds the share entity and opens the dialog.
     */
    private void requestShareInfo() {
        ApiRequests.fetchShareInfo(3, new NObserver<ShareInfoEntity>() {
            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                hideShareControls();
            }

            @Override
            public void onNext(ShareInfoEntity shareInfoEntity) {
                dismissLoading();
                // The dialog may have been shown while the request was in flight; if so, this
                // response is ignored.
                if (shareDialog.isAdded()) {
                    return;
                }
                shareEntity = new ShareEntity();
                shareEntity.setShareInfo(shareInfoEntity);
                shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
                shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
                shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
                shareDialog.setShareEntity(shareEntity);
                // The callback renders the image only when the dialog asks for it, so the picture
                // matches the screen at share time, including the QR code and hints revealed by
                // showShareControls.
                shareDialog.setClickCallback(new ShareAdapter() {
                    @Override
                    public ShareEntity getShareEntity() {
                        // Returns null if either capture fails, the temp path is empty, or the
                        // merge fails. On success it returns both the file path and the bitmap.
                        Bitmap shareBitmap = ScreenUtil.shotView(rlCard);
                        Bitmap bottom = ScreenUtil.shotView(rlBottom);
                        if (shareBitmap != null && bottom != null) {
                            ShareEntity entity = new ShareEntity();
                            String previewPath = FileUtil.getTempImageFile(MyIdentityCardActivity.this);
                            if (TextUtils.isEmpty(previewPath)) {
                                return null;
                            }
                            // The file is created before saveBitmap writes the merged image into
                            // it.
                            FileUtil.createFile(previewPath);
                            Bitmap bmp = BitmapUtil.mergeBitmap(shareBitmap, bottom);
                            if (bmp == null) {
                                return null;
                            }
                            FileUtil.saveBitmap(bmp, previewPath);
                            entity.setImgPath(previewPath);
                            entity.setImgBitmap(bmp);
                            return entity;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void success() {
                        ToastUtil.show(App.getInstance(), R.string.commit_success);
                    }

                    // Share errors and cancels leave the controls as they are. hideShareControls
                    // runs only on a share-info request error or on a ShareFinishEvent.
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void cancel() {

                    }
                });
                shareDialog.show(getSupportFragmentManager(), "share");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Saves the same merged image as onDownloadClicked, but without toggling the QR code and hints
     * or setting saving, so the picture shows whatever is visible at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SaveCardEvent saveCardEvent) {
        Bitmap shareBitmap = ScreenUtil.shotView(rlCard);
        Bitmap bottom = ScreenUtil.shotView(rlBottom);
        if (shareBitmap != null && bottom != null) {
            Bitmap mergedBitmap = BitmapUtil.mergeBitmap(shareBitmap, bottom);
            BitmapUtil.saveToGallery(this, mergedBitmap,
                    App.getInstance().getString(R.string.app_name),
                    App.getInstance().getString(R.string.save_ok_hint));
        }
    }

    /**
     * All five platform callbacks make the same call, so the platform is not chosen in this class.
     */
    @Override
    public void shareWeixin() {
        shareDialog.shareCurrentPlatform();
    }

    @Override
    public void shareWeixinCircle() {
        shareDialog.shareCurrentPlatform();
    }

    @Override
    public void shareWeibo() {
        shareDialog.shareCurrentPlatform();
    }

    @Override
    public void shareQzone() {

        shareDialog.shareCurrentPlatform();
    }

    @Override
    public void shareQq() {

        shareDialog.shareCurrentPlatform();
    }

    /**
     * Restores the buttons and hides the QR code and hints after a share finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ShareFinishEvent shareFinishEvent) {
        hideShareControls();
    }

    /**
     * Undoes showShareControls' visibility changes, using the same fromCenter branch to decide
     * which buttons come back.
     */
    private void hideShareControls() {
        ivQR.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        tvHint1.setVisibility(View.GONE);
        if (fromCenter) {
            tvShare2.setVisibility(View.VISIBLE);
        } else {
            tvToIndex.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on each global layout of ivIdentityCard's view tree and copies a fresh snapshot of
     * rlCard into ivIdentityCard. It stops once saving is true or once either view field has been
     * nulled by unbind.
     */
    private class CardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            if (saving || ivIdentityCard == null || rlCard == null) {
                return;
            }
            Bitmap shareBitmap = ScreenUtil.shotView(rlCard);
            if (shareBitmap != null) {
                ivIdentityCard.setImageBitmap(shareBitmap);
            }
        }
    }
}
