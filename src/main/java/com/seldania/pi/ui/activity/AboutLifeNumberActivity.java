/*
 * Shows the life-number info screen, whose header starts transparent over a purple background and
 * becomes opaque as the content scrolls. onCreate binds the views, sets up the header, and maps
 * the scroll offset to the header's alpha. Leaving through the header or the back key finishes the
 * screen and plays the same transition as on entry.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.utils.ScreenUtil;

public class AboutLifeNumberActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutLifeNumberActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Bind(R.id.headLayout) ReportNavLayout headLayout;
    @Bind(R.id.customScrollView) CustomScrollView customScrollView;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_about_life_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the entry animation as soon as the screen is created.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        ButterKnife.bind(this);
        setStatusBarHeight(headLayout.getStatusBarView());
        headLayout.setNavBackground(Color.parseColor("#be58ee"));
        // The alpha starts at 0, so the purple header only becomes visible once scrolling begins.
        headLayout.setNavBackgroundAlpha(0);
        headLayout.setBackResource(R.drawable.icon_nav_back_white);
        headLayout.setTitle(getString(R.string.about_lifenumber));
        // Both header button groups are hidden; onPiListClicked below has no effect.
        headLayout.hidePiButtons();
        headLayout.hideFriendAndPiButtons();
        headLayout.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                AboutLifeNumberActivity.this.finish();
                AboutLifeNumberActivity.this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }

            @Override
            public void onPiListClicked() {

            }
        });
        customScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // The alpha is the scroll offset converted to dp, times 10, capped at 255. On a
                // density of 2, y = 30px gives 15dp and an alpha of 150. y = 60px gives 30dp,
                // which is 300 before the cap and 255 after it.
                int alpha = ScreenUtil.px2dip(AboutLifeNumberActivity.this, y) * 10;
                if(alpha >255){
                    alpha = 255;
                }
                headLayout.setNavBackgroundAlpha(alpha);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here, and returning false skips super.onKeyDown for it; all
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
