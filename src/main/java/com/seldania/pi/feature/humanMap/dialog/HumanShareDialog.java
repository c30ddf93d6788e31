/*
 * Shows a full-width share card built from the HumanData passed in and opens a share sheet over it
 * straight away. newInstance stores the data in arguments. onViewCreated reads it back, fills the
 * name, description, images, two lists, the label panel and the map, then calls showShareDialog.
 * The sheet's save and share actions screenshot the scroll view, and a successful share fetches an
 * integer whose value picks the toast shown.
 */
package com.seldania.pi.feature.humanMap.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.feature.humanMap.adapter.HumanDesignAdapter;
import com.seldania.pi.feature.humanMap.bean.DesignData;
import com.seldania.pi.feature.humanMap.bean.HumanData;
import com.seldania.pi.feature.humanMap.view.HumanLabelShowView;
import com.seldania.pi.feature.humanMap.view.HumanMapView;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.net.R;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HumanShareDialog extends BaseDialogFragment {

    @Bind(R.id.tv_pai_leixing_name)
    TextView tvName;
    @Bind(R.id.tv_pai_leixing_des)
    TextView tvDes;
    @Bind(R.id.iv_pai_leixilf)
    ImageView ivPercentImage;
    @Bind(R.id.view_map_dialog)
    HumanMapView mHumanMapView;
    @Bind(R.id.rv_design)
    AutoHeightRecyclerView mDesignRecyclerView;
    @Bind(R.id.rv_gexing)
    AutoHeightRecyclerView mGeXingRecyclerView;
    @Bind(R.id.clHeadViewContainer)
    ConstraintLayout topHumanBodyView;
    @Bind(R.id.human_panel_view)
    HumanLabelShowView mHumanPanelView;
    @Bind(R.id.fl_panel_view)
    FrameLayout flPanelView;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrImage;
    @Bind(R.id.tv_share_tip)
    TextView tvPai;
    @Bind(R.id.llQrView)
    RelativeLayout llQrView;
    @Bind(R.id.head_layout)
    ConstraintLayout headLayout;
    @Bind(R.id.scrollView)
    ScrollView mScrollView;

    Context context;
    /**
     * Both adapters start empty in the setup methods and get their lists from fillAdapters, so
     * they must exist before it runs.
     */
    HumanDesignAdapter designAdapter;
    HumanDesignAdapter geXingAdapter;

    /**
     * The default LinearLayoutManager lays items out vertically; the adapter starts with no data
     * and is filled later.
     */
    private void setupDesignRecycler() {
        mDesignRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        designAdapter = new HumanDesignAdapter(null);
        mDesignRecyclerView.setAdapter(designAdapter);
    }

    private void setupGeXingRecycler() {
        mGeXingRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        geXingAdapter = new HumanDesignAdapter(null);
        mGeXingRecyclerView.setAdapter(geXingAdapter);
    }

    private void showShareDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 15);
        CommonShareDialog shareDialog = new CommonShareDialog();
        shareDialog.setArguments(bundle);

        ShareEntity entity = new ShareEntity();
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        entity.setShareInfo(shareInfoEntity);
        // Every channel is set to image sharing, matching the screenshot that getShareEntity
        // supplies.
        entity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
        entity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
        entity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        entity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
        entity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareDialog.setShareEntity(entity);
        //设置保存
        shareDialog.setSaveCallback(() -> {
            // ButterKnife.unbind in onDestroyView nulls the bound views, so a save after this
            // dialog's view is gone does nothing.
            if (mScrollView == null) {
                return;
            }
            Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
            // Title and description for the saved image come from the application's string
            // resources.
            BitmapUtil.saveToGallery(context, bitmap, App.getInstance().getString(R.string.screenshot_gallery_title),
                    App.getInstance().getString(R.string.screenshot_gallery_desc));
        });
        //设置分享点击
        shareDialog.setClickCallback(new ShareAdapter() {

            @Override
            public ShareEntity getShareEntity() {
                // A fresh entity carrying only the screenshot is built for each share; a failed
                // capture returns null to the sheet.
                ShareEntity entity = new ShareEntity();
                Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
                if (bitmap == null) {
                    return null;
                }
                entity.setImgBitmap(bitmap);
                return entity;
            }

            @Override
            public void onError() {
                // Errors and cancellations close this dialog too, not just the share sheet.
                dismissAllowingStateLoss();
            }

            @Override
            public void cancel() {
                dismissAllowingStateLoss();
            }

            @Override
            public void success() {
                // After a successful share, JiFenApi is asked for an integer by type 7, and the
                // answer only decides which toast is shown.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // Only values 1 to 3 show the points message: 2 gives it, while 0, 4 or a
                        // negative value give the plain done message.
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_done_with_points);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_done);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still confirms the share, using the plain message.
                        ToastUtil.show(App.getInstance(), R.string.share_done);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addDisposable, pairing it with the
                        // disposeSubscriptions call in onDestroy.
                        addDisposable(d);
                    }
                });
            }
        });
        // Shown through the child fragment manager, so the sheet is tied to this dialog.
        shareDialog.show(getChildFragmentManager(), "share");
    }

    /**
     * The data travels as a Parcelable argument; onViewCreated dismisses the dialog if it comes
     * back null.
     */
    public static HumanShareDialog newInstance(HumanData humanData) {
        HumanShareDialog shareDialog = new HumanShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", humanData);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    /**
     * 设置dialog大小位置
     */
    protected void setDialogSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.6f;
        // 设置窗口弹出动画
        lp.windowAnimations = R.style.StampDialogAnimation;
        win.setAttributes(lp);
        win.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 为Dialog设置自定义的theme
        setStyle(STYLE_NO_TITLE, R.style.StampDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置样式没有标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //获取window，调整大小
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the window attributes set above, full width and wrapped
        // height, decide the size.
        View view = inflater.inflate(R.layout.dialog_human_share, null);
        // Binding here makes the fields usable early; onViewCreated binds the same view again and
        // sets the same fields once more.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the save callback checks mScrollView
        // first.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        //设置可以cancel
        this.getDialog().setCanceledOnTouchOutside(true);
        this.getDialog().setCancelable(true);
        // Back dismisses at once and consumes the key; any other key falls through to the dialog's
        // default handling.
        this.getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss();
                return true;
            }
            return false;
        });

        HumanData humanData = getArguments().getParcelable("key_data");
        // Without data there is nothing to show or share, so the dialog closes before any view is
        // filled.
        if (humanData == null) {
            dismissAllowingStateLoss();
            return;
        }
        setupDesignRecycler();
        setupGeXingRecycler();
        // The name line is set only when both type and nickname are non-empty; otherwise it keeps
        // the layout's text.
        if (!TextUtils.isEmpty(humanData.getType()) && !TextUtils.isEmpty(humanData.getNickname())) {
            // 昵称按原文移除，不作正则解析
            String type = humanData.getType().replace(humanData.getNickname(), "");
            tvName.setText(Html.fromHtml("<font color='#0F5DE5'>" + humanData.getNickname() + "</font>" + type));
        }
        // The description, a full-width comma, then the percentage in red, all parsed as HTML.
        String des = humanData.getType_description() + "，<font color='#DE5446'>" + humanData.getPercentage() +
                "</font>";
        tvDes.setText(Html.fromHtml(des));
        ImageLoadUtil.displayCommonRectImage(context, humanData.getPercentage_icon(), ivPercentImage);
        ImageLoadUtil.displayCommonRectImage(context, humanData.getQr_code(), ivQrImage);
        fillAdapters(humanData.getDesign_list(), humanData.getPersonality_list());
        mHumanPanelView.setData(humanData.getPanel());
        mHumanMapView.setData(humanData);
        // The share sheet opens only after every view is filled, because its actions capture this
        // content.
        showShareDialog();
    }

    /**
     * The flag is false for the design list and true for the personality list; a null list leaves
     * that adapter empty.
     */
    private void fillAdapters(List<DesignData> designList, List<DesignData> personalityList) {
        if (designList != null) {
            designAdapter.setData(designList, false);
        }
        if (personalityList != null) {
            geXingAdapter.setData(personalityList, true);
        }
    }
}
