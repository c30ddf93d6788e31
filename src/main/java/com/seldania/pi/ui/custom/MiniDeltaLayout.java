/*
 * Shows sixteen values from a LifeNumberEntity, one per TextView, in the inflated mini delta
 * layout. Every constructor runs initViews, which inflates the layout into this view and caches
 * the sixteen text views. setData then writes one entity field into each view as text through
 * String.valueOf. The pairing of fields to positions exists only in the order of the setData
 * lines.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;

public class MiniDeltaLayout extends RelativeLayout {

    /**
     * numberText1 to numberText16 are bound to id_number_text1 to id_number_text16 with matching
     * numbers, so a field's number is its position id in the layout.
     */
    private TextView numberText1;
    private TextView numberText2;
    private TextView numberText3;
    private TextView numberText4;
    private TextView numberText5;
    private TextView numberText6;
    private TextView numberText7;
    private TextView numberText8;
    private TextView numberText9;
    private TextView numberText10;
    private TextView numberText11;
    private TextView numberText12;
    private TextView numberText13;
    private TextView numberText14;
    private TextView numberText15;
    private TextView numberText16;

    public MiniDeltaLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public MiniDeltaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MiniDeltaLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children here; a missing id would
        // leave its field null and make setData fail.
        LayoutInflater.from(context).inflate(R.layout.layout_mini_delta, this);
        this.numberText1 = (TextView) findViewById(R.id.id_number_text1);
        this.numberText2 = (TextView) findViewById(R.id.id_number_text2);
        this.numberText3 = (TextView) findViewById(R.id.id_number_text3);
        this.numberText4 = (TextView) findViewById(R.id.id_number_text4);
        this.numberText5 = (TextView) findViewById(R.id.id_number_text5);
        this.numberText6 = (TextView) findViewById(R.id.id_number_text6);
        this.numberText7 = (TextView) findViewById(R.id.id_number_text7);
        this.numberText8 = (TextView) findViewById(R.id.id_number_text8);
        this.numberText9 = (TextView) findViewById(R.id.id_number_text9);
        this.numberText10 = (TextView) findViewById(R.id.id_number_text10);
        this.numberText11 = (TextView) findViewById(R.id.id_number_text11);
        this.numberText12 = (TextView) findViewById(R.id.id_number_text12);
        this.numberText13 = (TextView) findViewById(R.id.id_number_text13);
        this.numberText14 = (TextView) findViewById(R.id.id_number_text14);
        this.numberText15 = (TextView) findViewById(R.id.id_number_text15);
        this.numberText16 = (TextView) findViewById(R.id.id_number_text16);
    }

    /**
     * The entity must be non-null, since its fields are read without a check. Fields are not
     * written in name order: positions 1 to 4 take r, q, p, o; 5 takes s; 6 and 7 take x and w; 8
     * and 9 take m and n; 10 to 12 take v, u, t; and 13 to 16 take i, j, k, l. Swapping two lines
     * therefore moves values between positions.
     */
    public void setData(LifeNumberEntity lifeNumberEntity) {
        this.numberText1.setText(String.valueOf(lifeNumberEntity.r));
        this.numberText2.setText(String.valueOf(lifeNumberEntity.q));
        this.numberText3.setText(String.valueOf(lifeNumberEntity.p));
        this.numberText4.setText(String.valueOf(lifeNumberEntity.o));
        this.numberText5.setText(String.valueOf(lifeNumberEntity.s));
        this.numberText6.setText(String.valueOf(lifeNumberEntity.x));
        this.numberText7.setText(String.valueOf(lifeNumberEntity.w));
        this.numberText8.setText(String.valueOf(lifeNumberEntity.m));
        this.numberText9.setText(String.valueOf(lifeNumberEntity.n));
        this.numberText10.setText(String.valueOf(lifeNumberEntity.v));
        this.numberText11.setText(String.valueOf(lifeNumberEntity.u));
        this.numberText12.setText(String.valueOf(lifeNumberEntity.t));
        this.numberText13.setText(String.valueOf(lifeNumberEntity.i));
        this.numberText14.setText(String.valueOf(lifeNumberEntity.j));
        this.numberText15.setText(String.valueOf(lifeNumberEntity.k));
        this.numberText16.setText(String.valueOf(lifeNumberEntity.l));
    }
}
