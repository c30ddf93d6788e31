/*
 * Shows four lines of text with no image. Construction inflates the layout into this FrameLayout
 * and binds the four text views, after which setTitles writes its arguments into them in order.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;

public class EnergyEmptyLayout extends FrameLayout {
    @Bind(R.id.tv_title1)
    TextView mTvTitle1;
    @Bind(R.id.tv_title2)
    TextView mTvTitle2;
    @Bind(R.id.tv_title3)
    TextView mTvTitle3;
    @Bind(R.id.tv_title4)
    TextView mTvTitle4;

    public EnergyEmptyLayout(@NonNull Context context) {
        this(context, null);
    }

    public EnergyEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyEmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        View   view = inflate(context, R.layout.energy_empty_auto_size_layout, this);
        // Unlike the other energy layouts this passes this as target explicitly; view is this
        // anyway, since inflate returns the root.
        ButterKnife.bind(this, view);
    }

    /**
     * Relies on the views bound in the constructor; title1 goes to the first view and title4 to
     * the last.
     */
    public void setTitles(String title1,String title2,String title3,String title4) {
        mTvTitle1.setText(title1);
        mTvTitle2.setText(title2);
        mTvTitle3.setText(title3);
        mTvTitle4.setText(title4);
    }
}
