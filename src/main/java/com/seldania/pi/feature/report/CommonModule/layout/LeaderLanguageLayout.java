/*
 * Shows a title, two leader lines, a top background image and an embedded DeltaLayout, styled by a
 * theme code. Construction inflates and binds the children. bindData fills the texts and the
 * image, hands the life numbers, code and title on to the DeltaLayout, then applies code-specific
 * colours.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.content.Context;
import android.graphics.Color;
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

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;

public class LeaderLanguageLayout extends FrameLayout {

    @Bind(R.id.tv_title)
    TextView        mTvTitle;
    @Bind(R.id.tv_leader1)
    TextView        mTvLeader1;
    @Bind(R.id.tv_leader2)
    TextView        mTvLeader2;
    @Bind(R.id.bg_top)
    ImageView       mBgTop;
    @Bind(R.id.layout_delta)
    DeltaLayout     mDeltaLayout;
    @Bind(R.id.container_layout)
    RelativeLayout mContainerLayout;

    public LeaderLanguageLayout (@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LeaderLanguageLayout (@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView (Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_leader_language, this);
        ButterKnife.bind(view);
    }


    /**
     * The texts and the background are set even when lifeNumberEntity is null, because only
     * DeltaLayout.bindData returns early on null. code must be non-null: setTextColor switches on
     * it, and so does DeltaLayout.bindData whenever the entity is non-null.
     */
    public void bindData (String code, String title, String leader1, String leader2, LifeNumberEntity lifeNumberEntity, String lifeNumberTitle, int bgRes) {
        mTvTitle.setText(title);
        mTvLeader1.setText(leader1);
        mTvLeader2.setText(leader2);
        mDeltaLayout.bindData(lifeNumberEntity, code, lifeNumberTitle);
        mBgTop.setImageResource(bgRes);
        setTextColor(code);
    }

    /**
     * Only "10" has a case; any other code keeps the leader colours and the container background
     * from the layout.
     */
    private void setTextColor(String code){
        switch (code) {
            case "10":
                mTvLeader1.setTextColor(Color.parseColor("#D4CAFF"));
                mTvLeader2.setTextColor(Color.parseColor("#D4CAFF"));
                mContainerLayout.setBackgroundResource(R.drawable.bg_more_hot_recommend_rl_container_10);
               break;
        }

    }

    /**
     * Like the other constructors, this one inflates and binds before returning.
     */
    public LeaderLanguageLayout (@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
