/*
 * Feedback screen where the user enters a message and an optional contact, attaches up to four
 * images picked from the gallery, and sends them. onCreate binds the views, sets up the header
 * callback and a watcher that strips characters from the contact field, and loads a hint from the
 * remote config. Each picked image becomes a thumbnail tile inserted before the last child of
 * imgContainer, and its File is tracked in selectedFiles; a tile's delete icon removes both.
 * onConfirmClick checks the message, then passes the message, the contact and selectedFiles to
 * UserApi.submitFeedback, showing a loading indicator until the call ends.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.api.UserApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.util.FileUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends BaseActivity implements BackCallback {
    /**
     * Set to the activity itself in onCreate; the toasts in this class use it.
     */
    Context context;
    @Bind(R.id.header)
    HeaderLayout mHlHeader;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_content_check)
    TextView mTvContentCheck;
    @Bind(R.id.img_container)
    LinearLayout imgContainer;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.et_email)
    EditText mEtEmail;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Kept in step with the image tiles: each tile adds its File here and its delete icon removes
     * that same File.
     */
    private List<File> selectedFiles = new ArrayList<>();


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context; the bundle it
     * attaches is empty.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_feedback;
    }

    private void initListeners() {
        mHlHeader.setListener(this);
        mEtEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                char[] editChar = s.toString().toCharArray();// 将输入内容转化为字符数组
                // Scans the whole text on each change. At the first character in the range
                // 4E00–9FA5, it drops that character and moves the cursor to the end.
                // setText fires this watcher again, so removal repeats one character at
                // a time until no such character is left.
                for (int i = 0; i < editChar.length; i++) {
                    String insertStringFH = new String(String
                            .valueOf(editChar[i]));// 强制将输入的字符转化为String类型
                    Pattern p = Pattern.compile("[\u4e00-\u9fa5]");// 创建正则表达式
                    Matcher m = p.matcher(insertStringFH);

                    if (m.matches()) {// 判断是否为汉字，是的话去掉该字符
                        String text = mEtEmail.getText().toString();
                        mEtEmail.setText(text.substring(0, i) + text.substring(i + 1));
                        mEtEmail.setSelection(mEtEmail.getText().toString().length());
                        // After a removal the indices in editChar no longer match the field, so
                        // the scan stops here and the nested change event handles any character
                        // still left.
                        return;
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.iv_add)
    public void onAddPicClicked() {
        // The pick limit is 4 minus the current number of children in imgContainer, so a container
        // with two children allows two more picks.
        RxGalleryFinal
                .with(FeedbackActivity.this)
                .image()
                .multiple()
                .maxSize(4 - imgContainer.getChildCount())
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        List<MediaBean> mediaBeanList = imageMultipleResultEvent.getResult();
                        // With no gallery path, none of the picks are added and the add button
                        // stays visible.
                        if (FileUtil.getGalleryPath() == null) {
                            ToastUtil.show(context, R.string.feedback_no_enough_no_space);
                        } else {
                            // This runs before any tile is added and hides the add button only
                            // when the total is exactly 4; for example, one child plus three picks
                            // hides it, while one child plus two picks leaves it shown.
                            if (mediaBeanList.size() + imgContainer.getChildCount() == 4)
                                ivAdd.setVisibility(View.GONE);
                            for (MediaBean mediaBean : mediaBeanList) {
                                // The File comes from the large thumbnail path, not the original
                                // image path, and this is the file later submitted.
                                File file = new File(mediaBean.getThumbnailBigPath());
                                addImageView(file);
                                selectedFiles.add(file);
                            }
                        }
                    }
                })
                .openGallery();
    }


    @Override
    public void onBack() {
        finish();
    }

    /**
     * Nothing happens on close; only onBack finishes the screen.
     */
    @Override
    public void onClose() {
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // The text is trimmed first, so a message of only spaces counts as empty and is rejected
        // with a toast.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(context, R.string.feedback_empty);
            return;
        }
        String email = mEtEmail.getText().toString().trim();
        // The contact field is sent as the phone argument, and as null when it is empty after
        // trimming, so "  " sends null.
        String phone = null;
        if (!TextUtils.isEmpty(email)) {
            phone = email;
        }
        // Each of onNext, onComplete and onError dismisses this indicator, so it closes whether
        // the call succeeds or fails.
        showLoading();

        UserApi.submitFeedback(content, phone, selectedFiles, new NObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is passed to addDisposable; onDestroy calls
                // disposeSubscriptions before the super call.
                addDisposable(d);

            }

            @Override
            public void onNext(Object o) {
                // The screen closes only on success; on error the typed text and the images stay
                // so the user can try again.
                ToastUtil.show(context, R.string.feedback_success);
                finish();
                dismissLoading();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // No message is shown on failure; only the loading indicator is closed.
                dismissLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initListeners and setStatusBarHeight, because both use bound
        // fields that stay null until then.
        ButterKnife.bind(this);
        context = this;
        initListeners();
        setStatusBarHeight(mTopView);
        mHlHeader.setTitle(getString(R.string.edit_feedback));

        // The hint is replaced only when a config is loaded; otherwise the layout's own hint
        // stays.
        if (XYConfigUtil.getInstance().getConfig() != null) {
            mEtContent.setHint(XYConfigUtil.getInstance().getConfig().feed_back_pattern);
        }
        // The confirm button is marked selected from the start, whatever the fields contain.
        btnConfirm.setSelected(true);
    }


    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Builds a square 104dp tile holding the image, drawn with 10dp rounded corners, and a 20dp
     * delete icon pinned to the top-right corner.
     */
    private void addImageView(final File file) {
        int w = ScreenUtil.dip2px(this, 104);
        int wDelete = ScreenUtil.dip2px(this, 20);
        int s = ScreenUtil.dip2px(this, 10);
        final RelativeLayout relativeLayout = new RelativeLayout(this);//父控件，放了一个image和一个实心图标
        final ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, w);
        ImageView ivDelete = new ImageView(this);
        ivDelete.setImageResource(R.mipmap.net_icon_showmessage_del);//设置大X图标
        imageView.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsDelete = new RelativeLayout.LayoutParams(wDelete, wDelete);//大X的布局
        layoutParamsDelete.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//把大的X放在相对布局的右侧
        ivDelete.setLayoutParams(layoutParamsDelete);
        // These LinearLayout params set the tile's size; the copy made further down reuses that
        // size and adds the right margin.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(w, w));
        relativeLayout.addView(imageView);
        relativeLayout.addView(ivDelete);
        ImageLoadUtil.displayCornerImage(this, file, ScreenUtil.dip2px(this, 10), imageView);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Deleting any tile always brings the add button back, because the container then
                // has room for at least one more.
                imgContainer.removeView(relativeLayout);
                ivAdd.setVisibility(View.VISIBLE);
                selectedFiles.remove(file);
            }

        });
        // The tile's params are copied so the 10dp right margin can be added without changing the
        // square size.
        LinearLayout.LayoutParams layoutp = new LinearLayout.LayoutParams(relativeLayout.getLayoutParams());
        layoutp.setMargins(0, 0, s, 0);//4个参数按顺序分别是左上右下
        relativeLayout.setLayoutParams(layoutp);
        // Inserting at childCount - 1 places the tile before the last child, so it never goes
        // after it; with an empty container the index is -1, which appends.
        imgContainer.addView(relativeLayout, imgContainer.getChildCount() - 1);
    }


}
