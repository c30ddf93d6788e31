/*
 * Shows a two-column, non-scrolling grid of KLCodeLeadingInfo entries under a title row with two
 * tabs, and forwards clicks to a CodeClickListener given at construction. The constructor stores
 * the listener before initView so that the adapter built there receives it. setCodeLeadingInfos
 * then feeds data to that adapter, and setTabSelected switches which tab title is bold and which
 * indicator is shown.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLCodeLeadingInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLHomeEnterGridAdapter;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class HomeEnterGridView extends FrameLayout {

    Context context;
    @Bind(R.id.grid_recycler_view)
    AutoHeightRecyclerView mGridRecyclerView;
    @Bind(R.id.title_layout)
    FrameLayout mTitleLayout;
    @Bind(R.id.title_bai_ke)
    TextView mTitleBaiKe;
    @Bind(R.id.title_zhuan_ye)
    TextView mTitleZhuanye;

    @BindDimen(R.dimen.dp_12)
    int dp12;
    @BindDimen(R.dimen.dp_15)
    int dp15;
    @Bind(R.id.indicator_bai_ke)
    View mIndicatorBaiKe;
    @Bind(R.id.indicator_zhuan_ye)
    View mIndicatorZhuanye;
    /**
     * May be null; onBtnClick skips its callbacks in that case.
     */
    KLHomeEnterGridAdapter.CodeClickListener listener;


    public HomeEnterGridView(@NonNull Context context, KLHomeEnterGridAdapter.CodeClickListener listener) {
        super(context);
        // Assigned before initView because the adapter built there is given this listener.
        this.listener = listener;
        initView(context);
    }


    KLHomeEnterGridAdapter adapter;

    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_home_enter_grid, this);
        ButterKnife.bind(this);

        // Both scroll directions are disabled, so the grid lays out its items in two columns and
        // never scrolls itself.
        mGridRecyclerView.setLayoutManager(new GridLayoutManager(HomeEnterGridView.this.context, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The divider uses dp12 and dp15, which hold their pixel values only because
        // ButterKnife.bind ran just above.
        mGridRecyclerView.addItemDecoration(new DefaultItemDecoration(
                ContextCompat.getColor(HomeEnterGridView.this.context, R.color.invite_record_divider), dp12, dp15, -1));

        mGridRecyclerView.setAdapter(adapter = new KLHomeEnterGridAdapter(listener));
    }

    @OnClick({R.id.tv_more, R.id.btn_jump_more, R.id.btn_close_list})
    public void onBtnClick(View view) {
        // Clicks that ClickUtil judges to come too soon after a previous one are dropped before
        // any callback runs.
        if (ClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_bai_ke:
                if (listener != null)
                    listener.onTypeClick(1);
                break;
            case R.id.btn_zhuanye:
                if (listener != null)
                    listener.onTypeClick(0);
                break;
            case R.id.btn_more:
                if (listener != null)
                    listener.onMoreClick();
                break;
        }
    }


    /**
     * Index 1 selects the first tab, and any other value, including a negative one, selects the
     * second. Bold is applied through each title's paint, so both flags and both indicators are
     * set every time to undo the previous selection.
     */
    public void setTabSelected(int index) {
        if (index == 1) {
            //选中百科编码
            mTitleBaiKe.getPaint().setFakeBoldText(true);
            mTitleZhuanye.getPaint().setFakeBoldText(false);
            mIndicatorBaiKe.setVisibility(VISIBLE);
            mIndicatorZhuanye.setVisibility(INVISIBLE);
        } else {
            //选中专业编码
            mTitleBaiKe.getPaint().setFakeBoldText(false);
            mTitleZhuanye.getPaint().setFakeBoldText(true);
            mIndicatorBaiKe.setVisibility(INVISIBLE);
            mIndicatorZhuanye.setVisibility(VISIBLE);
        }
    }

    public void setCodeLeadingInfos(List<KLCodeLeadingInfo> codes) {
        // The adapter is set in initView during construction, so after that the codes always reach
        // it.
        if (adapter != null) {
            adapter.setCodes(codes);
        }
    }
}
