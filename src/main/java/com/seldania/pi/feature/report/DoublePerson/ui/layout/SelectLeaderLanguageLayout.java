/*
 * Custom frame layout that inflates a fixed layout into itself and binds its child views to
 * fields. Callers then restyle it by a style code and fill two text blocks with names. setStyle
 * picks the image, the border background and which side images and second text block show.
 * setLeaderNames joins each list into newline-separated text. Both rely on the fields bound during
 * construction.
 */
package com.seldania.pi.feature.report.DoublePerson.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;

import com.seldania.pi.R;
import java.util.List;

public class SelectLeaderLanguageLayout extends FrameLayout {

    @Bind(R.id.iv_qq_left)
    ImageView mIvQQLeft;
    @Bind(R.id.iv_qq_right)
    ImageView mIvQQRight;
    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.tv_leader_part1)
    TextView mTvLeaderPart1;
    @Bind(R.id.tv_leader_part2)
    TextView mTvLeaderPart2;
    @Bind(R.id.leader_border_view)
    View mLeaderBorderView;

    public SelectLeaderLanguageLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SelectLeaderLanguageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectLeaderLanguageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the bound fields are set before any public method can run.
     */
    private void initView(Context context) {
        // Passing this as the parent attaches the layout's views as children and returns this
        // layout, so root and this are the same object.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_select_leader_language, this);
        ButterKnife.bind(root);
    }

    /**
     * An unknown code returns before any view is touched, leaving the current look. A null style
     * throws NullPointerException from the string switch.
     */
    public void setStyle(String style) {
        int resId;
        switch (style) {
            case "rml001":
                resId = R.drawable.ic_select_leader_language_res_id_rml001;
                mLeaderBorderView.setBackgroundResource(R.drawable.bg_select_leader_language_leader_border_view_rml001);
                mIvQQLeft.setVisibility(VISIBLE);
                mIvQQRight.setVisibility(VISIBLE);
                mTvLeaderPart2.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvLeaderPart2, VISIBLE);
                break;
            case "prt001":
                resId = R.drawable.ic_select_leader_language_res_id_prt001;
                mLeaderBorderView.setBackgroundResource(R.drawable.bg_select_leader_language_leader_border_view_prt001);
                mIvQQLeft.setVisibility(GONE);
                mIvQQRight.setVisibility(GONE);
                // Only this case sets the text color and the centering rule; the other cases do
                // not reset either.
                mTvLeaderPart1.setTextColor(Color.parseColor("#79601C"));
                mTvLeaderPart2.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mTvLeaderPart2, GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvLeaderPart1.getLayoutParams();
                // -1 is RelativeLayout.TRUE, which turns the rule on so the first text block
                // centers in its parent.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                break;
            case "rms001":
                resId = R.drawable.ic_select_leader_language_res_id_rms001;
                mLeaderBorderView.setBackgroundResource(R.drawable.bg_select_leader_language_leader_border_view_rms001);
                mIvQQLeft.setVisibility(GONE);
                mIvQQRight.setVisibility(GONE);
                mTvLeaderPart2.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvLeaderPart2, VISIBLE);
                break;
            default:
                return;
        }
        // Reached only from the three known cases, and each of them assigns resId.
        mIvImage.setImageResource(resId);
    }

    public void setLeaderNames(List<String> part1s, List<String> part2s) {
        mTvLeaderPart1.setText(joinLines(part1s));
        mTvLeaderPart2.setText(joinLines(part2s));
    }

    /**
     * Puts a newline between each pair of names and none after the last: ["A", "B"] gives "A\nB",
     * a one-element list gives just that name, and null or empty gives an empty string. A null
     * element is appended as the text null.
     */
    private String joinLines(List<String> part1s) {
        String result = "";
        if (part1s != null) {
            for (int i = 0; i < part1s.size(); i++) {
                String name = part1s.get(i);
                if (i == part1s.size() - 1) {
                    result = result + name;
                } else {
                    result = result + name + "\n";
                }
            }
        }
        return result;
    }
}
