/*
 * Declares a frame with fields for a nested auto-height recycler, a title, a content text and two
 * price texts, plus a buy-button handler. None of the constructors inflates a layout or calls
 * ButterKnife.bind, so the bound fields stay null until a binder is run against this view.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

public class JiFenGroupListView extends FrameLayout {

    @Bind(R.id.rv_complexGroup_childs)
    AutoHeightRecyclerView mGroupRecycler;

    @Bind(R.id.title)
    TextView mTvTitle;

    @Bind(R.id.content)
    TextView mTvContent;

    @Bind(R.id.price)
    TextView mTvPrice;

    @Bind(R.id.orgin_price)
    TextView mTvOriginPrice;

    @OnClick(R.id.btn_buy)
    public void onBuyClick() {

    }

    protected JiFenGroupListView() {
        super(null);
    }

    public JiFenGroupListView(Context context) {
        super(context);
    }

    public JiFenGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
