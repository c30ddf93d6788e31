package com.seldania.pi.feature.runningNote.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.utils.DateUtil;

/**
 * Shows sixteen numbers from a LifeNumberEntity plus a date line built from its birthday.
 */
public class NoteDeltaLayout extends FrameLayout {

    @Bind(2131364557)
    TextView tvR;
    @Bind(2131364541)
    TextView tvQ;
    @Bind(2131364487)
    TextView tvP;
    @Bind(2131364461)
    TextView tvO;
    @Bind(2131364616)
    TextView tvS;
    @Bind(2131364849)
    TextView tvX;
    @Bind(2131364831)
    TextView tvW;
    @Bind(2131364365)
    TextView tvM;
    @Bind(2131364416)
    TextView tvN;
    @Bind(2131364819)
    TextView tvV;
    @Bind(2131364810)
    TextView tvU;
    @Bind(2131364695)
    TextView tvT;
    @Bind(2131364193)
    TextView tvI;
    @Bind(2131364270)
    TextView tvJ;
    @Bind(2131364274)
    TextView tvK;
    @Bind(2131364277)
    TextView tvL;
    @Bind(2131364067)
    TextView mTvDeltaDate;

    public NoteDeltaLayout(@NonNull Context context) {
        super(context);
        // Every constructor inflates the same children, whether the view is built in code or from
        // XML.
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(2131558924, this);
        // Binding must follow inflation, because the bound views are children added by the line
        // above.
        ButterKnife.bind(this);
    }

    public void setData(LifeNumberEntity data) {
        // A null entity leaves whatever text was shown before.
        if (data == null) {
            return;
        }
        tvR.setText(String.valueOf(data.r));
        tvQ.setText(String.valueOf(data.q));
        tvP.setText(String.valueOf(data.p));
        tvO.setText(String.valueOf(data.o));

        tvS.setText(String.valueOf(data.s));
        tvX.setText(String.valueOf(data.x));
        tvW.setText(String.valueOf(data.w));
        tvM.setText(String.valueOf(data.m));

        tvN.setText(String.valueOf(data.n));
        tvV.setText(String.valueOf(data.v));
        tvU.setText(String.valueOf(data.u));
        tvT.setText(String.valueOf(data.t));

        tvI.setText(String.valueOf(data.i));
        tvJ.setText(String.valueOf(data.j));
        tvK.setText(String.valueOf(data.k));
        tvL.setText(String.valueOf(data.l));

        // An empty or null birthday leaves the previous date text untouched.
        if (!TextUtils.isEmpty(data.birthday)) {
            String year = DateUtil.formatDate(data.birthday, "yyyyMMdd", "yyyy");//2012
            // Assumes the formatted year has at least two characters. A shorter one makes
            // substring throw.
            String first = year.substring(0, 2);
            String second = year.substring(2, year.length());
            // The pattern puts the day first. For "20121107" this gives "07-11", and the full line
            // reads "07-11 20 12".
            String month = DateUtil.formatDate(data.birthday, "yyyyMMdd", "dd-MM");//11-07
            mTvDeltaDate.setText(month + " " + first + " " + second);
        }

    }

    public NoteDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public NoteDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
