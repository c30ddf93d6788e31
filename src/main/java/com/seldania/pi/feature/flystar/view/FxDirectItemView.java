/*
 * Shows one direction cell. Each constructor inflates the direction item layout into this
 * FrameLayout, then binds its container, two text views and two pixel sizes. Callers use
 * setDirectionInfo to fill the direction text and the label, and setBackgroundIcon to change the
 * container background. Both methods rely on the binding that init has already done.
 */
package com.seldania.pi.feature.flystar.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FxDirectItemView extends FrameLayout {

    @BindDimen(R.dimen.dp_4) int dp4;
    @BindDimen(R.dimen.dp_13) int dp13;
    @Bind(R.id.tv_direction) TextView mTvDirection;
    @Bind(R.id.tv_label) TextView mTvLabel;
    @Bind(R.id.layout_container) LinearLayout mLayoutContainer;

    public FxDirectItemView(@NonNull Context context) {
        super(context);
        init(context);
    }


    /**
     * Inflating with this as the root attaches the layout as a child and returns this view, so
     * ButterKnife binds the annotated fields on the view itself.
     */
    private void init(Context context) {
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_direction, this));
    }

    public void setBackgroundIcon(int res) {
        mLayoutContainer.setBackgroundResource(res);
    }

    public FxDirectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * directionName is parsed as HTML, so markup in it is rendered rather than shown literally.
     */
    public void setDirectionInfo(String seat, String directionName, String label) {

        // A switch on a String throws NullPointerException when seat is null. The three listed
        // seat keys get dp13 of top padding, and any other key gets dp4; for example "north" falls
        // to the default and gets dp4.
        switch (seat) {
            case "west_south_south":
            case "east_south_south":
            case "south":
                mTvDirection.setPadding(0, dp13, 0, 0);
                break;
            default:
                mTvDirection.setPadding(0, dp4, 0, 0);
                break;
        }
        mTvDirection.setText(Html.fromHtml(directionName));
        // A null or empty label shows the fallback text "无" instead of a blank.
        mTvLabel.setText(TextUtils.isEmpty(label) ? "无" : label);
    }

    public FxDirectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
