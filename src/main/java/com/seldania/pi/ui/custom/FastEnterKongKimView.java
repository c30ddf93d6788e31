/*
 * Shows a panel of up to six shortcut slots, each an icon and a label inside a clickable
 * container, and turns taps on the slots into ViewClickListener callbacks. setData stores an
 * integer type in dataType and calls one of five show methods that set icons, labels and
 * visibility. OnViewBtnClick later reads the same dataType to choose the callback for each slot,
 * so the two switches must change together for a slot's label and action to match. Every
 * constructor inflates the layout and binds the fields before returning. In types 1, 3, 4 and the
 * default, InReviewChecker can hide one slot.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ViewClickListener;
import com.seldania.pi.manager.InReviewChecker;

public class FastEnterKongKimView extends FrameLayout {
    //    <editor-fold desc="控件定义">
    @Bind(R.id.icon_first)
    ImageView mIconFirst;
    @Bind(R.id.icon_second)
    ImageView mIconSecond;
    @Bind(R.id.icon_third)
    ImageView mIconThird;
    @Bind(R.id.icon_fourth)
    ImageView mIconFourth;
    @Bind(R.id.icon_fifth)
    ImageView mIconFifth;
    @Bind(R.id.icon_sixth)
    ImageView mIconSixth;
    @Bind(R.id.tv_first)
    TextView mTvFirst;
    @Bind(R.id.tv_second)
    TextView mTvSecond;
    @Bind(R.id.tv_third)
    TextView mTvThird;
    @Bind(R.id.tv_fourth)
    TextView mTvFourth;
    @Bind(R.id.tv_fifth)
    TextView mTvFifth;
    @Bind(R.id.tv_sixth)
    TextView mTvSixth;
    /**
     * Only four containers have fields because visibility is changed only for slots two, three,
     * five and six. layout_first and layout_fourth are bound for clicks alone.
     */
    @Bind(R.id.layout_second)
    LinearLayout mLayoutSecond;
    @Bind(R.id.layout_third)
    LinearLayout mLayoutThird;
    @Bind(R.id.layout_fifth)
    LinearLayout mLayoutFifth;
    @Bind(R.id.layout_sixth)
    LinearLayout mLayoutSixth;

//    </editor-fold>

    int dataType;
    /**
     * Receives slot taps; while it is null, OnViewBtnClick returns at once and every tap is
     * ignored. It is read on each tap, so it may be set before or after setData.
     */
    ViewClickListener viewClickListener;

    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    //    <editor-fold desc="初始化数据">
    public FastEnterKongKimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FastEnterKongKimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FastEnterKongKimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated layout to this FrameLayout and returns the
        // root itself, so ButterKnife.bind searches this view's own tree for the ids.
        View view = FrameLayout.inflate(context, R.layout.view_fast_enter_kong_kim, this);
        ButterKnife.bind(this, view);
    }

