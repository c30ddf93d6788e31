/*
 * Shows one question and its answer, fading the answer in unless a saved record is being reopened,
 * and turns the card into a shareable image. newInstance stores the info and an optional record id
 * in arguments, which onViewCreated reads after ButterKnife has bound the views. The record id
 * alone decides between animating and showing the final state at once. The share button switches
 * the card to its QR layout, then opens a share dialog whose callbacks capture views as bitmaps
 * and switch back to the answer layout on success, error or cancel. The recommendation list is
 * loaded in onViewCreated and released in onDestroy.
 */
package com.seldania.pi.feature.qbook;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.app.App;
import com.seldania.pi.callback.ReportNavigator;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.DoneCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.qbook.QBookInfo;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.FileUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

public class AnswerFragment extends BaseFragment {
    @Bind(R.id.tv_question)
    TextView mTvQuestion;
    @Bind(R.id.iv_rotation)
    ImageView mIvRotationView;
    @Bind(R.id.tv_answer)
    TextView mTvAnswer;
    @Bind(R.id.ll_answer)
    LinearLayout mLayoutAnswer;
    @Bind(R.id.iv_hide_ques)
    ImageView mIvHideQues;
    @Bind(R.id.tv_hide_ques)
    TextView mTvHideQues;
    @Bind(R.id.iv_qr)
    ImageView mIvQR;
    @Bind(R.id.ll_qr_share)
    LinearLayout mLayoutQrShare;
    @Bind(R.id.ll_hide_ques)
    LinearLayout mLayoutHideQues;
    @Bind(R.id.iv_cover)
    ImageView mIvCover;
    @Bind(R.id.iv_image_center)
    ImageView mIvImageCenter;
    @Bind(R.id.cl_share_card_layout)
    ConstraintLayout mShareCardLayout;
    @Bind(R.id.q_scroll_view)
    CustomScrollView mQScrollView;
    @Bind(R.id.iv_top_image)
    ImageView mTopImage;
    @Bind(R.id.more_hot_recommend_layout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.tv_btn_share)
    TextView mBtnShare;
    @Bind(R.id.ll_share_view)
    LinearLayout mLlShareView;

    /**
     * Set from the created view in onViewCreated; the layout switches and share callbacks use it,
     * so they rely on onViewCreated having run first.
     */
    Context context;

    /**
     * Null when the arguments carry no info; in that case the question and answer views keep
     * whatever the layout gives them.
     */
    QBookInfo qBookInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qbook_answer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // Binding must happen before any of the bound fields below are read, since until then they
        // are all null.
        ButterKnife.bind(this, view);

        // Both newInstance variants set arguments; a fragment created without them gets null from
        // getArguments() and fails here.
        QBookInfo info = getArguments().getParcelable("key_info");

        qBookInfo = info;
        if (info != null) {
            mTvQuestion.setText(info.getQuestion());
            // literal "\r\n" sequences in the answer become HTML line breaks
            String regex = "\\\\r\\\\n";
            String rep = "<br>";
            // Example: an answer stored as a\r\nb, with literal backslashes, becomes a<br>b, which
            // Html.fromHtml renders as two lines.
            String content = info.getAnswer().replaceAll(regex, rep);
            CharSequence charSequence = Html.fromHtml(content);
            mTvAnswer.setText(charSequence);
        }

        // Only the two-argument newInstance puts this key, so a fresh answer gets the animation
        // and a reopened record does not.
        String recordId = getArguments().getString("key_record_id");
        if (TextUtils.isEmpty(recordId)) {
            startEntryAnimation();
        } else {
            // These are the same end values playRevealAnimation reaches (0.05 for the image, 1 for
            // the answer), applied without animating.
            mIvRotationView.setAlpha(0.05f);
            mLayoutAnswer.setAlpha(1f);
        }

