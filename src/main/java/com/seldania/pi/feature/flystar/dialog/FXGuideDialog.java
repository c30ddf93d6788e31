/*
 * Centered dialog that explains the feature in fixed text and offers two buttons. One opens a help
 * page in BrowserActivity; the other notifies OnConfirmListener and closes. The page address comes
 * from the user config when it holds one, otherwise from a built-in default. The Context saved in
 * onAttach serves both the window sizing and the browser launch.
 */
package com.seldania.pi.feature.flystar.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.utils.ScreenUtil;

public class FXGuideDialog extends BaseDialogFragment {

    @Bind(R.id.tv_content)
    TextView mTvContent;

    OnConfirmListener listener;

    /**
     * Set in onAttach, which runs before onCreateView reads it for the screen width.
     */
    Context context;

    /**
     * The bundle attached here is empty, and nothing in this class reads it.
     */
    public static FXGuideDialog newInstance() {
        FXGuideDialog dialog = new FXGuideDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Centers the window at the given size, clears its padding, dims what lies behind by 0.4 and
     * puts a blank ColorDrawable in place of the default background.
     */
    protected void setWindowLayout(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.btn_ok, R.id.btn_check_detail})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            // The config page replaces the default only when the config exists and the field is
            // non-empty. This branch does not dismiss, so the dialog stays open behind the
            // browser.
            case R.id.btn_check_detail:
                UserConfigEntity userConfigEntity = XYConfigUtil.getInstance().getUserConfig();
                String url = "https://help.example/feixingtu.html";
                if (userConfigEntity != null && !TextUtils.isEmpty(userConfigEntity.getFly_star_description_page())) {
                    url = userConfigEntity.getFly_star_description_page();
                }
                BrowserActivity.launchWithFrom(context, url, getString(R.string.fx_guide_title), "", "web_from_guide");
                break;
            // The callback runs before dismissal; with no listener the button just closes the
            // dialog.
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FreeDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The width is the screen width minus 200, so a width of 1080 gives 880; the height wraps
        // the content.
        setWindowLayout(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = inflater.inflate(R.layout.dialog_fxt_guide, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        // Set in code, this text replaces whatever the layout gives the view.
        mTvContent.setText("每个人都有适合自己发展的方位 ，不同方位的城市会对我们产生正面或负面影响，站在正确的方位才能乘风破浪，否则就容易处处受阻，困难重重。\n「飞星图」就是你的指路明灯，让你找到真正适合自己" +
                "发展的城市。");
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
