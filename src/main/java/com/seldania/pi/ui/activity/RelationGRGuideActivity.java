/*
 * Guide page with a custom enter and exit animation and a header that fades in as the page
 * scrolls. onCreate binds the views and sets the round view's height from the screen width. It
 * then maps the scroll offset to the header background's alpha. The back button and the hardware
 * back key both go through onBackClick, so every exit plays the same transition.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.utils.ScreenUtil;

public class RelationGRGuideActivity extends BaseActivity {
    Context context;

    @Bind(R.id.top)
    View mTopView;
    @Bind(R.id.header_layout)
    RelativeLayout mHeaderLayout;
    @Bind(R.id.view_round)
    View mViewRound;
    @Bind(R.id.scroll_view)
    CustomScrollView mScrollView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RelationGRGuideActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relation_gr_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default opening transition with the guide's own animations.
        overridePendingTransition(R.anim.relation_guide_enter, R.anim.relation_guide_exit);

        ButterKnife.bind(this);
        context = this;
        setStatusBarHeight(mTopView);
        // The header starts fully transparent, and the scroll listener below raises its alpha.
        mHeaderLayout.getBackground().setAlpha(0);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mViewRound.getLayoutParams();
        // The height is 1.1 times the screen width. For example, a 1080 px wide screen gives 1188
        // px.
        lp.height = (int) (ScreenUtil.getScreenWidth(context) * 1.1);
        mViewRound.setLayoutParams(lp);

        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {

                // The offset is converted to dp, multiplied by 10 and capped at 255. For example,
                // 20 dp gives 200, and 30 dp gives 300, which is capped to 255 (opaque).
                y = ScreenUtil.px2dip(RelationGRGuideActivity.this, y) * 10;
                if (y > 255) y = 255;
                mHeaderLayout.getBackground().setAlpha(y);
            }
        });

    }


    @OnClick(R.id.ib_back)
    public void onBackClick() {
        finish();

        // Calling this right after finish sets the exit animation for this close.
        overridePendingTransition(R.anim.relation_guide_enter, R.anim.relation_guide_exit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is skipped, so the default back handling does not run and
        // onBackClick finishes with the custom transition instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
