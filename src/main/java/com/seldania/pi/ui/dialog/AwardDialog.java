/*
 * Shows a fixed-size award dialog whose two subtitles are string resources with a highlighted
 * amount inserted, 10 in the first and 30 in the second. The window is sized and styled in
 * onCreateView, then views are bound and filled in onViewCreated. A tap outside the window cancels
 * the dialog.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.utils.ScreenUtil;

public class AwardDialog extends BaseDialogFragment {
    @Bind(R.id.tv_first_sub)
    TextView mTvFirstSub;
    @Bind(R.id.tv_second_sub)
    TextView mTvSecondSub;

    /**
     * Saved in onAttach so that onCreateView can convert the fixed dp sizes to pixels.
     */
    Context context;

    protected void setWindowSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.6f;       //屏幕变暗效果
        lp.windowAnimations = R.style.dialog_alpha;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fixed window of 286 by 279 dp, converted to pixels by ScreenUtil.dip2px for this
        // context.
        setWindowSize(ScreenUtil.dip2px(context, 286), ScreenUtil.dip2px(context, 279));
        View view = inflater.inflate(R.layout.activity_award_dialog, null);
        return view;
    }

    @Override
    public void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        mTvFirstSub.setText(Html.fromHtml(formatHighlight(getString(R.string.award_sub_title_1), 10)));
        mTvSecondSub.setText(Html.fromHtml(formatHighlight(getString(R.string.award_sub_title_2), 30)));
    }

    /**
     * Wraps the number in bold tags with the colour #FFBF6F and inserts it through String.format,
     * so the resource must hold one %s-style placeholder. For example, money 10 puts
     * "<strong><font color='#FFBF6F'>10</font></strong>" at that spot, which Html.fromHtml renders
     * bold and coloured.
     */
    private String formatHighlight(String text, int money){
        String moneyStr = "<strong><font color='#FFBF6F'>"+money+"</font></strong>";
        return String.format(text, moneyStr);
    }
}
