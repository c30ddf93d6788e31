/*
 * A custom FrameLayout that inflates a fixed layout into itself and shows one LifeNumberEntity:
 * sixteen fields, each written as text into its own TextView, plus the birthday rearranged into a
 * date string. Every constructor runs initView, so the views are bound however the layout is
 * created. setData can be called repeatedly to replace the shown values.
 */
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

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;
import com.seldania.utils.DateUtil;

public class NoteDeltaLayout extends FrameLayout {

    @Bind(R.id.tv_r)
    TextView tvR;
    @Bind(R.id.tv_q)
    TextView tvQ;
    @Bind(R.id.tv_p)
    TextView tvP;
    @Bind(R.id.life_number_text_O)
    TextView tvO;
    @Bind(R.id.tv_s)
    TextView tvS;
    @Bind(R.id.tv_x)
    TextView tvX;
    @Bind(R.id.tv_w)
    TextView tvW;
    @Bind(R.id.life_number_text_M)
    TextView tvM;
    @Bind(R.id.life_number_text_N)
    TextView tvN;
    @Bind(R.id.tv_v)
    TextView tvV;
    @Bind(R.id.tv_u)
    TextView tvU;
    @Bind(R.id.tv_t)
    TextView tvT;
    @Bind(R.id.life_number_text_i)
    TextView tvI;
    @Bind(R.id.life_number_text_j)
    TextView tvJ;
    @Bind(R.id.life_number_text_k)
    TextView tvK;
    @Bind(R.id.life_number_text_l)
    TextView tvL;
    @Bind(R.id.tv_delta_date)
    TextView mTvDeltaDate;

    public NoteDeltaLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_note_delta, this);
        // bind(this) looks up children inside this layout, so it must follow the inflate that adds
        // them.
        ButterKnife.bind(this);
    }

    public void setData(LifeNumberEntity data) {
        // A null entity leaves whatever was shown before unchanged.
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

        // For example, birthday "20121107" gives year "2012", which is split into "20" and "12",
        // and the "dd-MM" pattern gives "07-11", so the text becomes "07-11 20 12". An empty or
        // null birthday keeps the previous date text.
        if (!TextUtils.isEmpty(data.birthday)) {
            String year = DateUtil.formatDate(data.birthday, "yyyyMMdd", "yyyy");//2012
            // The two substrings assume the formatted year has at least two characters.
            String first = year.substring(0, 2);
            String second = year.substring(2, year.length());
            String month = DateUtil.formatDate(data.birthday, "yyyyMMdd", "dd-MM");//11-07
            mTvDeltaDate.setText(month + " " + first + " " + second);
        }

    }

    /**
     * Used when the view is created from XML attributes; it inflates and binds like the other
     * constructors.
     */
    public NoteDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public NoteDeltaLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

}
