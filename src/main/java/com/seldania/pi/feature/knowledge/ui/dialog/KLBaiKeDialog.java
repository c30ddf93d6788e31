/*
 * Shows a centered invitation dialog that asks users to write for the knowledge encyclopedia and
 * offers two actions: opening the publish screen, or reading an introduction page in the in-app
 * browser. Both actions launch from the host context captured in onAttach. onCreateView sizes the
 * window and inflates the layout. onViewCreated binds the views, fills in the fixed text and
 * records a preference flag that marks the dialog as seen.
 */
package com.seldania.pi.feature.knowledge.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.data.model.UserConfigEntity;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.knowledge.ui.activity.KLBaiKePublishActivity;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ScreenUtil;

public class KLBaiKeDialog extends BaseDialogFragment {

    Context context;

    @Bind(R.id.tv_content)
    TextView mTvContent;

    /**
     * Each call creates a fresh instance and adds it under the tag kl_bai_ke_dlg; it does not look
     * for a dialog that is already showing.
     */
    public static void showDialog(FragmentManager fm) {
        KLBaiKeDialog baiKeDialog = new KLBaiKeDialog();
        baiKeDialog.show(fm, "kl_bai_ke_dlg");
    }


    /**
     * Neither branch dismisses the dialog, so it stays open after the activity is launched.
     */
    @OnClick({R.id.btn_ok, R.id.tv_baike})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                KLBaiKePublishActivity.start(context);
                break;
            case R.id.tv_baike:
                String url;
                UserConfigEntity userConfigEntity = XYConfigUtil.getInstance().getUserConfig();
                // Fall back to the built-in introduction page when no URL is configured
                if (userConfigEntity == null || TextUtils.isEmpty(userConfigEntity.getCode_knowledge_introduction())) {
                    url = "https://knowledge.example/xiaozhishi.html";
                } else {
                    url = userConfigEntity.getCode_knowledge_introduction();
                }
                BrowserActivity.launch(context, url, getString(R.string.kl_bai_ke_intro));
                break;
        }
    }

    /**
     * Removes the title bar and decor padding, then applies the given size, centers the window,
     * dims what lies behind it with a 0.4 dim amount, and sets a transparent background so the
     * layout's own shape shows.
     */
    protected void setDialogSize(int width, int height) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = dialog.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        mWindow.setAttributes(lp);
        mWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so the click handlers can start the publish and browser activities.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int style = DialogFragment.STYLE_NO_TITLE;
        setStyle(style, R.style.AppTheme_TransparentFrameWindowStyle);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // The width is the screen width minus 200 pixels, so a 1080 pixel screen gives an 880
        // pixel wide dialog; the height wraps the content.
        int width = screenWidth - 200;
        setDialogSize(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, so the window size set above governs the dialog rather than
        // the root's layout params.
        return inflater.inflate(R.layout.dialog_kl_bai_ke, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Touching outside cancels this dialog, but the flag below is still written, because it is
        // set as soon as the view is built rather than on a button click.
        getDialog().setCanceledOnTouchOutside(true);
        mTvContent.setText("如果你希望自己的密码知识帮助到\n更多的π友；\n如果你希望自己对密码的感悟能分\n享给更多的π友；\n如果你希望找到相同密码的π友，\n大家一起共同成长；\n如果你希望大家一起拥有一个密码\n的精神交流家园，\n欢迎你来撰写「五彩密码小百科」~");

        // Remember that this dialog has been shown
        Preference.getInstance().putBoolean(Preference.Item.PREF_KL_BAI_KE_DLG, true);
    }


}
