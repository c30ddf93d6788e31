/*
 * A FrameLayout that inflates its header layout into itself and binds a title and a number text
 * view. setRankInfo then writes a rank label and a count into them. Construction does the binding,
 * so setRankInfo can show anything only after the constructor has run.
 */
package com.seldania.pi.feature.famous.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;

public class AchmtHeaderView extends FrameLayout{

    @Bind(R.id.tv_title)
    TextView   mTvTitle;
    @Bind(R.id.tv_number)
    TextView   mTvNumber;

    public AchmtHeaderView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_achmt_header, this);
        // Binding must follow inflate, because the ids resolve only once the inflated views are
        // children of this layout.
        ButterKnife.bind(this);
    }

    public void setRankInfo(final int type, final int number) {
        // If either field is unbound, the method does nothing rather than throwing.
        if (null == mTvTitle || null == mTvNumber) {
            return;
        }
        // Only type 1 selects the first label; 0, 2 or any other value shows the second. A number
        // of 42 displays as "42".
        mTvTitle.setText(type == 1 ? "日榜主" : "月榜主");
        mTvNumber.setText(String.valueOf(number));
    }

}
