/*
 * Activity styled as a popup that shows one of two wishing-wall notices, chosen by a type passed
 * in the intent. show packs the type and the entity into extras and starts the activity. onCreate
 * reads them back and picks the image and button text by type. The button then opens a wish
 * detail, the user's wish list or the public wish picker.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.data.model.wishingWall.WishPopChildEntity;
import com.seldania.pi.feature.wishingWall.activity.MyWishedListActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingDetailActivity;
import com.seldania.pi.feature.wishingWall.activity.WishingPublicChooseActivity;

/**
 * 许愿通知 dialog
 */
public class WishNoticeDialog extends Activity
{

    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_wish_now)
    TextView mTvWishNow;
    Context context;

    WishPopChildEntity popEntity;
    int noticeType;  // 1已许愿成功通知    2新人通知

    /**
     * @param noticeType 1已许愿成功通知    2新人通知
     */
    public static void show(Context context, int noticeType, WishPopChildEntity entity)
    {
        Intent intent = new Intent(context, WishNoticeDialog.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_notice_type", noticeType);
        bundle.putParcelable("key_wish_data", entity);
        // NEW_TASK lets callers start the popup from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_wish_now)
    public void onBtnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_wish_now:
                // Type 1 opens the wish detail when the entity has an id and the wish list
                // otherwise, then closes. Any other type opens the picker and leaves this popup
                // open.
                if (noticeType == 1)
                {
                    String wish_id = popEntity.getWish_id();
                    if (!TextUtils.isEmpty(wish_id))
                        WishingDetailActivity.start(context, wish_id, 3);
                    else MyWishedListActivity.start(context, 1);
                    finish();
                }
                else
                {
                    WishingPublicChooseActivity.start(context);
                }
                break;
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Applies the custom enter animation as the popup opens.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_root_hide);
        setContentView(R.layout.wish_activity_notice_dialog);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
        context = this;
        // A missing type falls back to 1, the wish-success notice, and any value other than 1 gets
        // the new-user look.
        noticeType = getIntent().getIntExtra("key_notice_type", 1);

        popEntity = getIntent().getParcelableExtra("key_wish_data");
        // Without an entity there is nothing to show, so the popup closes before any view is
        // filled.
        if (popEntity == null)
        {
            finish();
            return;
        }
        mTvContent.setText(popEntity.getContent());
        if (noticeType == 1)
        {
            mIvImage.setImageResource(R.drawable.wish_notice_img_on);
            mTvWishNow.setText("立即查看");
        }
        else
        {
            mIvImage.setImageResource(R.drawable.wish_notice_img);
            mTvWishNow.setText("立即许愿");
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

}
