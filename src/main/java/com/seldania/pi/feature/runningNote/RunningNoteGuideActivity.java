/*
 * Shows a fixed guide page about the nine-year cycle: a themed header bar above a block of Chinese
 * text. start launches it from any context. onCreate binds the views, tints the status bar and the
 * header with one shared colour, and then fills in the text. The header reports its taps back to
 * this activity through the listener interface, where a back tap finishes the screen.
 */
package com.seldania.pi.feature.runningNote;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.ui.custom.ReportNavLayout;

public class RunningNoteGuideActivity extends BaseActivity implements ReportNavLayout.NavActionListener {

    @Bind(R.id.header_nav)
    ReportNavLayout mHeaderNav;
    @Bind(R.id.tv_content)
    TextView mTvContent;

    public static void start(Context context) {
        Intent intent = new Intent(context, RunningNoteGuideActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // NEW_TASK lets start be called with a context that is not an activity, such as the
        // application context; without the flag, startActivity from such a context throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void setupHeaderNav() {
        mHeaderNav.setTitle(getString(R.string.running_note_guide_title));
        mHeaderNav.setDarkTheme();
        mHeaderNav.hideFriendAndPiButtons();
        mHeaderNav.setNavBackground(Color.parseColor("#FEE8B4"));
        // Registers this activity so the header's back button reaches onBackClick below.
        mHeaderNav.setListener(this);
    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setupHeaderNav and setText, because both use the bound fields,
        // which stay null until this call.
        ButterKnife.bind(this);
        setStatusBarColor(Color.parseColor("#FEE8B4"));
        setupWindowFlags();
        setupHeaderNav();
        mTvContent.setText("流年1代表新的开始，\n" +
                "流年9代表这9年来的收获，\n" +
                "就像一粒种子从播种到浇水、施肥，\n" +
                "再到最终收获果实。\n" +
                "每个人的人生都是9年一循环，\n" +
                "果实能收获多少，\n" +
                "跟每一个节点的操作都息息相关，\n" +
                "列出自己每个流年中所发生的大事件，\n" +
                "找到其中的规律，\n" +
                "为自己的流年生日地图解码，\n" +
                "从而在下一个9年预见更好的自己！");
    }

    @Override
    public void onPiListClicked() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_running_note_guide;
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }
}