        // An empty config value is replaced by a bare scheme so the image loader is not handed an
        // empty string.
        String qrUrl = XYConfigUtil.getInstance().getGivenCouponShareQrImage();
        if(TextUtils.isEmpty(qrUrl)){
            qrUrl = "http://";
        }
        ImageLoadUtil.displayRectImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(qrUrl), mIvQR);

        // Places the recommendations directly under the card with no top padding and starts
        // loading them once per view creation.
        mMoreHotRecommendLayout.setTopPadding(ScreenUtil.dip2px(context, 0));
        mMoreHotRecommendLayout.loadReportsByType("boa", null, false, null, -1);
        // A footer click opens the life-number page; a click on a listed report opens that report
        // for the current user.
        mMoreHotRecommendLayout.setFooterClickListener(new ReportCallback() {
            @Override
            public void onReportSent() {
                AboutLifeNumberActivity.start(activity);

            }

            @Override
            public void onLinkReported(ReportLinkEntity linkEntity) {
                // Does nothing once the fragment is detached, because opening a report needs the
                // hosting activity.
                if (!isAdded()) return;
                String uid = UserSession.getInstance().getSelf().getUid();
                ReportNavigator.openReport(activity, linkEntity.getId(), uid, false, false);
            }

        });


    }

    /**
     * Creates the fragment with no record id, so onViewCreated plays the entry animation.
     */
    public static AnswerFragment newInstance(QBookInfo info) {

        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_info", info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used when reopening a saved answer; here the id only switches the entry animation off.
     */
    public static AnswerFragment newInstance(QBookInfo info, String id) {

        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_info", info);
        args.putString("key_record_id", id);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Second stage of the entry animation. Over 2000 ms the rotation image fades from 1 to 0.05
     * while the answer layout fades from 0 to 1, both linearly and at the same time.
     */
    private void playRevealAnimation() {

        // It runs from an animation callback that can fire after unbind has cleared the fields, so
        // it returns quietly instead of animating null views.
        if (mIvRotationView == null || mLayoutAnswer == null) {
            return;
        }

        ObjectAnimator imgReveal = ObjectAnimator.ofFloat(mIvRotationView,
                "alpha",
                1f, 0.05f);
        imgReveal.setInterpolator(new LinearInterpolator());

        ObjectAnimator bgReveal = ObjectAnimator.ofFloat(mLayoutAnswer,
                "alpha",
                0f, 1f);
        bgReveal.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        animatorSet.playTogether(imgReveal, bgReveal);
        animatorSet.start();

    }

    /**
     * First stage: plays the fade_out resource on the rotation image and starts
     * playRevealAnimation from onAnimationEnd, so the answer only appears once that fade is over.
     */
    private void startEntryAnimation() {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_out);

        // Replaces any interpolator the resource declares, so the fade runs at constant speed.
        anim.setInterpolator(new LinearInterpolator());

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                playRevealAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mIvRotationView.startAnimation(anim);
    }


    /**
     * Normal card state, restored after sharing. It hides the QR block; shows the hide-question
     * row, recommendations and share button; uses the second top image; and sets bottom padding to
     * 64 dp. Each visibility change is mirrored to VdsAgent.
     */
    private void showAnswerLayout() {
        mLayoutQrShare.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLayoutQrShare, View.GONE);
        mLayoutHideQues.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutHideQues, View.VISIBLE);
        mTopImage.setImageResource(R.drawable.q_book_share_top_2);
        mShareCardLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(context, 64));
        mMoreHotRecommendLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mMoreHotRecommendLayout, View.VISIBLE);
        mBtnShare.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBtnShare, View.VISIBLE);
    }


    /**
     * State used while sharing, the reverse of showAnswerLayout. The QR block shows; the
     * hide-question row, recommendations and share button are GONE; the first top image is used;
     * and bottom padding shrinks to 30 dp.
     */
    private void showQrShareLayout() {
        mLayoutQrShare.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutQrShare, View.VISIBLE);
        mLayoutHideQues.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLayoutHideQues, View.GONE);
        mTopImage.setImageResource(R.drawable.q_book_share_top_1);
        mShareCardLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(context, 30));
        mMoreHotRecommendLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mMoreHotRecommendLayout, View.GONE);
        mBtnShare.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mBtnShare, View.GONE);
    }

    /**
     * Receives clicks from both wired views through the binder's debouncing listeners.
     */
    @OnClick({R.id.ll_hide_ques, R.id.tv_btn_share})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_hide_ques: {
                // Toggles on the question's current visibility. Hiding makes the question and
                // center image INVISIBLE, so they keep their space; it also shows the cover and
                // swaps the icon and label to the show pair. The else branch reverses each step.
                if (mTvQuestion.getVisibility() == View.VISIBLE) {
                    mTvQuestion.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(mTvQuestion, View.INVISIBLE);
                    mIvImageCenter.setVisibility(View.INVISIBLE);
                    mIvCover.setVisibility(View.VISIBLE);
                    mIvHideQues.setImageResource(R.drawable.ic_qbook_show_question);
                    mTvHideQues.setText("显示问题");
                } else {
                    mTvQuestion.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTvQuestion, View.VISIBLE);
                    mIvImageCenter.setVisibility(View.VISIBLE);
                    mIvCover.setVisibility(View.GONE);
                    mIvHideQues.setImageResource(R.drawable.ic_qbook_hide_question);
                    mTvHideQues.setText("隐藏问题");
                }
                break;
            }

            case R.id.tv_btn_share: {

                // The QR layout is switched in before the dialog opens, so any capture made from
                // the dialog's callbacks already shows it.
                showQrShareLayout();

                CommonShareDialog shareDialog = new CommonShareDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("share_type", 13);
                shareDialog.setArguments(bundle);
                // The save action captures mLlShareView, not the scroll view, and writes it to the
                // gallery under the poster title and temp-name strings. It returns early when
                // mQScrollView has been cleared by unbind. Saving does not switch back to the
                // answer layout.
                shareDialog.setSaveCallback(new DoneCallback() {
                    @Override
                    public void onDone() {
                        if (mQScrollView == null) {
                            return;
                        }

                        Bitmap bitmap = ScreenUtil.shotView(mLlShareView);
                        BitmapUtil.saveToGallery(context, bitmap,
                                App.getInstance().getString(R.string.dream_poster),
                                App.getInstance().getString(R.string.dream_temp_name));

                    }
                });
                // getShareEntity builds an image-only share for every channel from a capture of
                // the scroll view. If the capture, resize or file write returns null, it returns
                // null.
                shareDialog.setClickCallback(new ShareAdapter() {
                    @Override
                    public ShareEntity getShareEntity() {
                        Bitmap bitmap = BitmapUtil.shotScrollView(mQScrollView);
                        if (bitmap == null) {
                            return null;
                        }
                        // The capture is passed through getZoomImage with 700, and the result
                        // replaces the capture before it is written to a file.
                        bitmap = BitmapUtil.getZoomImage(bitmap, 700);
                        if (bitmap == null) {
                            return null;
                        }

                        String shareImgPath = FileUtil.bitmapToPath(context, bitmap);
                        if (shareImgPath == null) {
                            return null;
                        }

                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
                        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
                        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
                        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
                        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
                        // The entity carries both the file path and the bitmap, marked as a local
                        // image.
                        shareEntity.setImgPath(shareImgPath);
                        shareEntity.setImgBitmap(bitmap);
                        shareEntity.setImgType(ShareUtil.SHARE_IMAGE_TYPE_LOCAL);

                        return shareEntity;
                    }

                    // Error and cancel restore the answer layout and close the dialog; success
                    // below only restores the layout.
                    @Override
                    public void onError() {
                        showAnswerLayout();
                        if (shareDialog != null) {
                            shareDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void cancel() {
                        showAnswerLayout();
                        if (shareDialog != null) {
                            shareDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void success() {

                        showAnswerLayout();
                    }
                });
                // Shown through the child fragment manager, so the dialog's lifetime is tied to
                // this fragment.
                shareDialog.show(getChildFragmentManager(), "qbook_share");

                break;
            }

        }
    }

    /**
     * Releases the recommendation layout before the base teardown; the null check covers a view
     * that was never bound or has already been unbound.
     */
    @Override
    public void onDestroy() {
        if (mMoreHotRecommendLayout != null) {
            mMoreHotRecommendLayout.release();
        }
        super.onDestroy();
    }
}
