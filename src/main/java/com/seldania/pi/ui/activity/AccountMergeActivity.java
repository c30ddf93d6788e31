/*
 * Shows two profiles side by side, the app account and the mini-program account passed in through
 * the intent, and lets the user choose one of them. onCreate fills one column per profile and
 * selects the app column. The two selection methods swap checkbox, background and text colours and
 * record the choice in selectedType. onConfirmClick then shows a dialog summarising the chosen
 * birthday and gender. The choice goes back to the caller as an int under key_data with result
 * code 100, the same number start uses as its request code.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.AppUserInfo;
import com.seldania.pi.data.model.MiniProgramUserInfo;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.ui.dialog.AlertMutilDialog;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.DateUtil;

import java.lang.ref.WeakReference;

public class AccountMergeActivity extends BaseActivity {
    Context context;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.top_view)
    View mTopView;

    @Bind(R.id.app_user_avatar)
    RoundedImageView mAppUserAvatar;
    @Bind(R.id.app_user_nickname)
    TextView mAppUserNickname;
    @Bind(R.id.app_user_gender)
    TextView mAppUserGender;
    @Bind(R.id.app_user_birthday)
    public TextView mAppUserBirthday;
    @Bind(R.id.app_user_option)
    ImageView mAppUserOption;
    @Bind(R.id.mini_user_avatar)
    RoundedImageView mMiniUserAvatar;
    @Bind(R.id.mini_user_nickname)
    TextView mMiniUserNickname;
    @Bind(R.id.mini_user_gender)
    TextView mMiniUserGender;
    @Bind(R.id.mini_user_birthday)
    public TextView mMiniUserBirthday;
    @Bind(R.id.mini_user_option)
    ImageView mMiniUserOption;
    @Bind(R.id.app_layout)
    LinearLayout mAppLayout;
    @Bind(R.id.mini_layout)
    LinearLayout mMiniLayout;
    @Bind(R.id.app_title)
    TextView mAppTitle;
    @Bind(R.id.mini_title)
    TextView mMiniTitle;

    /**
     * 0 means the app profile is chosen and 1 the mini-program profile; this is also the value
     * returned to the caller.
     */
    private int selectedType = 0;

    /**
     * onCreate reads both without null checks, so the intent must carry both extras; start puts
     * both into the extras.
     */
    AppUserInfo appUserInfo;
    MiniProgramUserInfo miniUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_merge;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any field is used below, or the views are still null.
        ButterKnife.bind(this);
        context = this;
        setSwipeGestureEnabled(false);
        setStatusBarHeight(mTopView);
        mTvTitle.setText(getString(R.string.activity_title_account_merge));

        // 获取数据
        appUserInfo = this.getIntent().getParcelableExtra("key_merge_info");
        // These keys must match the ones written by start.
        miniUserInfo =this.getIntent().getParcelableExtra("key_merge_mini_info");
        ImageLoadUtil.displayCircleImage(context, appUserInfo.getAvatar(), mAppUserAvatar);
        mAppUserNickname.setText(appUserInfo.getNickname());
        mAppUserGender.setText(SelfEntity.getGender(appUserInfo.getSex()));
        // The birthday goes through DateUtil.formatDate with the compact and dashed patterns;
        // onConfirmClick formats it the same way for the dialog.
        mAppUserBirthday.setText(DateUtil.formatDate(appUserInfo.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));

        ImageLoadUtil.displayCircleImage(context, miniUserInfo.getAvatar(), mMiniUserAvatar);
        mMiniUserNickname.setText(miniUserInfo.getNickname());
        mMiniUserGender.setText(SelfEntity.getGender(miniUserInfo.getSex()));
        mMiniUserBirthday.setText(DateUtil.formatDate(miniUserInfo.getBirthday(), "yyyyMMdd", "yyyy-MM-dd"));

        // Calling this here makes the UI agree with the initial selectedType of 0 before any
        // click.
        setAppItemSelected();
    }



    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is answered here without reaching super.onKeyDown, so the superclass never
        // handles it. Every other key goes through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors setMIniItemSelected view for view. Any view styled in one must also be styled in the
     * other, or it keeps the look of the previous choice.
     */
    @OnClick(R.id.app_layout)
    public void setAppItemSelected() {
        selectedType = 0;

        mAppUserOption.setImageResource(R.drawable.img_checkbox_h);
        mAppLayout.setBackgroundResource(R.drawable.ic_btn_selected_bg);
        mMiniUserOption.setImageResource(R.drawable.img_checkbox_n);
        mMiniLayout.setBackgroundResource(R.drawable.ic_btn_unselected_bg);

        // White text marks the selected column and #4A4A4A the other one.
        mAppTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mAppUserNickname.setTextColor(Color.parseColor("#FFFFFF"));
        mAppUserGender.setTextColor(Color.parseColor("#FFFFFF"));
        mAppUserBirthday.setTextColor(Color.parseColor("#FFFFFF"));

        mMiniTitle.setTextColor(Color.parseColor("#4A4A4A"));
        mMiniUserNickname.setTextColor(Color.parseColor("#4A4A4A"));
        mMiniUserGender.setTextColor(Color.parseColor("#4A4A4A"));
        mMiniUserBirthday.setTextColor(Color.parseColor("#4A4A4A"));
    }


    @OnClick(R.id.mini_layout)
    public void setMIniItemSelected() {
        selectedType = 1;

        mAppUserOption.setImageResource(R.drawable.img_checkbox_n);
        mAppLayout.setBackgroundResource(R.drawable.ic_btn_unselected_bg);
        mMiniUserOption.setImageResource(R.drawable.img_checkbox_h);
        mMiniLayout.setBackgroundResource(R.drawable.ic_btn_selected_bg);

        mAppTitle.setTextColor(Color.parseColor("#4A4A4A"));
        mAppUserNickname.setTextColor(Color.parseColor("#4A4A4A"));
        mAppUserGender.setTextColor(Color.parseColor("#4A4A4A"));
        mAppUserBirthday.setTextColor(Color.parseColor("#4A4A4A"));

        mMiniTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mMiniUserNickname.setTextColor(Color.parseColor("#FFFFFF"));
        mMiniUserGender.setTextColor(Color.parseColor("#FFFFFF"));
        mMiniUserBirthday.setTextColor(Color.parseColor("#FFFFFF"));
    }


    @OnClick(R.id.confirm_btn)
    public void onConfirmClick() {
        // Both values come from whichever profile selectedType points at, so the dialog text
        // matches the highlighted column.
        String birthday = DateUtil.formatDate((selectedType == 1) ? miniUserInfo.getBirthday() : appUserInfo.getBirthday(), "yyyyMMdd", "yyyy-MM-dd");
        String gender = SelfEntity.getGender((selectedType == 1) ? miniUserInfo.getSex() : appUserInfo.getSex());

        AlertMutilDialog.Builder builder = new AlertMutilDialog.Builder();
        builder.setTitleRes(R.string.login_merge_dialog_title);
        // The format string receives birthday and gender as its first and second arguments.
        builder.setContentText(String.format(getString(R.string.login_merge_dialog_content), birthday, gender));
        builder.setOpenTextRes(R.string.login_merge_dialog_confirm);
        builder.setDetailText(getString(R.string.btn_confirm));
        builder.setTextColorRes(R.color.text_green);
        builder.setCancelTextRes(R.string.login_merge_dialog_cancel);
        builder.setCancelable(true);
        // Only onError produces a result here: it packs selectedType under key_data, sets result
        // code 100 and closes the screen. onStart just defers to the base callback.
        builder.setListener(new SimpleCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onError() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("key_data", selectedType);
                intent.putExtras(bundle);
                // The caller finds 0 or 1 under key_data in this intent.
                setResult(100, intent);
                finish();
            }

        });
        builder.show(getSupportFragmentManager());
    }

    /**
     * Takes the launching activity through a weak reference and starts this screen for result with
     * request code 100. The two extras keys are the ones onCreate reads back.
     */
    public static void start(WeakReference<Activity> weakReference, AppUserInfo appUserInfo, MiniProgramUserInfo miniProgramUserInfo) {
        Activity activity = weakReference.get();
        Intent intent = new Intent(activity, AccountMergeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_merge_info", appUserInfo);
        bundle.putParcelable("key_merge_mini_info", miniProgramUserInfo);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 100);
    }

}
