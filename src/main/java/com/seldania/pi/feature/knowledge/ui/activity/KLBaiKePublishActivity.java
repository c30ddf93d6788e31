/*
 * Lets the signed-in user write or edit a titled text entry and send it through
 * VotePresenter.vote, which receives 1 from the exit prompt and 2 from the confirm button.
 * Launchers may pass a BaiKeInfo and a status int in the intent. When the info carries an article
 * id, that id goes to the presenter; otherwise null is sent. Text watchers keep the confirm
 * button's enabled state and a length counter in step with the two EditTexts, and a keyboard
 * listener swaps the show and hide keyboard buttons. Presenter results arrive through the VoteView
 * callbacks; showLiked and showDisliked both post status on the event bus and finish.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.event.NumberHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.knowledge.view.VoteView;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.knowledge.presenter.VotePresenter;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.feature.knowledge.bean.BaiKeInfo;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.custom.KeyboardRelativeLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.ui.dialog.AlertSingleButtonDialog;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.WindowUtil;

import java.lang.ref.WeakReference;

public class KLBaiKePublishActivity extends RxBaseActivity<VoteView, VotePresenter> implements VoteView {

    /**
     * Opens an empty editor: with no extras, baiKeInfo stays null and status defaults to 0. A
     * non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added before
     * startActivity.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, KLBaiKePublishActivity.class);
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    @Bind(R.id.container_layout)
    KeyboardRelativeLayout mContainerLayout;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.iv_author_avatar)
    RoundedImageView mIvAuthorAvatar;
    @Bind(R.id.tv_author_name)
    TextView mTvAuthorName;
    @Bind(R.id.iv_author_code)
    ImageView mIvAuthorCode;
    @Bind(R.id.et_title)
    EditText mEtTitle;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_length)
    TextView mTvLength;
    @Bind(R.id.btn_keyboard_up)
    ImageView mBtnKeyboardUp;
    @Bind(R.id.btn_keyboard_down)
    ImageView mBtnKeyboardDown;
    @Bind(R.id.bottom_layout)
    FrameLayout mBottomLayout;
    @Bind(R.id.btn_confirm)
    TextView mBtnConfirm;

    /**
     * Status received from the launcher; it plays no part in editing and is only echoed back in
     * the NumberHolder event when a save or submit finishes.
     */
    int status;

    /**
     * Entry being edited, or null when launched without one; hasArticleId decides which path
     * confirmExit and the confirm button take.
     */
    BaiKeInfo baiKeInfo;

    /**
     * Enables confirm only when both fields hold at least one character. The 14-character content
     * minimum is checked later in onBtnClick, so a 1-character title with 5 characters of content
     * enables the button, but the click only shows a toast.
     */
    private void updateConfirmButton() {
        int titleLength = mEtTitle.getText().length();
        int contentLength = mEtContent.getText().length();

        if (titleLength > 0 && contentLength > 0) {
            mBtnConfirm.setBackgroundResource(R.drawable.btn_common_style);
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setBackgroundResource(R.drawable.btn_disable_style);
            mBtnConfirm.setEnabled(false);
        }
    }

    /**
     * True only for a non-null entry with a non-empty article id; in that case saves and submits
     * pass this id to the presenter instead of null.
     */
    private boolean hasArticleId() {
        return baiKeInfo != null && !TextUtils.isEmpty(baiKeInfo.getArticle_id());
    }

    /**
     * Dereferences baiKeInfo without a null check, so callers must first see hasArticleId return
     * true. Compares the current text with equals, so a null stored title or content counts as
     * changed.
     */
    private boolean isContentChanged() {
        String title = mEtTitle.getText().toString();
        String content = mEtContent.getText().toString();
        return !title.equals(baiKeInfo.getTitle()) || !content.equals(baiKeInfo.getContent());
    }

    /**
     * Fills name, rank icon and circular avatar from the UserSession user, which must be non-null.
     * The rank icon is looked up by the master code converted to a string.
     */
    private void fillAuthorInfo() {
        SelfEntity self = UserSession.getInstance().getSelf();
        mTvAuthorName.setText(self.getNickname());
        mIvAuthorCode.setImageResource(RankIconMapper.getIconRes(String.valueOf(self.getMaster_code())));
        ImageLoadUtil.displayCircleImage(getBaseContext(), self.getAvatar(), mIvAuthorAvatar);
    }

    /**
     * Handles leaving from both the back button and the back key. An edit with no changes, or a
     * new entry with both fields empty, finishes at once. Every other case shows a two-button
     * prompt whose onStart callback finishes without saving and whose onError callback starts a
     * save with 1.
     */
    private void confirmExit() {
        if (hasArticleId()) {
            if (!isContentChanged()) {
                finish();
            } else {
                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage("是否保存？");
                builder.setOpenText("保存");
                builder.setCancelText("不保存");
                builder.setCallback(new SimpleCallback() {
                    @Override
                    public void onStart() {
                        finish();
                    }

                    // Re-reads both fields at callback time. If both are empty it only shows a
                    // toast and the screen stays open; otherwise it shows loading and saves under
                    // the existing article id.
                    @Override
                    public void onError() {
                        String title = mEtTitle.getText().toString();
                        String content = mEtContent.getText().toString();
                        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                            ToastUtil.show(getBaseContext(), "内容为空，不能保存哦");
                        } else {
                            showLoading();
                            presenter.vote(baiKeInfo.getArticle_id(), title, content, 1);
                        }
                    }
                });
                builder.show(getSupportFragmentManager());

            }
        } else {
            // New entry: the presenter below receives a null id.
            String title = mEtTitle.getText().toString();
            String content = mEtContent.getText().toString();
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                finish();
            } else {

                AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                builder.setMessage("是否保存为草稿？\n可在[我的-我撰写的]中查看");
                builder.setOpenText("保存");
                builder.setCancelText("不保存");
                builder.setCallback(new SimpleCallback() {

                    @Override
                    public void onStart() {
                        finish();
                    }

                    // Uses the title and content captured when the prompt was built, not re-read
                    // at callback time; the earlier check guarantees at least one of them is
                    // non-empty.
                    @Override
                    public void onError() {
                        showLoading();
                        presenter.vote(null, title, content, 1);
                    }
                });
                builder.show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Only ends the loading state; the message is not displayed and the screen stays open with the
     * text intact.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
    }

    /**
     * Shows a one-button dialog. The status event and finish happen only in its listener's onError
     * callback, so the screen stays open until that callback fires.
     */
    @Override
    public void showLiked() {
        AlertSingleButtonDialog.AlertSingleButtonDialogBuilder builder = new AlertSingleButtonDialog.AlertSingleButtonDialogBuilder();
        builder.withTitle("提交成功");
        builder.withContent("审核通过后会在[消息中心]通知您，感谢您的支持。");
        builder.withButtonText("确认");
        builder.withListener(new SimpleCallback() {
            @Override
            public void onError() {
                EventBusHelper.post(new NumberHolder(status));
                finish();
            }
        });
        builder.show(getSupportFragmentManager());
    }

    /**
     * Picks a shorter toast when an article id exists and a longer one for a new entry, then posts
     * status and finishes without a dialog.
     */
    @Override
    public void showDisliked() {
        if (hasArticleId()) {
            ToastUtil.show(activity, "保存成功");
        } else {
            ToastUtil.show(activity, "保存成功，可在我的-我撰写的中查看");
        }
        EventBusHelper.post(new NumberHolder(status));
        finish();
    }

    /**
     * Single entry point for every bound button; the switch picks behaviour by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_confirm, R.id.btn_help, R.id.btn_keyboard_up, R.id.btn_keyboard_down})
    public void onBtnClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                confirmExit();
                break;
            case R.id.btn_confirm:
                // Counts content characters only, so a long title does not meet the minimum; for
                // example, 13 characters of content stop here with a toast and no presenter call.
                if (mEtContent.getText().length() < 14) {
                    ToastUtil.showCenter(App.getInstance(), "内容小于14字");
                    return;
                }

                // A new entry submits with a null id and an edit reuses its id; 2 is passed here,
                // where the exit prompt passes 1.
                String articleId = hasArticleId() ? baiKeInfo.getArticle_id() : null;
                String title = mEtTitle.getText().toString();
                String content = mEtContent.getText().toString();

                showLoading();
                presenter.vote(articleId, title, content, 2);
                break;
            case R.id.btn_help:
                UserConfigEntity userConfig = XYConfigUtil.getInstance().getUserConfig();
                // Uses the configured help URL when user config exists and the value is non-empty,
                // otherwise a fixed fallback URL.
                String introductionUrl = (userConfig != null && !TextUtils.isEmpty(userConfig.getCode_knowledge_introduction())) ? userConfig.getCode_knowledge_introduction() : "https://docs.example/xiaozhishi.html";
                BrowserActivity.launch(activity, introductionUrl, getString(R.string.title_help));
                break;
            case R.id.btn_keyboard_up:
                // The focused field receives the keyboard; with neither field focused, the title
                // is chosen.
                if (mEtTitle.isFocused() || mEtContent.isFocused()) {
                    if (mEtTitle.isFocused()) {
                        WindowUtil.showKeyboard(new WeakReference<>(mEtTitle));
                    } else if (mEtContent.isFocused()) {
                        WindowUtil.showKeyboard(new WeakReference<>(mEtContent));
                    }
                } else {
                    WindowUtil.showKeyboard(new WeakReference<>(mEtTitle));
                }
                break;
            case R.id.btn_keyboard_down:
                // The clicked button itself is handed to hideKeyboard as the reference view.
                WindowUtil.hideKeyboard(new WeakReference<>(view));
                break;
        }
    }

    /**
     * Keeps exactly one of the two keyboard buttons visible: the hide button while the keyboard
     * shows, the show button while it is hidden. keyboardHeight is not used.
     */
    KeyboardRelativeLayout.KeyboardListener keyboardListener = new KeyboardRelativeLayout.KeyboardListener() {
        @Override
        public void onKeyboardChanged(boolean showing, int keyboardHeight) {
            mBtnKeyboardUp.setVisibility(showing ? View.GONE : View.VISIBLE);
            mBtnKeyboardDown.setVisibility(showing ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyboardOnTouch = false;
        // Binding must come before every field access below, starting with fillAuthorInfo.
        ButterKnife.bind(this);

        setStatusBarColor(Color.parseColor("#FFFFFF"));
        setupWindowFlags();

        fillAuthorInfo();

        // Both keys match those written by startWithStatus; when launched through start, baiKeInfo
        // is null and status is 0.
        baiKeInfo = getIntent().getParcelableExtra("key_bai_ke_info");
        status = getIntent().getIntExtra("key_bai_ke_status", 0);

        if (baiKeInfo != null) {
            // The cursor moves to the end of the prefilled title. Prefill runs before the text
            // watchers are attached, so it does not call updateConfirmButton.
            if (!TextUtils.isEmpty(baiKeInfo.getTitle())) {
                mEtTitle.setText(baiKeInfo.getTitle());
                mEtTitle.setSelection(baiKeInfo.getTitle().length());
            }
            if (!TextUtils.isEmpty(baiKeInfo.getContent())) {
                mEtContent.setText(baiKeInfo.getContent());
            }
        }

        mContainerLayout.setKeyboardListener(keyboardListener);

        // Any focus change, gained or lost, makes the counter show that field's length. Together
        // with the watchers, the counter reflects whichever field last changed focus or text.
        mEtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View view, boolean b) {
                VdsAgent.onFocusChange(this, view, b);
                int titleLength = mEtTitle.getText().length();
                mTvLength.setText(String.valueOf(titleLength));
            }
        });

        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View view, boolean b) {
                VdsAgent.onFocusChange(this, view, b);
                int contentLength = mEtContent.getText().length();
                mTvLength.setText(String.valueOf(contentLength));
            }
        });

        // Each edit re-evaluates the confirm button and shows the edited field's new length; for
        // example, typing the fifth title character sets the counter to 5.
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                updateConfirmButton();
                mTvLength.setText(String.valueOf(charSequence.length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateConfirmButton();
                mTvLength.setText(String.valueOf(charSequence.length()));

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to confirmExit and skips super, so only the prompt logic decides
        // whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Editor launcher carrying an entry (null for a new one) and a status that is later posted
     * back through NumberHolder; extras use the keys onCreate reads.
     */
    public static void startWithStatus(Context context, BaiKeInfo baiKeInfo, int status) {
        Intent intent = new Intent(context, KLBaiKePublishActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_bai_ke_status", status);
        bundle.putParcelable("key_bai_ke_info", baiKeInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected VotePresenter createPresenter() {
        // The presenter receives this activity as its VoteView.
        return new VotePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.kl_activity_baike_publish;
    }
}
