/*
 * Shows a LifeNumberEntity as a set of numbered text views with a title and a head image,
 * recolouring them according to a theme code. Construction inflates the layout into this view and
 * binds the fields; bindData then writes sixteen numbers and the title, and a switch on the code
 * picks the colours and the head image. Seventeen text views split into an outer group of eleven
 * and an inner group of six: setNumColor paints both groups alike, while setOutsideNumColor and
 * setInsideNumColor paint them separately. tvO is coloured on its own in every case.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;

public class DeltaLayout extends FrameLayout {

    @Bind(R.id.tv_right_tn)
    TextView mTvRightTN;
    @Bind(R.id.tv_v)
    TextView tvV;
    @Bind(R.id.tv_u)
    TextView tvU;
    @Bind(R.id.tv_t)
    TextView tvT;
    @Bind(R.id.life_number_text_M)
    TextView tvM;
    @Bind(R.id.life_number_text_N)
    TextView tvN;
    @Bind(R.id.life_number_text_i)
    TextView tvI;
    @Bind(R.id.life_number_text_j)
    TextView tvJ;
    @Bind(R.id.life_number_text_k)
    TextView tvK;
    @Bind(R.id.life_number_text_l)
    TextView tvL;
    @Bind(R.id.life_number_text_O)
    TextView tvO;
    @Bind(R.id.tv_p)
    TextView tvP;
    @Bind(R.id.tv_q)
    TextView tvQ;
    @Bind(R.id.tv_r)
    TextView tvR;
    @Bind(R.id.tv_s)
    TextView tvS;
    @Bind(R.id.tv_left_tn)
    TextView mTvLeftTN;
    @Bind(R.id.iv_head)
    ImageView mIvHead;
    @Bind(R.id.tv_life_number_title)
    TextView mTvLifeNumberTitle;
    @Bind(R.id.tv_w)
    TextView tvW;
    @Bind(R.id.tv_x)
    TextView tvX;

    /**
     * Each constructor calls initView, so the children exist and the fields are bound before any
     * bindData call.
     */
    public DeltaLayout (@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DeltaLayout (@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeltaLayout (@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's views to this FrameLayout and returns
     * this, so ButterKnife.bind(view) binds against the DeltaLayout itself.
     */
    private void initView (Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_delta, this);
        ButterKnife.bind(view);
    }


    /**
     * A null lifeNumberEntity returns at once and leaves every view unchanged, including its
     * colours. Otherwise code must be non-null, since a switch on a null String throws
     * NullPointerException. mTvLeftTN and mTvRightTN get a colour here but no text.
     */
    public void bindData (LifeNumberEntity lifeNumberEntity, String code, String lifeNumberTitle) {
        if (lifeNumberEntity == null) {
            return;
        }
        // Appending an empty string turns each value into a String, so setText(CharSequence) is
        // used rather than the setText(int) overload that expects a string resource id.
        tvR.setText(lifeNumberEntity.r + "");
        tvQ.setText(lifeNumberEntity.q + "");
        tvP.setText(lifeNumberEntity.p + "");
        tvO.setText(lifeNumberEntity.o + "");
        tvS.setText(lifeNumberEntity.s + "");
        tvX.setText(lifeNumberEntity.x + "");
        tvW.setText(lifeNumberEntity.w + "");

        tvM.setText(lifeNumberEntity.m + "");
        tvN.setText(lifeNumberEntity.n + "");
        tvV.setText(lifeNumberEntity.v + "");
        tvU.setText(lifeNumberEntity.u + "");
        tvT.setText(lifeNumberEntity.t + "");

        tvI.setText(lifeNumberEntity.i + "");
        tvJ.setText(lifeNumberEntity.j + "");
        tvK.setText(lifeNumberEntity.k + "");
        tvL.setText(lifeNumberEntity.l + "");
        mTvLifeNumberTitle.setText(lifeNumberTitle);
        // A code that has no case, such as "11-2019", leaves the text colours and head image as
        // the layout or an earlier call set them. Example: "12-2021" falls through with the other
        // 12- and 14- codes to one shared scheme and the ic_delta_iv_head_12_2022 image.
        switch (code) {
            case "10":
                // tvO is not part of setNumColor, so the colour set here is not overwritten by the
                // next call.
                tvO.setTextColor(Color.parseColor("#99DBFF"));
                //数据色
                setNumColor(Color.parseColor("#FFFFFF"));
                //生命数字
                mTvLifeNumberTitle.setTextColor(Color.parseColor("#FFFFFF"));
                mIvHead.setImageResource(R.drawable.ic_delta_iv_head_10);
                break;
            // All three 11- codes share one scheme and the 11_2022 head image.
            case "11-2020":
            case "11-2021":
            case "11-2022":
                tvO.setTextColor(Color.parseColor("#C9301F"));
                //数据色
                setNumColor(Color.parseColor("#634200"));
                //生命数字
                mTvLifeNumberTitle.setTextColor(Color.parseColor("#C9301F"));
                mIvHead.setImageResource(R.drawable.ic_delta_iv_head_11_2022);
                break;
            case "14-2020":
            case "14-2021":
            case "14-2022":
            case "12-2020":
            case "12-2021":
            case "12-2022":
                tvO.setTextColor(Color.parseColor("#4B210B"));
                //数据色
                setNumColor(Color.parseColor("#C98214"));
                //生命数字
                mTvLifeNumberTitle.setTextColor(Color.parseColor("#4B210B"));
                mIvHead.setImageResource(R.drawable.ic_delta_iv_head_12_2022);
                break;
            // For this code the outer and inner groups get different colours instead of one shared
            // colour.
            case "15":
                tvO.setTextColor(Color.parseColor("#9FEFF9"));
                //三角数
                setOutsideNumColor(Color.parseColor("#6B90FF"));
                //内部数据色
                setInsideNumColor(Color.parseColor("#FFFFFF"));
                //生命数字
                mTvLifeNumberTitle.setTextColor(Color.parseColor("#6B90FF"));
                mIvHead.setImageResource(R.drawable.ic_delta_iv_head_15);
                break;
            case "pea001":
                tvO.setTextColor(Color.parseColor("#9FEFF9"));
                //三角数
                setOutsideNumColor(Color.parseColor("#978AF6"));
                //内部数据色
                setInsideNumColor(Color.parseColor("#FFFFFF"));
                //生命数字
                mTvLifeNumberTitle.setTextColor(Color.parseColor("#978AF6"));
                mIvHead.setImageResource(R.drawable.ic_delta_iv_head_pea001);
                break;
            // Same colours as pea001; only the head image differs.
            case "pde001":
                tvO.setTextColor(Color.parseColor("#9FEFF9"));
                //三角数
                setOutsideNumColor(Color.parseColor("#978AF6"));
                //内部数据色
                setInsideNumColor(Color.parseColor("#FFFFFF"));
                //生命数字
                mTvLifeNumberTitle.setTextColor(Color.parseColor("#978AF6"));
                mIvHead.setImageResource(R.drawable.ic_delta_iv_head_pde001);
                break;
        }
    }

    /**
     * Covers every numeric text view except tvO: the eleven of setOutsideNumColor plus the six of
     * setInsideNumColor, so calling both with one colour gives the same result.
     */
    private void setNumColor (int color) {
        tvR.setTextColor(color);
        tvQ.setTextColor(color);
        tvP.setTextColor(color);
        tvS.setTextColor(color);
        mTvLeftTN.setTextColor(color);
        tvX.setTextColor(color);
        tvW.setTextColor(color);
        tvT.setTextColor(color);
        mTvRightTN.setTextColor(color);

        tvU.setTextColor(color);
        tvV.setTextColor(color);
        tvM.setTextColor(color);
        tvN.setTextColor(color);
        tvI.setTextColor(color);
        tvJ.setTextColor(color);
        tvK.setTextColor(color);
        tvL.setTextColor(color);
    }

    /**
     * 设置内部数字颜色
     */
    private void setInsideNumColor (int color) {
        // These six views are exactly the numeric ones setOutsideNumColor leaves out, apart from
        // tvO.
        tvM.setTextColor(color);
        tvN.setTextColor(color);
        tvI.setTextColor(color);
        tvJ.setTextColor(color);
        tvK.setTextColor(color);
        tvL.setTextColor(color);
    }

    /**
     * 设置外部三角形数颜色
     */
    private void setOutsideNumColor (int color) {
        // Eleven views, including the two TN labels; tvM, tvN and tvI to tvL belong to the inner
        // group instead.
        tvR.setTextColor(color);
        tvQ.setTextColor(color);
        tvP.setTextColor(color);
        tvS.setTextColor(color);
        mTvLeftTN.setTextColor(color);
        tvX.setTextColor(color);
        tvW.setTextColor(color);
        tvT.setTextColor(color);
        mTvRightTN.setTextColor(color);

        tvU.setTextColor(color);
        tvV.setTextColor(color);
    }
}
