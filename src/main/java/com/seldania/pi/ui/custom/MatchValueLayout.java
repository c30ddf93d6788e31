/*
 * Builds the match-value card by inflating its layout into this RelativeLayout from every
 * constructor, so creating it in code or from XML gives the same children.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldania.pi.R;
import com.seldania.pi.ui.widget.ProgressButton;

public class MatchValueLayout extends RelativeLayout {

    /**
     * XML constructor with a style; all three constructors go through initViews.
     */
    public MatchValueLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public MatchValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchValueLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's views under this view, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.match_value_layout, this);
        TextView promptText1 = (TextView) findViewById(R.id.id_style_prompt_text1);
        TextView promptText2 = (TextView) findViewById(R.id.id_style_prompt_text2);
        // These casts need the ids to point at DeltaLayout and ProgressButton views in the layout;
        // a view of another type throws ClassCastException here, during construction.
        DeltaLayout firstValueDelta = (DeltaLayout) findViewById(R.id.id_first_delta);
        DeltaLayout secondValueDelta = (DeltaLayout) findViewById(R.id.id_second_delta);
        TextView typeNameText = (TextView) findViewById(R.id.id_type_name);
        TextView hashMatchText = (TextView) findViewById(R.id.id_has_details_match);
        ProgressButton matchProgressButton = (ProgressButton) findViewById(R.id.id_match_progress_button);
        TextView matchPercentText = (TextView) findViewById(R.id.id_match_percent_text);
        ImageView nextIndicatorIcon = (ImageView) findViewById(R.id.id_right_arrow);
        RelativeLayout lockLayout = (RelativeLayout) findViewById(R.id.id_lock_layout);
        TextView shiftTypeText = (TextView) findViewById(R.id.id_shift_type_name);
        TextView valueConfigTag = (TextView) findViewById(R.id.id_value_config_tag);
    }
}
