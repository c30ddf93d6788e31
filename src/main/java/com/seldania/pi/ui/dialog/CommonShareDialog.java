/*
 * A bottom-sheet dialog that offers sharing to WEIBO, WEIXIN, WEIXIN_CIRCLE, TENCENT and QZONE,
 * plus Save and Cancel actions. The integer argument "share_type", read in onViewCreated, decides
 * the sheet height, whether Save shows, which platforms stay visible and the analytics label. In
 * each platform click handler it also decides what happens: most types run a share routine, and
 * type 2 calls the host's ShareActionListener instead. Every share routine starts its own
 * background thread, fills or replaces the image on the shared shareEntity field (or takes an
 * entity from the ShareAdapter callback), and hands the result to ShareUtil with an
 * ActivityShareListener. Clicks show a loading state that the listener's callbacks or onDismiss
 * clear. setShareEntity, setClickCallback and setSaveCallback supply the data the routines read.
 */
package com.seldania.pi.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.DoneCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.core.event.SaveShareImageEvent;
import com.seldania.pi.core.event.ShareDialogDismissEvent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.MyIdentityEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.model.ThirdInfo;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.share.listener.ShareListener;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Bound view fields are package-private rather than private because CommonShareDialog$$ViewBinder,
 * in the same package, assigns them directly.
 */
