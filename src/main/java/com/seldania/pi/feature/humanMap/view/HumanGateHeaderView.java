/*
 * A FrameLayout header that inflates its own layout in the constructor, binds two text views and
 * lets callers set both texts in one call.
 */
package com.seldania.pi.feature.humanMap.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HumanGateHeaderView extends FrameLayout {
    /**
     * 门的两个文字
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;

    public HumanGateHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_human_gate_header,this);
        ButterKnife.bind(this);
    }
    /**
     * Both strings must be non-empty; if either is null or "", neither view changes and the
     * earlier text stays visible.
     */
    public void setTitleAndContent(String title,String content) {
        if(TextUtils.isEmpty(title) || TextUtils.isEmpty(content)){
            return;
        }
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
