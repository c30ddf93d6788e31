/*
 * Shows a two-part letter exchange as a RelativeLayout holding two cards. The constructors inflate
 * the card layout into this view and bind its fields. setLetterData then fills the top and bottom
 * cards with item views built from a MailDetailEntity. Clicks go to a LetterListener. The remark
 * name and the shrink button's visibility are read only while items are being built, so set them
 * before setLetterData for them to take effect.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.MailDetailEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class PrivateChatLetterLayout extends RelativeLayout {

    @Bind(R.id.tv_shrink)
    ImageButton mTvShrink;
    @Bind(R.id.cv_top)
    CardView mCvTop;
    @Bind(R.id.cv_bottom)
    CardView mCvBottom;

    /**
     * Kept so that later inflation and image loading use the same context the view was built with.
     */
    Context context;

    /**
     * When this is non-empty, it replaces the nickname on items that createLetterItem builds; the
     * empty default keeps the entity's nickname.
     */
    String remarkName = "";

    public interface LetterListener {
        void onLetterClick();

        void onShrinkClick();

        void onAvatarClick();
    }

    /**
     * May stay null; the shrink and result clicks check for that before forwarding.
     */
    LetterListener listener;

    public PrivateChatLetterLayout(Context context) {
        super(context);
        initView(context);
    }

    public PrivateChatLetterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PrivateChatLetterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.context = context;
        // Inflating with this view as parent attaches the layout's children here and returns this
        // view, so binding root binds this layout's own fields.
        View root = LayoutInflater.from(context).inflate(R.layout.private_chat_letter_item_layout, this);

        ButterKnife.bind(root);
    }

    @OnClick(R.id.tv_shrink)
    public void onShrinkClick() {
        if (listener != null) {
            listener.onShrinkClick();
        }
    }

    /**
     * Only type 2 entities fill the cards; any other type leaves whatever the cards already hold.
     * Each side is cleared before its new item is added, so repeated calls replace items instead
     * of stacking them.
     */
    public void setLetterData(MailDetailEntity entity) {

        if (entity.getType() == 2) {
            // The entity was not sent by the current user: the top card shows the current user's
            // item with the receive content and time, and the bottom card shows the sender with
            // the result area enabled.
            if (!entity.isSend()) {
                mCvTop.removeAllViews();
                View v = createOtherLetterItem(UserSession.getInstance().getSelf().getAvatar(), entity.getReceive_content(), entity.getReceive_time());
                mCvTop.addView(v);

                mCvBottom.removeAllViews();
                v = createLetterItem(entity.getSend_avatar(), entity.getSend_nickname(), entity.getSend_content(), entity.getSend_time(), true);
                mCvBottom.addView(v);
            } else {
                mCvTop.removeAllViews();
                View v = createLetterItem(entity.getReceive_avatar(), entity.getReceive_nickname(), entity.getReceive_content(), entity.getReceive_time(), false);
                mCvTop.addView(v);

                mCvBottom.removeAllViews();
                v = createOtherLetterItem(UserSession.getInstance().getSelf().getAvatar(), entity.getSend_content(), entity.getSend_time());
                mCvBottom.addView(v);
            }

        }
    }

    public void setLetterListener(LetterListener listener) {
        this.listener = listener;
    }

    /**
     * Affects only items built after this call, because createLetterItem reads the button's
     * visibility when it builds each item.
     */
    public void setShrinkVisible(boolean visible) {
        mTvShrink.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The item is inflated with a null parent, so the layout's root params are not applied; the
     * returned view is unattached until the caller adds it to a card.
     */
    public View createLetterItem(String headerUrl, String name, String content, String time, boolean hasResult) {

        View root = LayoutInflater.from(context).inflate(R.layout.private_chat_letter_inside_item_layout, null);

        RoundedImageView roundedImageView = (RoundedImageView) root.findViewById(R.id.iv_left_avatar);
        TextView tvName = (TextView) root.findViewById(R.id.tv_left_nickname);
        TextView tvContent = (TextView) root.findViewById(R.id.tv_content);
        TextView tvTime = (TextView) root.findViewById(R.id.tv_time);

        RelativeLayout mRlResult = (RelativeLayout) root.findViewById(R.id.rl_result);

        ImageLoadUtil.displayCircleImage(context, headerUrl, roundedImageView);
        tvName.setText(TextUtils.isEmpty(remarkName) ? name : remarkName);
        tvContent.setText(content);
        tvTime.setText(trimSeconds(time));

        // The result area appears only when hasResult is set and the shrink button is hidden; with
        // hasResult true and shrink GONE it is VISIBLE, and with shrink VISIBLE it is GONE.
        int visibility = hasResult && mTvShrink.getVisibility() != VISIBLE ? VISIBLE : GONE;
        mRlResult.setVisibility(visibility);
        // Reports the visibility change to the analytics agent as well as applying it.
        VdsAgent.onSetViewVisibility(mRlResult, visibility);
        mRlResult.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is recorded by the analytics agent before it is forwarded.
                VdsAgent.onClick(this, v);

                if (listener != null) {
                    listener.onLetterClick();
                }
            }
        });

        roundedImageView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                listener.onAvatarClick();
            }
        });

        return root;
    }

    /**
     * Builds the current user's side from the right-hand layout; unlike createLetterItem, it adds
     * no click handlers and ignores the remark name.
     */
    private View createOtherLetterItem(String headerUrl, String name, String time) {
        View root = LayoutInflater.from(context).inflate(R.layout.private_chat_letter_inside_item_layout_other, null);

        RoundedImageView roundedImageView = (RoundedImageView) root.findViewById(R.id.iv_right_avatar);
        TextView tvName = (TextView) root.findViewById(R.id.tv_right_name);
        TextView tvTime = (TextView) root.findViewById(R.id.tv_right_time);

        ImageLoadUtil.displayCircleImage(context, headerUrl, roundedImageView);
        tvName.setText(name);
        tvTime.setText(trimSeconds(time));

        return root;
    }

    /**
     * Drops the last three characters, so "12:30:45" becomes "12:30"; an input shorter than three
     * characters throws StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    private String trimSeconds(String time) {
        return time.substring(0, time.length() - 3);
    }

    public void setmTargetRemarkName(String name) {
        remarkName = name;
    }
}
