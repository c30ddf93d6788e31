/*
 * Shows a share card for a PrivateCauseDevEntity, with name, master code, QR image, two titles and
 * a five-axis radar chart, inside a scroll view that is later captured as a bitmap. newInstance
 * stores the entity in the arguments, and onViewCreated reads it back, fills the views and then
 * opens a CommonShareDialog as a child fragment. That child's callbacks either save a capture of
 * the scroll view to the gallery or hand it to the share flow. After a successful share they
 * request a number whose range picks the toast, and on error or cancel they close this dialog.
 * Subscriptions from that request are disposed in onDestroy.
 */
package com.seldania.pi.feature.report.Cause.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.callback2.DoneCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.data.model.PrivateCauseDevEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.pi.util.radar.RadarData;
import com.seldania.pi.util.radar.RadarView2;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WuWeiShareDialog extends BaseDialogFragment {
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_master_code)
    TextView mTvMasterCode;
    @Bind(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @Bind(R.id.tv_title_1)
    TextView mTvTitle1;
    @Bind(R.id.tv_title_2)
    TextView mTvTitle2;
    @Bind(R.id.radar_view)
    RadarView2 mRadarView;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;

    /**
     * Read from the arguments in onViewCreated; it stays null when no entity was passed.
     */
    PrivateCauseDevEntity causeEntity;
    /**
     * Captured in onAttach and used for string formatting, image loading and the gallery save.
     */
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The entity travels through the fragment arguments under "key_data", which onViewCreated
     * reads back. Arguments are kept by the framework when the fragment is recreated, so the card
     * can be rebuilt.
     */
    public static WuWeiShareDialog newInstance(PrivateCauseDevEntity causeEntity) {
        WuWeiShareDialog dialog = new WuWeiShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", causeEntity);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full width and content height. The dialog window is sized here rather than by a parent,
        // because the layout below is inflated without a container.
        setDialogWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.fragment_causedev_share, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops a reward request from success() that is still pending from
        // showing a toast after the fragment is gone.
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the save callback checks mScrollView.
        ButterKnife.unbind(this);
    }

    protected void setDialogWindow(int width, int height) {
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getDialog().getWindow();
        // Zero decor padding lets MATCH_PARENT reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.6f;
        lp.windowAnimations = R.style.PopupAnimation;
        window.setAttributes(lp);
        // A ColorDrawable with no color set is transparent, so only the inflated layout shows.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key and dismissing with state loss allowed keeps the
                // dismissal from throwing if the state has already been saved.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissAllowingStateLoss();
                    return true;
                }

                return false;
            }
        });

        // With no entity, the views keep their layout defaults, but the share sheet below still
        // opens.
        this.causeEntity = getArguments().getParcelable("key_data");
        if (causeEntity != null) {
            mTvName.setText(causeEntity.getNickname());
            mTvMasterCode.setText(String.format(context.getString(R.string.share_master_code), String.valueOf(causeEntity.getMaster_code())));
            ImageLoadUtil.displayCommonRectImage(context, causeEntity.getQr_code(), mIvQrCode);
            // Each title is replaced only when non-empty, so an empty or null value leaves the
            // layout's default text.
            if (!TextUtils.isEmpty(causeEntity.getMax_title_one())) {
                mTvTitle1.setText(causeEntity.getMax_title_one());
            }

            if (!TextUtils.isEmpty(causeEntity.getMax_title_two())) {
                mTvTitle2.setText(causeEntity.getMax_title_two());
            }

            bindRadarData(causeEntity);
        }

        showShareDialog();
    }

    /**
     * Builds three parallel lists in the same order (labels, raw value strings and parsed floats),
     * so index i in each refers to the same axis. For example, if learning is "8.5", the first
     * axis shows the text "8.5" and plots 8.5f. If it is null, the text list holds null and 0 is
     * plotted.
     */
    private void bindRadarData(PrivateCauseDevEntity devEntity) {
        List<String> vertexText = new ArrayList<String>();
        Collections.addAll(vertexText, "学习力", "创造力", "抗压力", "凝聚力", "沟通力");
        mRadarView.setVertexText(vertexText);
        List<String> vertexValues = new ArrayList<String>();
        Collections.addAll(vertexValues, devEntity.getLearning(), devEntity.getCreative(), devEntity.getResistance(), devEntity.getCohesion(), devEntity.getCommunication());
        mRadarView.setVertexValueText(vertexValues);

        List<Float> data = new ArrayList<>();
        Collections.addAll(data, parseScore(devEntity.getLearning()), parseScore(devEntity.getCreative()), parseScore(devEntity.getResistance()), parseScore(devEntity.getCohesion()), parseScore(devEntity.getCommunication()));
        RadarData radarData = new RadarData(data);
        radarData.setValueTextEnable(true);
        radarData.setValueTextSize(ScreenUtil.dip2px(getContext(), 10f));
        radarData.setLineWidth(ScreenUtil.dip2px(getContext(), 1f));
        radarData.setColor(Color.parseColor("#9d61fb"));
        radarData.setmPointColor(Color.parseColor("#9d61fb"));
        // Existing data is cleared before the single data set is added further down.
        mRadarView.clearRadarData();
        mRadarView.setMaxValue(12f);
        mRadarView.showCenterText(false);
        mRadarView.setChangeTextPosition(true);
        mRadarView.showLastLineDash(true);
        mRadarView.setLastLineDashColor(Color.parseColor("#7DFFFFFF"));
        mRadarView.setVertexValueTextColor(Color.parseColor("#FFFFFF"));
        mRadarView.setVertexValueTextSize(ScreenUtil.dip2px(getContext(), 14f));
        mRadarView.addData(radarData);
        mRadarView.setVertexTextSize(ScreenUtil.dip2px(getContext(), 14f));
        mRadarView.setSuitableColor(Color.parseColor("#7DFFFFFF"));
    }

    /**
     * Returns 0 for null or empty input and for text that is not a float. For example, "7" gives
     * 7.0, and "abc" throws NumberFormatException, which is caught, so it gives 0.
     */
    private float parseScore(String score) {
        float def = 0;
        if (TextUtils.isEmpty(score)) {
            return def;
        }
        try {
            def = Float.parseFloat(score);
        } catch (Exception e) {
            // not a number: score stays 0
        }

        return def;
    }

    /**
     * The entity given here has an empty ShareInfoEntity and the same type code for all five
     * channels. The image itself is supplied at click time by getShareEntity.
     */
    private void showShareDialog() {
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 15);
        CommonShareDialog shareDialog = new CommonShareDialog();
        shareDialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(new ShareInfoEntity());
        shareEntity.setWbShareType(1001);
        shareEntity.setWxShareType(1001);
        shareEntity.setWxCircleShareType(1001);
        shareEntity.setQqShareType(1001);
        shareEntity.setQzoneShareType(1001);
        shareDialog.setShareEntity(shareEntity);

        shareDialog.setSaveCallback(new DoneCallback() {
            @Override
            public void onDone() {
                // The save may arrive after onDestroyView has nulled the view, so the capture is
                // skipped then.
                if (mScrollView == null) return;
                Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
                BitmapUtil.saveToGallery(context, bitmap, App.getInstance().getString(R.string.share_file_folder),
                        App.getInstance().getString(R.string.share_pic));
            }
        });
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                ShareEntity shareEntity = new ShareEntity();
                // A fresh capture is taken on each click, so the shared image matches what is
                // currently laid out. When the capture yields no bitmap, null is returned instead
                // of an entity.
                Bitmap bitmap = BitmapUtil.shotScrollView(mScrollView);
                if (bitmap == null) return null;
                shareEntity.setImgBitmap(bitmap);
                return shareEntity;
            }

            @Override
            public void success() {
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable ties the request to this dialog, so onDestroy
                        // can cancel it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer value) {
                        // Values 1 to 3 choose the result message. For example, 2 shows the result
                        // toast, while 0, negative values, 5 or an error all show the content
                        // toast.
                        if (value > 0 && value <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_card_succ_result);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_card_succ_content);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_card_succ_content);
                    }
                });
            }

            @Override
            public void onError() {
                // A failed share closes the whole card, not just the share sheet.
                dismissAllowingStateLoss();
            }

            @Override
            public void cancel() {
                dismissAllowingStateLoss();
            }
        });

        // Using the child fragment manager ties the share sheet to this dialog's lifecycle.
        shareDialog.show(getChildFragmentManager(), "share");
    }
}
