/*
 * Fills a fixed table of number cells from a LifeNumberEntity: initView inflates the table layout
 * and looks up each cell once, then bindLifeNumber writes every numeric field into its cell along
 * with a description line. An optional highlight pass recolors part of the table and swaps the
 * icon.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LifeNumberEntity;

/**
 *     Desc:    生命数字三角表格
 */
public class DeltaLayout extends RelativeLayout {


    private TextView    iValue;
    private TextView    jValue;
    private TextView    kValue;
    private TextView    lValue;

    private TextView    rValue;
    private TextView    qValue;
    private TextView    pValue;
    private TextView    sValue;
    private TextView    oValue;
    private TextView    vValue;
    private TextView    uValue;
    private TextView    tValue;
    private TextView    xValue;
    private TextView    wValue;
    private TextView    mValue;
    private TextView    nValue;

    private TextView descriptionText;

    /**
     * Parsed once per instance and applied to the highlighted cells, label and value in
     * bindLifeNumber.
     */
    private int      highlightColor = Color.parseColor("#ffd3e1");
    private TextView highlightLabel;
    private ImageView highlightIcon;
    private TextView highlightValue;

    public DeltaLayout(Context context) {
        super(context);
        initView(context);
    }

    public DeltaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DeltaLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){
        // Inflating into this must come before the lookups below, which search this view's
        // children.
        LayoutInflater.from(context).inflate(R.layout.delta_nine_table_layout,this);
        // Field letters do not follow the id numbers: r reads tv_value5, v reads tv_value1 and m
        // reads tv_value13, so a layout change must keep this table in step.
        rValue = (TextView) findViewById(R.id.tv_value5);
        qValue = (TextView) findViewById(R.id.tv_value6);
        pValue = (TextView) findViewById(R.id.tv_value7);
        oValue = (TextView) findViewById(R.id.tv_value8);

        sValue = (TextView) findViewById(R.id.tv_value9);
        xValue = (TextView) findViewById(R.id.tv_value3);
        wValue = (TextView) findViewById(R.id.tv_value2);
        mValue = (TextView) findViewById(R.id.tv_value13);

        nValue = (TextView) findViewById(R.id.tv_value14);
        vValue = (TextView) findViewById(R.id.tv_value1);
        uValue = (TextView) findViewById(R.id.tv_value12);
        tValue = (TextView) findViewById(R.id.tv_value11);

        iValue = (TextView) findViewById(R.id.tv_i);
        jValue = (TextView) findViewById(R.id.tv_j);
        kValue = (TextView) findViewById(R.id.tv_k);
        lValue = (TextView) findViewById(R.id.tv_l);

        // tv_value4 is not filled with a number here; it is only the label recolored when
        // highlighting.
        highlightLabel = (TextView) findViewById(R.id.tv_value4);
        highlightValue = (TextView) findViewById(R.id.tv_delta_value);

        descriptionText = (TextView) findViewById(R.id.tv_delta_description);
        highlightIcon = (ImageView) findViewById(R.id.iv_delta_icon);


    }

    public void bindLifeNumber(LifeNumberEntity number,String description,boolean highlight) {
        // Sixteen cells, each showing one numeric field as text; number is dereferenced at once,
        // so it must not be null.
        rValue.setText(String.valueOf(number.r));
        qValue.setText(String.valueOf(number.q));
        pValue.setText(String.valueOf(number.p));
        oValue.setText(String.valueOf(number.o));
        sValue.setText(String.valueOf(number.s));
        xValue.setText(String.valueOf(number.x));
        wValue.setText(String.valueOf(number.w));
        mValue.setText(String.valueOf(number.m));
        nValue.setText(String.valueOf(number.n));
        vValue.setText(String.valueOf(number.v));
        uValue.setText(String.valueOf(number.u));
        tValue.setText(String.valueOf(number.t));
        iValue.setText(String.valueOf(number.i));
        jValue.setText(String.valueOf(number.j));
        kValue.setText(String.valueOf(number.k));
        lValue.setText(String.valueOf(number.l));


        // The description is set on every call, whatever highlight is.
        descriptionText.setText(description);

        // Nine value cells plus the label and value take highlightColor; o gets its own fixed
        // color and the icon changes, while m, n, i, j, k and l keep theirs. With highlight false
        // nothing is recolored, so colors from an earlier highlighted bind remain.
        if (highlight) {
            rValue.setTextColor(highlightColor);
            qValue.setTextColor(highlightColor);
            pValue.setTextColor(highlightColor);
            sValue.setTextColor(highlightColor);
            xValue.setTextColor(highlightColor);
            wValue.setTextColor(highlightColor);
            vValue.setTextColor(highlightColor);
            uValue.setTextColor(highlightColor);
            tValue.setTextColor(highlightColor);
            highlightLabel.setTextColor(highlightColor);
            highlightValue.setTextColor(highlightColor);

            oValue.setTextColor(Color.parseColor("#ffffff"));
            highlightIcon.setImageResource(R.mipmap.jinse_zhuang);
        }
    }


}
