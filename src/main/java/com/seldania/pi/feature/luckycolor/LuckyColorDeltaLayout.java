/*
 * Compound view that inflates layout_lucky_color_delta into itself and shows seven numbers from a
 * LifeNumberEntity plus a date string. Every constructor runs initView, so the bound views exist
 * however the view is created. bindData then fills in their text.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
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

public class LuckyColorDeltaLayout extends FrameLayout {

    @Bind(R.id.tv_num_o)
    TextView numberO;

    @Bind(R.id.tv_num_m)
    TextView numberM;
    @Bind(R.id.tv_num_n)
    TextView numberN;

    @Bind(R.id.tv_num_i)
    TextView numberI;
    @Bind(R.id.tv_num_j)
    TextView numberJ;
    @Bind(R.id.tv_num_k)
    TextView numberK;
    @Bind(R.id.tv_num_l)
    TextView numberL;

    @Bind(R.id.iv_avatar)
    ImageView mIvHead;

    @Bind(R.id.tv_date)
    TextView mTvDate;

    public LuckyColorDeltaLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LuckyColorDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LuckyColorDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout and returns this view, so binding it
        // fills the @Bind fields of this class.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_lucky_color_delta, this);
        ButterKnife.bind(view);
    }

    /**
     * A null entity leaves every view unchanged. Otherwise each number is shown through
     * String.valueOf, and the date is shown exactly as given.
     */
    public void bindData(LifeNumberEntity entity, String date) {
        if (entity == null) {
            return;
        }
        this.numberO.setText(String.valueOf(entity.o));

        this.numberM.setText(String.valueOf(entity.m));
        this.numberN.setText(String.valueOf(entity.n));
        this.numberL.setText(String.valueOf(entity.l));
        this.numberI.setText(String.valueOf(entity.i));
        this.numberJ.setText(String.valueOf(entity.j));
        this.numberK.setText(String.valueOf(entity.k));
        this.mTvDate.setText(date);
    }

    /**
     * Sets the same color on six of the seven number views; numberO keeps the text color from the
     * layout.
     */
    private void setNumColor(int color) {
        // 仅设置内层圈
        this.numberM.setTextColor(color);
        this.numberN.setTextColor(color);
        this.numberL.setTextColor(color);
        this.numberI.setTextColor(color);
        this.numberJ.setTextColor(color);
        this.numberK.setTextColor(color);
    }

    private void setInsideNumColor(int color) {
        // 仅设置内层圈
        this.numberM.setTextColor(color);
        this.numberN.setTextColor(color);
        this.numberL.setTextColor(color);
        this.numberI.setTextColor(color);
        this.numberJ.setTextColor(color);
        this.numberK.setTextColor(color);
    }
}
