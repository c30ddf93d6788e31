/*
 * Runs a popup-style activity announcing a ranking result carried in an AHPopChild. start packs
 * that object into the intent, and onCreate reads it back to fill the title, badge, name, avatar
 * and content. Title and badge depend on the type field: 1 gives a daily title, 2 a monthly one
 * built from a month number. The close icon posts a daily or monthly closed event by type and
 * finishes. The see button opens MyAchievementsActivity at a position chosen by type. Outside
 * touches and a plain back press do not dismiss it.
 */
package com.seldania.pi.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.core.event.DailyTopPopClosedEvent;
import com.seldania.pi.core.event.MonthlyTopPopClosedEvent;
import com.seldania.pi.feature.famous.bean.AHPopChild;
import com.seldania.pi.feature.famous.ui.activity.MyAchievementsActivity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.util.glide.ImageLoadUtil;

/**
 * 匹配榜主弹窗
 */
public class AHPopActDialog extends Activity {

    @Bind(R.id.tv_title_str)
    TextView mTvTitleStr;
    @Bind(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @Bind(R.id.iv_top)
    ImageView mIvTop;
    @Bind(R.id.tv_up_man)
    TextView mTvUpMan;
    @Bind(R.id.tv_pai_value)
    TextView mTvPaiValue;
    @Bind(R.id.btn_see)
    ImageView mBtnSee;

    AHPopChild popInfo;

    /**
     * 打开弹窗
     */
    public static void start(Context context, AHPopChild popInfo) {
        // The parcelable is stored under the key that onCreate reads, so both sides must change
        // together. NEW_TASK lets callers start this from a non-activity context.
        Intent intent = new Intent(context, AHPopActDialog.class);
        Bundle bun = new Bundle();
        bun.putParcelable("key_pop_info", popInfo);
        intent.putExtras(bun);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the fade-scale animation pair for the entry transition. The close handler repeats
        // the same pair after finish.
        overridePendingTransition(R.anim.fade_scale_in, R.anim.fade_scale_out);
        setContentView(R.layout.act_famous_pop);
        ButterKnife.bind(this);
        // Outside touches do not finish the activity. Together with onKeyDown, this leaves the
        // close icon as the visible way out.
        setFinishOnTouchOutside(false);

        // Null when the extra is missing. Views then keep their layout defaults, close only
        // finishes, and see does nothing.
        popInfo = getIntent().getParcelableExtra("key_pop_info");

        if (null != popInfo) {

            int type = popInfo.getType();

            // Type 1 uses a fixed daily title and badge. Type 2 builds both from date_int_value,
            // e.g. 3 gives the title "3月匹配榜主" and the top3 badge. Any other type keeps the
            // layout's title and badge but still fills name, avatar and content.
            if (type == 1) {
                mTvTitleStr.setText("昨日匹配榜主");
                mIvTop.setImageResource(R.drawable.ic_ahpop_act_iv_top);
            }
            if (type == 2) {
                int date_int_value = popInfo.getDate_int_value();

                mTvTitleStr.setText(date_int_value + "月匹配榜主");

                mIvTop.setImageResource(getRankIconRes(date_int_value));

            }

            mTvUpMan.setText(popInfo.getCelebrity_name());
            ImageLoadUtil.displayFamousAvatar(this, popInfo.getCelebrity_avatar(), mIvAvatar);
            mTvPaiValue.setText(popInfo.getContent());

        }

        // Posts the closed event before finishing, so subscribers learn of the close. No event is
        // posted for types other than 1 and 2.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != popInfo) {
                    if (popInfo.getType() == 1) {
                        EventBusHelper.post(new DailyTopPopClosedEvent());
                    }
                    if (popInfo.getType() == 2) {
                        EventBusHelper.post(new MonthlyTopPopClosedEvent());
                    }
                }
                finish();
                // Called after finish so the exit uses the fade-scale pair instead of the default
                // transition.
                overridePendingTransition(R.anim.fade_scale_in, R.anim.fade_scale_out);
            }
        });

        // Opens achievements at position 1 for type 1 and position 0 for every other type, type 2
        // included. The popup itself stays open afterwards.
        mBtnSee.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != popInfo) {
                    if (popInfo.getType() == 1) {
                        MyAchievementsActivity.startWithPosition(getBaseContext(), 1);
                    } else {
                        MyAchievementsActivity.startWithPosition(getBaseContext(), 0);
                    }
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back key-down skips Activity's default handling, so a plain back press does
        // not close the popup.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Values 1 through 11 map to their matching badge. Every other value, including 12, 0 and
     * negatives, falls through to top12. For example, 7 gives famous_rank_top7 and 13 gives
     * famous_rank_top12.
     */
    private int getRankIconRes(int date_int_value) {
        switch (date_int_value) {
            case 1:
                return R.drawable.famous_rank_top1;
            case 2:
                return R.drawable.famous_rank_top2;
            case 3:
                return R.drawable.famous_rank_top3;
            case 4:
                return R.drawable.famous_rank_top4;
            case 5:
                return R.drawable.famous_rank_top5;
            case 6:
                return R.drawable.famous_rank_top6;
            case 7:
                return R.drawable.famous_rank_top7;
            case 8:
                return R.drawable.famous_rank_top8;
            case 9:
                return R.drawable.famous_rank_top9;
            case 10:
                return R.drawable.famous_rank_top10;
            case 11:
                return R.drawable.famous_rank_top11;
            default:
                return R.drawable.famous_rank_top12;
        }
    }

}
