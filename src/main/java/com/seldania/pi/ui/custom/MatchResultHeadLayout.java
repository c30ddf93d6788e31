/*
 * Inflates the match result header layout into this RelativeLayout and sets up the WaveView inside
 * it. The view is configured for circles with four waves and fixed radius, interval and speed.
 * Each of the three constructors calls initView once, so the setup runs however the view is
 * created.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.widget.WaveView;

public class MatchResultHeadLayout extends RelativeLayout {

    private WaveView waveView;

    public MatchResultHeadLayout(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root is what lets the findViewById calls below search the new
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_match_result_head, this);

        TextView matchCountTV = (TextView) findViewById(R.id.tv_total_count);
        RoundedImageView otherAvatarIV = (RoundedImageView) findViewById(R.id.iv_other_avatar);
        RoundedImageView myAvatarIV = (RoundedImageView) findViewById(R.id.iv_my_avatar);
        TextView otherNickTV = (TextView) findViewById(R.id.tv_other_name);
        TextView otherHeightTv = (TextView) findViewById(R.id.tv_other_height);
        TextView myNickTV = (TextView) findViewById(R.id.tv_my_name);
        TextView myHeightTv = (TextView) findViewById(R.id.tv_my_height);

        // The WaveView is kept in a field with no getter, so the fixed values below are the only
        // configuration it gets from this class.
        waveView = (WaveView) findViewById(R.id.wave_anim);
        waveView.setShowShape(WaveView.ShowShape.CIRCLE);
        // The maximum radius of 30 is set above the minimum of 25.
        waveView.setMaxRadius(30);
        waveView.setMinRadius(25);
        waveView.setWaveCount(4);
        waveView.setWaveInterval(4);
        waveView.setWaveSpeed(5);
    }


    public MatchResultHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchResultHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }



}
