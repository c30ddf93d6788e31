/*
 * Displays seven title-and-value text pairs from a PanelData object. Each constructor inflates the
 * layout into this FrameLayout and binds the fourteen TextViews, so the fields are ready as soon
 * as construction ends. setData then copies the fourteen strings from PanelData into the matching
 * views in one pass.
 */
package com.seldania.pi.feature.humanMap.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.humanMap.bean.PanelData;

public class HumanLabelShowView extends FrameLayout {
    @Bind(R.id.tv_life_role_title)
    TextView mTvLifeRoleTitle;
    @Bind(R.id.tv_life_role_value)
    TextView mTvLifeRoleValue;
    @Bind(R.id.tv_life_strategy_title)
    TextView mTvLifeStrategyTitle;
    @Bind(R.id.tv_life_strategy_value)
    TextView mTvLifeStrategyValue;
    @Bind(R.id.tv_life_goal_title)
    TextView mTvLifeGoalTitle;
    @Bind(R.id.tv_life_goal_value)
    TextView mTvLifeGoalValue;
    @Bind(R.id.tv_define_title)
    TextView mTvDefineTitle;
    @Bind(R.id.tv_define_value)
    TextView mTvDefineValue;
    @Bind(R.id.tv_internal_authority_title)
    TextView mTvInternalAuthorityTitle;
    @Bind(R.id.tv_internal_authority_value)
    TextView mTvInternalAuthorityValue;
    @Bind(R.id.tv_non_self_theme_title)
    TextView mTvNonSelfThemeTitle;
    @Bind(R.id.tv_non_self_theme_value)
    TextView mTvNonSelfThemeValue;
    @Bind(R.id.tv_samsara_crossing_title)
    TextView mTvSamsaraCrossingTitle;
    @Bind(R.id.tv_samsara_crossing_value)
    TextView mTvSamsaraCrossingValue;

    /**
     * Used when the view is created in code; the two constructors below serve layout inflation
     * with attributes and with an explicit default style, and all three end in initView.
     */
    public HumanLabelShowView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HumanLabelShowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HumanLabelShowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /**
     * Inflating with this as the root attaches the layout's children directly under the
     * FrameLayout, and that has to happen before ButterKnife.bind so the ids can be found.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_human_label_show, this);
        ButterKnife.bind(this);
    }

    /**
     * A null PanelData leaves every text view unchanged rather than clearing it; a non-null one
     * overwrites all fourteen views with whatever its getters return.
     */
    public void setData(PanelData data) {
        if(data == null){
            return;
        }
        mTvLifeRoleTitle.setText(data.getLife_role_title());
        mTvLifeRoleValue.setText(data.getLife_role_value());
        mTvLifeStrategyTitle.setText(data.getLife_strategy_title());
        mTvLifeStrategyValue.setText(data.getLife_strategy_value());
        mTvLifeGoalTitle.setText(data.getLife_goal_title());
        mTvLifeGoalValue.setText(data.getLife_goal_value());
        mTvDefineTitle.setText(data.getDefine_title());
        mTvDefineValue.setText(data.getDefine_value());
        mTvInternalAuthorityTitle.setText(data.getInternal_authority_title());
        mTvInternalAuthorityValue.setText(data.getInternal_authority_value());
         mTvNonSelfThemeTitle.setText(data.getNon_self_theme_title());
         mTvNonSelfThemeValue.setText(data.getNon_self_theme_value());
         mTvSamsaraCrossingTitle.setText(data.getSamsara_crossing_title());
         mTvSamsaraCrossingValue.setText(data.getSamsara_crossing_value());
    }
}