public class CommonShareDialog extends BaseDialogFragment {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_left_union)
    TextView tvLeftUnion;
    @Bind(R.id.tv_right_union)
    TextView tvRightUnion;
    @Bind(R.id.tv_center_z_z)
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
    @Bind(R.id.tv_bottom_z_z_tag)
    TextView tvBottomZZTag;
    @Bind(R.id.tv_master_tag)
    TextView tvMasterTag;
    @Bind(R.id.tv_left_heart_tag)
    TextView tvLeftHeartTag;
    @Bind(R.id.tv_right_heart_tag)
    TextView tvRightHeartTag;
    @Bind(R.id.iv_QR)
    ImageView ivQR;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.rl_card)
    RelativeLayout rlCard;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Assigned in onAttach, so it is null until the dialog is attached. The share threads and
     * fillIdentityViews pass it to ShareUtil and ImageLoadUtil.
     */
    public Context context;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * Written by the shareType 2 branches of the click handlers just before the matching
     * ShareActionListener method runs. shareCurrentPlatform reads it to pick both the fallback
     * rule and the target platform.
     */
    ShareUtil.PlateForm platform;
    /**
     * Source of entities or bitmaps for shareTypes 3 to 13 and 15, except the WEIXIN_CIRCLE path
     * of type 4. It also receives platform-selected, cancel, error and success notifications.
     */
    ShareAdapter clickCallback;
    /**
     * The one ShareEntity the dialog mutates. The screenshot, resource, logo and provider routines
     * overwrite its image type, bitmap or online URL in place from background threads, so values
     * set by one share persist into the next click.
     */
    ShareEntity shareEntity;
    /**
     * Run by onSavePicClick after SaveShareImageEvent is posted; may be null.
     */
    DoneCallback saveCallback;
    /**
     * Analytics label chosen from shareType in onViewCreated. It is null for unlisted types, which
     * suppresses the share_click event in every platform handler.
     */
    String reportFrom;
    @Bind(R.id.rl_wb)
    RelativeLayout rlWb;
    @Bind(R.id.rl_wx)
    RelativeLayout rlWx;
    @Bind(R.id.rl_wx_circle)
    RelativeLayout rlWxCircle;
    @Bind(R.id.rl_q_q)
    RelativeLayout rlQQ;
    @Bind(R.id.rl_q_zone)
    RelativeLayout rlQZone;
    @Bind(R.id.rl_main_layout)
    RelativeLayout rlMainLayout;
    /**
     * Read once from the "share_type" argument in onViewCreated. It is 0 when the argument is
     * missing, since Bundle.getInt defaults to 0, and 0 matches no click-handler case.
     */
    private int shareType;
    /**
     * Loaded only for shareType 1, from the "identity_entity" parcelable argument, and read by
     * fillIdentityViews.
     */
    private MyIdentityEntity identityEntity;
    @Bind(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * Public and set by the host. Only the shareType 2 branches call it. When it is null, those
     * branches start no share, but loading, analytics and onPlatformSelected still happen.
     */
    public ShareActionListener actionListener;

    /**
     * 填充Views
     */
    private void fillIdentityViews() {
        // Runs only from onViewCreated for shareType 1, after binding and after identityEntity and
        // context are available, since it writes the identity text views and both images.
        String nickName = UserSession.getInstance().getSelf().getNickname() + "  ";
        String masterCodeText = "是" + identityEntity.getMaster_code() + "号人";
        // The title is the nickname plus two spaces, followed by the master-code phrase, and both
        // spans cover only the phrase. For nickname "Ann" and master code "7", nickName has length
        // 5 and the phrase has length 4, so the colour span and the 16dp size span (converted by
        // ScreenUtil.dip2px) run over indices 5 to 9.
        SpannableString ss = new SpannableString(nickName + masterCodeText);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f3b090")), nickName.length(), nickName.length() + masterCodeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(ScreenUtil.dip2px(context, 16)), nickName.length(), nickName.length() + masterCodeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitle.setText(ss);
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
        // The avatar and QR addresses both go through ApiUrls.UrlUtil.ensureHttpPrefix before
        // loading. The QR address comes from the PREF_DOWNLOAD_QR preference, not from
        // identityEntity.
        ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(UserSession.getInstance().getSelf().getAvatar()), ivAvatar);
        ImageLoadUtil.displayRectImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(Preference.getInstance().getString(Preference.Item.PREF_DOWNLOAD_QR)), ivQR);
    }


    /**
     * Used by every click handler for shareType 1. For WEIBO, WEIXIN_CIRCLE and WEIXIN it captures
     * llContent as a bitmap. For TENCENT and QZONE it switches the entity to an online image with
     * its URL emptied.
     */
    private void shareWithScreenshot(ShareUtil.PlateForm plateForm) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (plateForm) {

                    case WEIBO:
                    case WEIXIN_CIRCLE:
                    case WEIXIN:
                        shareEntity.setImgBitmap(ScreenUtil.shotView(llContent));//截屏
                        shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_BITMAP);
                        break;

                    case TENCENT:
                    case QZONE:
                        shareEntity.setOnlineImgUrl("");
                        shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_ONLINE);
                        break;
                }

                // Fallback pass: a screenshot that came back null is replaced by the recolored
                // logo. For TENCENT and QZONE the URL was emptied just above, so the logo bitmap
                // is always attached there.
                switch (plateForm) {
                    case WEIBO:
                    case WEIXIN_CIRCLE:
                    case WEIXIN:
                        if (shareEntity.getImgBitmap() == null) {
                            Bitmap logo = BitmapUtil.changeColor(BitmapFactory.decodeResource(getResources(), R.drawable.icon_pi_logo));
                            shareEntity.setImgBitmap(logo);
                        }
                        break;
                    case TENCENT:
                    case QZONE:
                        if (TextUtils.isEmpty(shareEntity.getOnlineImgUrl())) {
                            Bitmap logo = BitmapUtil.changeColor(BitmapFactory.decodeResource(getResources(), R.drawable.icon_pi_logo));
                            shareEntity.setImgBitmap(logo);
                        }
                        break;
                }

                // Each share routine ends this way: the share starts from the worker thread, and
                // results return through a new ActivityShareListener that holds only a weak
                // reference to the host. getContext() must be an Activity for the cast to succeed.
                ShareUtil.getInstance().share(context, shareEntity, plateForm, new CommonShareDialog.ActivityShareListener((Activity) getContext()));
            }

        }

        ).start();
    }

    /**
     * 当前平台
     */
    public void shareCurrentPlatform() {

        // Shares shareEntity to the platform saved by the last shareType 2 click. WEIBO and
        // WEIXIN_CIRCLE get the logo only when no bitmap is set; WEIXIN, TENCENT and QZONE get it
        // when the online URL is empty. The type 2 branches for those last three clear the URL
        // before calling the listener, so a call right after such a click attaches the logo unless
        // the URL is set again in between.
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (platform) {
                    case WEIBO:
                    case WEIXIN_CIRCLE:
                        if (shareEntity.getImgBitmap() == null) {
                            Bitmap logo = BitmapUtil.changeColor(BitmapFactory.decodeResource(getResources(), R.drawable.icon_pi_logo));
                            shareEntity.setImgBitmap(logo);
                        }
                        break;
                    case WEIXIN:
                    case TENCENT:
                    case QZONE:
                        if (TextUtils.isEmpty(shareEntity.getOnlineImgUrl())) {
                            Bitmap logo = BitmapUtil.changeColor(BitmapFactory.decodeResource(getResources(), R.drawable.icon_pi_logo));
                            shareEntity.setImgBitmap(logo);
                        }
                        break;
                }

                ShareUtil.getInstance().share(context, shareEntity, platform, new CommonShareDialog.ActivityShareListener((Activity) getContext()));

            }

        }
        ).start();
    }

    /**
     * Always shares a recolored bitmap of the given drawable as SHARE_IMAGE_TYPE_BITMAP, whatever
     * shareEntity held before.
     */
    public void shareWithResourceImage(ShareUtil.PlateForm plateForm, int resId) {
        // Each click handler's type 14 branch calls this with
        // R.drawable.share_img_confession_wall. The bitmap written here stays on shareEntity for
        // later shares.
        new Thread(new Runnable() {
            @Override
            public void run() {

                shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_BITMAP);
                Bitmap bitmap = BitmapUtil.changeColor(BitmapFactory.decodeResource(getResources(), resId));
                shareEntity.setImgBitmap(bitmap);
                ShareUtil.getInstance().share(context, shareEntity, plateForm, new CommonShareDialog.ActivityShareListener((Activity) getContext()));

            }
        }

        ).start();
    }

    /**
     * 设置DialogFragment显示大小
     */
    protected void setDialogWindow(int width, int height) {
        // Called from onCreateView before inflation. It anchors the window to the bottom and
        // removes decor padding so the content can span the given width. It also dims what lies
        // behind by 0.3, applies the AnimationReport window animation and makes the window
        // background transparent.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.3f;
        params.windowAnimations = R.style.AnimationReport;
        window.setAttributes(params);

        window.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
    }

    /**
     * Shares the provider's own entity instead of shareEntity. It returns without any share call
     * when clickCallback or its entity is null.
     */
    public void shareWithProviderEntity(ShareUtil.PlateForm plateForm) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (clickCallback == null) {
                    return;
                }
                ShareEntity entity = clickCallback.getShareEntity();
                if (entity == null) {
                    return;
                }
                ShareUtil.getInstance().share(context, entity, plateForm, new CommonShareDialog.ActivityShareListener((Activity) getContext()));
            }
        }

        ).start();
    }

    /**
     * Same as shareWithProviderEntity, but clickCallback must already be set because it is used
     * without a check; used for shareType 13.
     */
    public void shareWithCallbackEntity(ShareUtil.PlateForm plateForm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareEntity entity = clickCallback.getShareEntity();
                if (entity == null) {
                    return;
                }
                ShareUtil.getInstance().share(context, entity, plateForm, new CommonShareDialog.ActivityShareListener((Activity) getContext()));
            }
        }

        ).start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before any view work; the share threads pass this field, not getContext(), to
        // ShareUtil.
        this.context = context;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        // Cancel and the empty area both dismiss with state loss allowed, so neither fails when
        // the host has already saved its state.
        dismissAllowingStateLoss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate because it only takes effect before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE, R.style.DialogBottomStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getVisibleFrameHeight is a base-class method. A result of 0 makes the window
        // MATCH_PARENT; any other value is used as the height in pixels.
        int dialogHeight = getVisibleFrameHeight(getActivity());
        setDialogWindow(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dialogHeight);
        // Inflated with a null parent, so the root view's own layout params are not applied; the
        // window size set just above governs the dialog instead.
        View v = inflater.inflate(R.layout.share_dialog_connart, null);

        return v;
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed and ShareUtil.recycle is called before super.onDestroy.
        // ShareUtil is obtained through getInstance rather than owned by this dialog.
        disposeSubscriptions();
        ShareUtil.getInstance().recycle();
        super.onDestroy();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal path, including Cancel, the empty area, Save and a successful
        // share, so clickCallback.cancel is called even after success has been reported.
        if (clickCallback != null) {
            clickCallback.cancel();
        }
        // ShareDialogDismissEvent is posted and the loading state cleared before the base class
        // completes the dismissal.
        EventBusHelper.post(new ShareDialogDismissEvent());
        dismissLoading();
        super.onDismiss(dialog);


    }

    @OnClick(R.id.rl_main_layout)
    public void onEmptyClicked() {
        dismissAllowingStateLoss();


    }

    @OnClick(R.id.rl_q_q)
    public void onQQClicked() {
        // Loading is shown before routing, whatever shareType is. It is cleared only by
        // ActivityShareListener callbacks or onDismiss. Values outside 1 to 15 start no share.
        showLoading();
        switch (shareType) {
            case 1:
                shareWithScreenshot(ShareUtil.PlateForm.TENCENT);
                break;

            // shareType 2 hands the share to the host's actionListener. It first prepares
            // shareEntity for an online image with an empty URL and records TENCENT in platform,
            // which shareCurrentPlatform reads.
            case 2:
                if (actionListener != null) {
                    shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_ONLINE);
                    shareEntity.setOnlineImgUrl("");
                    platform = ShareUtil.PlateForm.TENCENT;
                    actionListener.shareQq();
                }
                break;

            // These types copy the provider's bitmap into shareEntity, falling back to the logo.
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                shareWithProviderImage(ShareUtil.PlateForm.TENCENT);
                break;


            // Type 7 shares the provider's own entity and skips quietly when none is available.
            // Type 13 does the same but needs clickCallback to be set.
            case 7:
                shareWithProviderEntity(ShareUtil.PlateForm.TENCENT);//目前用在了密码解读
                break;
            case 13:
                shareWithCallbackEntity(ShareUtil.PlateForm.TENCENT);
                break;
            case 14:
                shareWithResourceImage(ShareUtil.PlateForm.TENCENT, R.drawable.share_img_confession_wall);
                break;

        }
        // share_click is sent right after the share is started, not on completion, and only when
        // onViewCreated gave this shareType a label; share_platform differs per handler.
        if (!TextUtils.isEmpty(reportFrom)) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("share_from", reportFrom);
            arrayMap.put("share_platform", "QQ");
            AnalyticsHelper.trackEventWithParams("share_click", arrayMap);
        }
        // onPlatformSelected is reported for every shareType, including those that start no share.
        if (clickCallback != null) {
            clickCallback.onPlatformSelected(ShareUtil.PlateForm.TENCENT);
        }
    }

    @OnClick(R.id.rl_q_zone)
    public void onQZONEClicked() {
        // Same routing as onQQClicked, with QZONE as the target and its own platform label.
        showLoading();
        switch (shareType) {

            case 1:
                shareWithScreenshot(ShareUtil.PlateForm.QZONE);
                break;

            case 2:
                if (actionListener != null) {
                    shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_ONLINE);
                    shareEntity.setOnlineImgUrl("");
                    platform = ShareUtil.PlateForm.QZONE;
                    actionListener.shareQzone();
                }
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                shareWithProviderImage(ShareUtil.PlateForm.QZONE);
                break;

            case 7:
                shareWithProviderEntity(ShareUtil.PlateForm.QZONE);//目前用在了密码解读
                break;
            case 13:
                shareWithCallbackEntity(ShareUtil.PlateForm.QZONE);
                break;
            case 14:
                shareWithResourceImage(ShareUtil.PlateForm.QZONE, R.drawable.share_img_confession_wall);
                break;
        }

        if (!TextUtils.isEmpty(reportFrom)) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("share_from", reportFrom);
            arrayMap.put("share_platform", "QQ空间");
            AnalyticsHelper.trackEventWithParams("share_click", arrayMap);
        }
        if (clickCallback != null) {
            clickCallback.onPlatformSelected(ShareUtil.PlateForm.QZONE);
        }
    }

    @OnClick(R.id.tv_save)
    public void onSavePicClick() {
        // Save adds a ClickUtil fast-double-click guard on top of the listener's debounce, and it
        // shows no loading state.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The event is posted and saveCallback run before the dismissal is requested.
        EventBusHelper.post(new SaveShareImageEvent());
        if (saveCallback != null) {
            saveCallback.onDone();
        }
        dismissAllowingStateLoss();


    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because everything below touches bound views.
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here, so the dialog needs a Bundle holding share_type
        // before it is shown.
        shareType = getArguments().getInt("share_type");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlBottom.getLayoutParams();
        // Types 2, 3, 5, 7, 8, 11, 12, 13 and 15 show Save and get a 257dp bottom area. All other
        // types leave Save's visibility as the layout defines it and get 198dp.
        if (shareType == 8 || shareType == 5 || shareType == 7
                || shareType == 3 || shareType == 2 || shareType == 11
                || shareType == 12 || shareType == 13 || shareType == 15) {
            tvSave.setVisibility(View.VISIBLE);
            // Each setVisibility call here is followed by VdsAgent.onSetViewVisibility, so the
            // change is also reported to that SDK.
            VdsAgent.onSetViewVisibility(tvSave, View.VISIBLE);
            params.height = ScreenUtil.dip2px(App.getInstance(), 257);
        } else {
            params.height = ScreenUtil.dip2px(App.getInstance(), 198);
        }
        mRlBottom.setLayoutParams(params);

        // Besides choosing the analytics label, this switch loads identity data for type 1 and
        // hides three platform entries for type 14.
        switch (shareType) {
            case 1:
                // The identity_entity parcelable must be present, since fillIdentityViews reads it
                // without a null check.
                identityEntity = getArguments().getParcelable("identity_entity");
                fillIdentityViews();
                reportFrom = "身份卡";
                break;

            case 2:
            case 9:
                reportFrom = "关系匹配";
                break;

            case 3:
                reportFrom = "能量卡";
                break;

            case 4:
                reportFrom = "邀请好友";
                break;

            case 5:
                reportFrom = "小报告";
                break;

            case 13:
                reportFrom = "答案之书";
                break;
            case 10:
                // Type 10 uses the optional share_report_name argument as its label, and a fixed
                // default when that is null or empty.
                String shareName = getArguments().getString("share_report_name");
                reportFrom = TextUtils.isEmpty(shareName) ? "大报告" : shareName;
                break;

            case 7:
                reportFrom = "密码解读";
                break;

            case 8:
                reportFrom = "塔罗分享";
                break;
            case 11:
                reportFrom = "塔罗占卜";
                break;
            case 12:
                reportFrom = "塔罗年运报告";
                break;
            case 15:
                reportFrom = "人类图";
                break;
            case 14:
                reportFrom = "许愿墙";
                // Type 14 hides the WEIBO, QQ and QZONE entries, leaving only the two WEIXIN
                // entries visible.
                rlWb.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlWb, View.GONE);
                rlQQ.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlQQ, View.GONE);
                rlQZone.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlQZone, View.GONE);
                break;
            // Unlisted types, such as 6, get a null label and so send no share_click event.
            default:
                reportFrom = null;
                break;
        }
    }

    @OnClick(R.id.rl_wb)
    public void onWBClicked() {
        showLoading();
        switch (shareType) {
            case 1:
                shareWithScreenshot(ShareUtil.PlateForm.WEIBO);
                break;
            // For WEIBO and WEIXIN_CIRCLE, the type 2 branch switches shareEntity to a bitmap
            // image but leaves the previous bitmap and URL untouched. This matches
            // shareCurrentPlatform, which falls back to the logo on these platforms only when no
            // bitmap is set.
            case 2:
                if (actionListener != null) {
                    shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_BITMAP);
                    platform = ShareUtil.PlateForm.WEIBO;
                    actionListener.shareWeibo();
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                shareWithProviderImage(ShareUtil.PlateForm.WEIBO);
                break;
            case 7:
                shareWithProviderEntity(ShareUtil.PlateForm.WEIBO);//目前用在了密码解读
                break;
            case 13:
                shareWithCallbackEntity(ShareUtil.PlateForm.WEIBO);
                break;
            case 14:
                shareWithResourceImage(ShareUtil.PlateForm.WEIBO, R.drawable.share_img_confession_wall);
                break;
        }
        if (!TextUtils.isEmpty(reportFrom)) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("share_from", reportFrom);
            arrayMap.put("share_platform", "微博");
            AnalyticsHelper.trackEventWithParams("share_click", arrayMap);
        }
        if (clickCallback != null) {
            clickCallback.onPlatformSelected(ShareUtil.PlateForm.WEIBO);
        }
    }

    @OnClick(R.id.rl_wx_circle)
    public void onWXCircleClicked() {
        showLoading();
        switch (shareType) {
            case 1:
                shareWithScreenshot(ShareUtil.PlateForm.WEIXIN_CIRCLE);
                break;
            case 2:
                if (actionListener != null) {
                    shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_BITMAP);
                    platform = ShareUtil.PlateForm.WEIXIN_CIRCLE;
                    actionListener.shareWeixinCircle();
                }
                break;
            // Type 4 uses the WeChat-specific online image only here; on every other platform,
            // type 4 goes through shareWithProviderImage.
            case 4:
                shareWeixinOnline(ShareUtil.PlateForm.WEIXIN_CIRCLE);
                break;

            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                shareWithProviderImage(ShareUtil.PlateForm.WEIXIN_CIRCLE);
                break;

            case 7:
                shareWithProviderEntity(ShareUtil.PlateForm.WEIXIN_CIRCLE);//目前用在了密码解读
                break;
            case 13:
                shareWithCallbackEntity(ShareUtil.PlateForm.WEIXIN_CIRCLE);
                break;
            case 14:
                shareWithResourceImage(ShareUtil.PlateForm.WEIXIN_CIRCLE, R.drawable.share_img_confession_wall);
                break;
        }
        if (!TextUtils.isEmpty(reportFrom)) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("share_from", reportFrom);
            arrayMap.put("share_platform", "朋友圈");
            AnalyticsHelper.trackEventWithParams("share_click", arrayMap);
        }
        if (clickCallback != null) {
            clickCallback.onPlatformSelected(ShareUtil.PlateForm.WEIXIN_CIRCLE);
        }
    }

    @OnClick(R.id.rl_wx)
    public void onWXClicked() {
        showLoading();
        switch (shareType) {
            case 1:
                shareWithScreenshot(ShareUtil.PlateForm.WEIXIN);
                break;
            case 2:
                if (actionListener != null) {
                    shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_ONLINE);
                    shareEntity.setOnlineImgUrl("");
                    platform = ShareUtil.PlateForm.WEIXIN;
                    actionListener.shareWeixin();
                }
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
                shareWithProviderImage(ShareUtil.PlateForm.WEIXIN);
                break;

            case 7:
                shareWithProviderEntity(ShareUtil.PlateForm.WEIXIN);//目前用在了密码解读
                break;
            case 13:
                shareWithCallbackEntity(ShareUtil.PlateForm.WEIXIN);
                break;
            case 14:
                shareWithResourceImage(ShareUtil.PlateForm.WEIXIN, R.drawable.share_img_confession_wall);
                break;
        }
        if (!TextUtils.isEmpty(reportFrom)) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("share_from", reportFrom);
            arrayMap.put("share_platform", "微信");
            AnalyticsHelper.trackEventWithParams("share_click", arrayMap);
        }
        if (clickCallback != null) {
            clickCallback.onPlatformSelected(ShareUtil.PlateForm.WEIXIN);
        }
    }

    /**
     * Needs shareEntity.getShareInfo() to be non-null. Its WeChat image URL is shared as
     * SHARE_IMAGE_TYPE_ONLINE.
     */
    public void shareWeixinOnline(ShareUtil.PlateForm plateForm) {
        // No logo fallback applies here, so whatever WeChat URL the share info holds is passed to
        // ShareUtil as is, and it stays on shareEntity afterwards.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareEntity.setOnlineImgUrl(shareEntity.getShareInfo().getWeixin_share_img());
                shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_ONLINE);
                ShareUtil.getInstance().share(context, shareEntity, plateForm, new CommonShareDialog.ActivityShareListener((Activity) getContext()));
            }
        }

        ).start();
    }

    public void setClickCallback(ShareAdapter clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setSaveCallback(DoneCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    /**
     * Must be called before any platform click, since the share routines and the type 2 branches
     * use shareEntity directly.
     */
    public void setShareEntity(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    /**
     * Forces a bitmap image type, then uses the provider's bitmap when clickCallback returns an
     * entity that has one, and the recolored logo otherwise. Either way the bitmap is written into
     * this dialog's shareEntity, not the provider's. clickCallback must be set, because
     * getShareEntity is called on it first.
     */
    public void shareWithProviderImage(ShareUtil.PlateForm plateForm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_BITMAP);
                ShareEntity entity = clickCallback.getShareEntity();
                if (clickCallback != null && clickCallback.getShareEntity() != null && entity.getImgBitmap() != null) {
                    shareEntity.setImgBitmap(entity.getImgBitmap());
                } else {
                    Bitmap logo = BitmapUtil.changeColor(BitmapFactory.decodeResource(getResources(), R.drawable.icon_pi_logo));
                    shareEntity.setImgBitmap(logo);
                }
                ShareUtil.getInstance().share(context, shareEntity, plateForm, new CommonShareDialog.ActivityShareListener((Activity) getContext()));
            }

        }

        ).start();
    }

    /**
     * Host hooks for shareType 2. Each click handler's type 2 branch prepares shareEntity and
     * platform, then calls the one matching method, leaving the actual share to the host.
     */
    public interface ShareActionListener {
        void shareWeixin();

        void shareWeixinCircle();

        void shareWeibo();

        void shareQzone();

        void shareQq();
    }


    /**
     * Turns ShareUtil results into toasts, clickCallback notifications and loading or dismiss
     * changes. As an inner class it reaches the dialog's clickCallback and dismiss methods
     * directly.
     */
    private class ActivityShareListener extends ShareListener {
        /**
         * The host Activity is held weakly so a pending share does not keep it alive. shareCancel,
         * shareFailure and shareSuccess return at once once it has been collected, skipping the
         * toast, the notification and dismissLoading.
         */
        private WeakReference activityRef;

        private ActivityShareListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void authSuccess(ThirdInfo thirdInfo, int platform) {

        }

        @Override
        public void shareCancel() {
            Activity activity = (Activity) activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancellation shows the share_fail string, notifies cancel and clears loading, but
            // leaves the dialog open for another choice.
            ToastUtil.show(activity, activity.getResources().getString(R.string.share_fail));
            if (clickCallback != null) {
                clickCallback.cancel();
            }
            dismissLoading();
        }

        @Override
        public void shareFailure(Exception e) {
            Activity activity = (Activity) activityRef.get();
            if (activity == null) {
                return;
            }
            // The toast text is the exception's own message; the dialog stays open after a
            // failure.
            ToastUtil.show(activity, e.getMessage());

            if (clickCallback != null) {
                clickCallback.onError();
            }
            dismissLoading();
        }

        @Override
        public void shareSuccess() {
            Activity activity = (Activity) activityRef.get();
            if (activity == null) {
                return;
            }
            if (clickCallback != null) {
                clickCallback.success();
            }
            dismissLoading();
            // Only success closes the dialog, which then runs onDismiss and its
            // clickCallback.cancel call.
            dismissAllowingStateLoss();
        }

        @Override
        public void closeLoadingDialog() {
            dismissLoading();
        }
    }
}