//    </editor-fold>

    @OnClick({R.id.layout_first, R.id.layout_second, R.id.layout_third, R.id.layout_fourth,
            R.id.layout_fifth, R.id.layout_sixth})
    public void OnViewBtnClick(View view) {
        if (viewClickListener == null) {
            return;
        }
        // The callback for a slot depends on dataType as well as on the id. With type 3 the six
        // slots call onDecodeClick, onRelationMatchClick, onYearReportClick, onFlyStarClick,
        // onHumanMapClick and onCauseReportClick in order. With type 1 the first four slots call
        // onRelationMatchClick, onYearReportClick, onFlyStarClick and onHumanMapClick. A dataType
        // of 0, its value before setData, follows the same branches as type 3.
        switch (view.getId()) {
            case R.id.layout_first:
                if (dataType == 1) {
                    viewClickListener.onRelationMatchClick();
                } else {
                    viewClickListener.onDecodeClick();
                }
                break;

            case R.id.layout_second:
                if (dataType == 1) {
                    viewClickListener.onYearReportClick();
                } else {
                    viewClickListener.onRelationMatchClick();
                }
                break;

            case R.id.layout_third:
                // Types 1 and 2 show the fly-star icon in slot three, so a tap there calls
                // onFlyStarClick. The other types show the running-year icon there and call
                // onYearReportClick.
                if (dataType == 1 || dataType == 2) {
                    viewClickListener.onFlyStarClick();
                } else {
                    viewClickListener.onYearReportClick();
                }
                break;

            case R.id.layout_fourth:
                if (dataType == 1 || dataType == 2) {
                    viewClickListener.onHumanMapClick();
                } else {
                    viewClickListener.onFlyStarClick();
                }
                break;

            case R.id.layout_fifth:
                // Types 2 and 4 show the five-dimension icon in slot five and send its tap to
                // onCauseReportClick. The other types show the human icon there and call
                // onHumanMapClick. For type 1, slot five is GONE, so no tap reaches this branch.
                if (dataType == 2 || dataType == 4) {
                    viewClickListener.onCauseReportClick();
                } else {
                    viewClickListener.onHumanMapClick();
                }
                break;

            case R.id.layout_sixth:
                // Slot six calls onCauseReportClick for every type. Only showLayoutFive gives it
                // an icon and a label and makes it visible.
                viewClickListener.onCauseReportClick();
                break;
        }
    }

    //    <editor-fold desc="设置数据">
    public void setData(int type) {
        // The type is stored before the slots are redrawn, so the next tap already uses the new
        // mapping. Any value other than 1 to 4, including 0 or a negative number, falls to
        // showLayoutFive while dataType keeps the value given, and OnViewBtnClick then treats it
        // like type 3.
        this.dataType = type;
        switch (type) {
            case 1:
                showLayoutOne();
                break;
            case 2:
                showLayoutTwo();
                break;
            case 3:
                showLayoutThree();
                break;
            case 4:
                showLayoutFour();
                break;
            default:
                showLayoutFive();
                break;
        }
    }

    //  <editor-fold desc="显示View">
    private void showLayoutOne() {
        // Type 1 fills only four slots, so the fifth and sixth slots are hidden.
        mIconFirst.setImageResource(R.drawable.ic_fast_enter_relation);
        mIconSecond.setImageResource(R.drawable.ic_fast_enter_running_year);
        mIconThird.setImageResource(R.drawable.ic_fast_enter_fly_star);
        mIconFourth.setImageResource(R.drawable.ic_fast_enter_human);

        mTvFirst.setText("测关系");
        // The in-review check runs on every setData call, so slot two can reappear when setData is
        // called again after InReviewChecker stops reporting true.
        int secondVisibility = InReviewChecker.getInstance().checkInReview() ? View.GONE : View.VISIBLE;
        mLayoutSecond.setVisibility(secondVisibility);
        // Every setVisibility in this class is followed by VdsAgent.onSetViewVisibility with the
        // same view and value; keep each pair together when changing a slot's visibility.
        VdsAgent.onSetViewVisibility(mLayoutSecond, secondVisibility);
        mTvSecond.setText("流年运势");
        mTvThird.setText("飞星图");
        mTvFourth.setText("人类图");
        mLayoutFifth.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLayoutFifth, View.GONE);
        mLayoutSixth.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mLayoutSixth, View.GONE);

        // Only this method sets label colours, to opaque white, and it includes the hidden fifth
        // and sixth labels. The other show methods leave each label with the colour it last had.
        mTvFirst.setTextColor(Color.parseColor("#FFFFFF"));
        mTvSecond.setTextColor(Color.parseColor("#FFFFFF"));
        mTvThird.setTextColor(Color.parseColor("#FFFFFF"));
        mTvFourth.setTextColor(Color.parseColor("#FFFFFF"));
        mTvFifth.setTextColor(Color.parseColor("#FFFFFF"));
        mTvSixth.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Type 2 shows the second, third and fifth slots.
     */
    private void showLayoutTwo() {
        // Slot six is left as it was, since its icon, label and visibility are not set here. No
        // in-review check runs, so slots two and three are made visible unconditionally.
        mIconFirst.setImageResource(R.drawable.ic_fast_enter_decode);
        mIconSecond.setImageResource(R.drawable.ic_fast_enter_relation);
        mIconThird.setImageResource(R.drawable.ic_fast_enter_fly_star);
        mIconFourth.setImageResource(R.drawable.ic_fast_enter_human);
        mIconFifth.setImageResource(R.drawable.ic_fast_enter_five_dimension);

        mTvFirst.setText("密码解读");
        mTvSecond.setText("测关系");
        mLayoutSecond.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutSecond, View.VISIBLE);
        mLayoutThird.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutThird, View.VISIBLE);
        mTvThird.setText("飞星图");
        mTvFourth.setText("人类图");
        mTvFifth.setText("五维能力");
        mLayoutFifth.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutFifth, View.VISIBLE);
    }

    private void showLayoutThree() {
        mIconFirst.setImageResource(R.drawable.ic_fast_enter_decode);
        mIconSecond.setImageResource(R.drawable.ic_fast_enter_relation);
        mIconThird.setImageResource(R.drawable.ic_fast_enter_running_year);
        mIconFourth.setImageResource(R.drawable.ic_fast_enter_fly_star);
        mIconFifth.setImageResource(R.drawable.ic_fast_enter_human);

        mTvFirst.setText("密码解读");
        mTvSecond.setText("测关系");
        mLayoutSecond.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutSecond, View.VISIBLE);
        // Here the in-review check hides slot three, the running-year slot, rather than slot two
        // as in type 1.
        int thirdVisibility = InReviewChecker.getInstance().checkInReview() ? View.GONE : View.VISIBLE;
        mLayoutThird.setVisibility(thirdVisibility);
        VdsAgent.onSetViewVisibility(mLayoutThird, thirdVisibility);
        mTvThird.setText("流年运势");
        mTvFourth.setText("飞星图");
        mTvFifth.setText("人类图");
        mLayoutFifth.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutFifth, View.VISIBLE);
    }

    /**
     * Matches showLayoutThree except for slot five, which gets the five-dimension icon and label;
     * OnViewBtnClick sends a type 4 tap on it to onCauseReportClick. Slot six is not touched.
     */
    private void showLayoutFour() {
        mIconFirst.setImageResource(R.drawable.ic_fast_enter_decode);
        mIconSecond.setImageResource(R.drawable.ic_fast_enter_relation);
        mIconThird.setImageResource(R.drawable.ic_fast_enter_running_year);
        mIconFourth.setImageResource(R.drawable.ic_fast_enter_fly_star);
        mIconFifth.setImageResource(R.drawable.ic_fast_enter_five_dimension);

        mTvFirst.setText("密码解读");
        mTvSecond.setText("测关系");
        mLayoutSecond.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutSecond, View.VISIBLE);
        int thirdVisibility = InReviewChecker.getInstance().checkInReview() ? View.GONE : View.VISIBLE;
        mLayoutThird.setVisibility(thirdVisibility);
        VdsAgent.onSetViewVisibility(mLayoutThird, thirdVisibility);
        mTvThird.setText("流年运势");
        mTvFourth.setText("飞星图");
        mTvFifth.setText("五维能力");
        mLayoutFifth.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutFifth, View.VISIBLE);
    }

    /**
     * Used for any type outside 1 to 4. It is the only show method that fills and shows all six
     * slots, and it moves the five-dimension entry to slot six.
     */
    private void showLayoutFive() {
        mIconFirst.setImageResource(R.drawable.ic_fast_enter_decode);
        mIconSecond.setImageResource(R.drawable.ic_fast_enter_relation);
        mIconThird.setImageResource(R.drawable.ic_fast_enter_running_year);
        mIconFourth.setImageResource(R.drawable.ic_fast_enter_fly_star);
        mIconFifth.setImageResource(R.drawable.ic_fast_enter_human);
        mIconSixth.setImageResource(R.drawable.ic_fast_enter_five_dimension);

        mTvFirst.setText("密码解读");
        mTvSecond.setText("测关系");
        mLayoutSecond.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutSecond, View.VISIBLE);
        int thirdVisibility = InReviewChecker.getInstance().checkInReview() ? View.GONE : View.VISIBLE;
        mLayoutThird.setVisibility(thirdVisibility);
        VdsAgent.onSetViewVisibility(mLayoutThird, thirdVisibility);
        mTvThird.setText("流年运势");
        mTvFourth.setText("飞星图");
        mTvFifth.setText("人类图");
        mTvSixth.setText("五维能力");
        mLayoutFifth.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutFifth, View.VISIBLE);
        mLayoutSixth.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mLayoutSixth, View.VISIBLE);
    }

//  </editor-fold>

//    </editor-fold>


}
