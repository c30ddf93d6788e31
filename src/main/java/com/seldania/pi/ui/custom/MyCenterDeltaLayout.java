/*
 * Shows seven values from a LifeNumberEntity in the center delta layout; the constructors inflate
 * it and cache seven text views, and setData writes one entity field into each.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;

public class MyCenterDeltaLayout extends RelativeLayout {

    private TextView numberText1;
    private TextView numberText2;
    private TextView numberText3;
    private TextView numberText4;
    private TextView numberText5;
    private TextView numberText6;
    private TextView numberText7;

    public MyCenterDeltaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public MyCenterDeltaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MyCenterDeltaLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_my_center_delta, this);
        // Field numbers do not match id numbers: numberText1 to 3 use ids 4, 8 and 9, numberText6
        // uses 13, numberText4 and 5 use 14 and 15, and numberText7 uses 16.
        this.numberText1 = (TextView) findViewById(R.id.id_number_text4);
        this.numberText2 = (TextView) findViewById(R.id.id_number_text8);
        this.numberText3 = (TextView) findViewById(R.id.id_number_text9);
        this.numberText6 = (TextView) findViewById(R.id.id_number_text13);
        this.numberText4 = (TextView) findViewById(R.id.id_number_text14);
        this.numberText5 = (TextView) findViewById(R.id.id_number_text15);
        this.numberText7 = (TextView) findViewById(R.id.id_number_text16);
    }

    public void setData(LifeNumberEntity lifeNumberEntity) {
        // A null entity returns early, leaving whatever text the views already had.
        if (null == lifeNumberEntity) return;
        // By id, positions 4, 8 and 9 get o, m and n, and positions 13 to 16 get i, j, k and l,
        // the same id-to-field pairing MiniDeltaLayout uses for those seven ids.
        this.numberText1.setText(String.valueOf(lifeNumberEntity.o));
        this.numberText2.setText(String.valueOf(lifeNumberEntity.m));
        this.numberText3.setText(String.valueOf(lifeNumberEntity.n));
        this.numberText6.setText(String.valueOf(lifeNumberEntity.i));
        this.numberText4.setText(String.valueOf(lifeNumberEntity.j));
        this.numberText5.setText(String.valueOf(lifeNumberEntity.k));
        this.numberText7.setText(String.valueOf(lifeNumberEntity.l));
    }
}
