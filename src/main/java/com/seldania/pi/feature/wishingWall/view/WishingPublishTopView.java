/*
 * Header card for the wish publishing screen: it inflates wishing_publish_top_layout into this
 * frame, then shows a wish type's banner, colors and border, plus a tag label's title and
 * description. Every constructor goes through initView, which inflates and binds before any setter
 * can run. setTopViewStyle and setTypeData take the same type int, which WishStyleHelper maps to
 * resources. getTargetPoint and getTargetView expose the left image as a spot another view can
 * animate toward, and a tap on the change-type button is forwarded to the ChangeTypeListener, if
 * one is set.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.data.model.wishingWall.WishingTagLabelEntity;
import com.seldania.utils.ScreenUtil;

public class WishingPublishTopView extends FrameLayout {

    @Bind(R.id.iv_left_image)
    ImageView mIvLeftImage;
    @Bind(R.id.view_top_line_1)
    View mViewTopLine1;
    @Bind(R.id.view_top_line_2)
    View mViewTopLine2;
    @Bind(R.id.rl_top_container)
    RelativeLayout mRlTopContainer;
    @Bind(R.id.rl_top_center)
    RelativeLayout mRlTopCenter;
    @Bind(R.id.tv_n_title)
    TextView mTvNTitle;
    @Bind(R.id.tv_n_content)
    TextView mTvNContent;

    @Bind(R.id.iv_right_image)
    ImageView mIvRightImage;
    @Bind(R.id.btn_change_type)
    ImageView mBtnChangeType;

    /**
     * Null until setListener is called; taps before that reach no one.
     */
    ChangeTypeListener listener;

    public interface ChangeTypeListener {
        void onChangeType();
    }

    /**
     * Takes the left image's top-left corner on screen and shifts it 22 dp right and 29 dp down,
     * converted to pixels by ScreenUtil; e.g. an image at (100, 300) gives (100 + px(22), 300 +
     * px(29)).
     */
    public PointF getTargetPoint() {
        int[] remindLocation = new int[2];
        mIvLeftImage.getLocationOnScreen(remindLocation); //获取当前控件在屏幕中的绝对位置
        return new PointF(remindLocation[0] + ScreenUtil.dip2px(getContext(), 22.0F),
                remindLocation[1] + ScreenUtil.dip2px(getContext(), 29.0F));
    }

    public View getTargetView() {
        return mIvLeftImage;
    }

    public WishingPublishTopView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WishingPublishTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WishingPublishTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the layout and returns this view itself, so bind fills
        // this object's @Bind fields.
        View inflate = LayoutInflater.from(context).inflate(R.layout.wishing_publish_top_layout, this);
        ButterKnife.bind(inflate);

        mBtnChangeType.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The click is reported to VdsAgent first, then forwarded to the listener.
                VdsAgent.onClick(this, view);
                if (listener != null) listener.onChangeType();
            }
        });
    }

    public void setData(WishingTagLabelEntity entity) {
        // The fields are null once unbound, and then nothing is set; entity must be non-null
        // whenever the views are bound.
        if (mTvNTitle != null && mTvNContent != null) {
            mTvNTitle.setText(entity.getIcon_name());
            mTvNContent.setText(entity.getDescription());
        }
    }

    public void setListener(ChangeTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Each line asks WishStyleHelper and App's resources for the type's color again. Both texts
     * and both lines share that color, while the images and backgrounds each use a separate helper
     * lookup.
     */
    public void setTopViewStyle(int type) {
        mTvNTitle.setTextColor(App.getInstance().getResources().getColor(WishStyleHelper.getColorRes(type)));
        mTvNContent.setTextColor(App.getInstance().getResources().getColor(WishStyleHelper.getColorRes(type)));
        mIvLeftImage.setImageResource(WishStyleHelper.getBannerRes(type));
        mViewTopLine1.setBackgroundColor(App.getInstance().getResources().getColor(WishStyleHelper.getColorRes(type)));
        mViewTopLine2.setBackgroundColor(App.getInstance().getResources().getColor(WishStyleHelper.getColorRes(type)));
        mIvRightImage.setImageResource(WishStyleHelper.getSelectedIconRes(type));
        mRlTopContainer.setBackgroundResource(WishStyleHelper.getBorderRes(type));
        mRlTopCenter.setBackgroundResource(WishStyleHelper.getIconRes(type));
    }

    /**
     * The starting visibility comes from the layout; nothing in this class hides the button again.
     */
    public void showChangeButton() {
        mBtnChangeType.setVisibility(View.VISIBLE);
    }

    /**
     * Lighter than setTopViewStyle: only the banner follows the type, while colors and borders
     * keep their last values. Returns early once unbound.
     */
    public void setTypeData(int wishType, WishingTagLabelEntity entity) {
        if (mIvLeftImage == null) return;

        mIvLeftImage.setImageResource(WishStyleHelper.getBannerRes(wishType));

        setData(entity);
    }
}
