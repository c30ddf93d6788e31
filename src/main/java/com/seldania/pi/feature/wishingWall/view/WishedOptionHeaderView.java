/*
 * A FrameLayout header for a wish list that shows a wish count and two option rows, category and
 * status, and hands the choices for a tapped row to a WishOptionsCallback. Each constructor
 * inflates the layout into this view and binds the fields. A click then builds a fresh option list
 * in which the selected entry is the one whose title equals the row's current label text. After
 * the caller picks an option, showSelectedOption writes its title into that label and clears both
 * highlights, so the label text is the only record of the current choice.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.style.WishStyleHelper;
import com.seldania.pi.feature.style.callback.WishOptionsCallback;
import com.seldania.pi.data.model.wishingWall.WishOptionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 许愿列表头部选择项
 */
public class WishedOptionHeaderView extends FrameLayout {

    @Bind(R.id.tv_wishing_count)
    TextView mTvWishingCount;
    @Bind(R.id.tv_option_category)
    TextView mTvOptionCategory;
    @Bind(R.id.tv_option_status)
    TextView mTvOptionStatus;
    @Bind(R.id.iv_option_category_allow)
    ImageView mIvOptionCategoryAllow;
    @Bind(R.id.iv_option_status_allow)
    ImageView mIvOptionStatusAllow;
    @Bind(R.id.ll_category)
    LinearLayout mLlCategory;
    @Bind(R.id.ll_status)
    LinearLayout mLlStatus;

    /**
     * Stays null until setOnOptionListener is called; a click with no listener changes nothing,
     * not even the highlight.
     */
    WishOptionsCallback optionListener;

    public WishedOptionHeaderView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public WishedOptionHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public WishedOptionHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Inflating with this view as root attaches the layout and returns this view, so ButterKnife
     * binds the fields of the header itself.
     */
    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_wished_option_header, this);
        ButterKnife.bind(view);
    }

    public void setOnOptionListener(WishOptionsCallback listener) {
        this.optionListener = listener;
    }

    /**
     * Example: a count of 12 yields "已许下 12 个心愿" with 12 coloured #FFE250 through the font tag.
     * The view is then forced visible and the change is reported to VdsAgent.
     */
    public void setWishingCount(int count) {
        if (mTvWishingCount != null) {
            String content = "已许下 <font color='#FFE250'>" + count + "</font> 个心愿";
            mTvWishingCount.setText(Html.fromHtml(content));
            mTvWishingCount.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTvWishingCount, VISIBLE);
        }
    }

    @OnClick({R.id.ll_category, R.id.ll_status})
    public void onHeaderItemClick(View view) {
        // Tapping the category row sends nine category items and highlights only that row. Tapping
        // the status row sends three status items and highlights only that row, so after a click
        // at most one row is highlighted.
        switch (view.getId()) {
            // 类别
            case R.id.ll_category:
                if (optionListener != null) {
                    optionListener.onOptionsRefreshed(getCategoryItems());
                    setCategoryOptionSelect(true);
                    setStatusOptionSelect(false);
                }
                break;
            // 状态
            case R.id.ll_status:
                if (optionListener != null) {
                    optionListener.onOptionsLoaded(getStatusItems());
                    setCategoryOptionSelect(false);
                    setStatusOptionSelect(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the row, its label and its image together so that their selected-state drawables stay
     * in step.
     */
    public void setCategoryOptionSelect(boolean select) {
        mLlCategory.setSelected(select);
        mTvOptionCategory.setSelected(select);
        mIvOptionCategoryAllow.setSelected(select);
    }

    public void setStatusOptionSelect(boolean select) {
        mLlStatus.setSelected(select);
        mTvOptionStatus.setSelected(select);
        mIvOptionStatusAllow.setSelected(select);
    }

    /**
     * 展示选择的选项
     *
     * @param cate    是否是类别
     * @param content 标题信息
     */
    public void showSelectedOption(boolean cate, WishOptionBean content) {
        // Both rows lose their highlight once a choice is made, and the chosen title goes into
        // exactly one label. content must be non-null because its title is read directly.
        setCategoryOptionSelect(false);
        setStatusOptionSelect(false);
        if (cate) {
            mTvOptionCategory.setText(content.title);
        } else {
            mTvOptionStatus.setText(content.title);
        }
    }

    /**
     * Builds nine entries. Id 0 is the fixed all-categories title, and ids 1 to 8 take their
     * titles from WishStyleHelper.getLabel. An entry's flag is true when its title equals the
     * category label's text: after id 3 is chosen, the label holds getLabel(3) and only that entry
     * is flagged on the next open. A label matching no entry flags nothing.
     */
    private List<WishOptionBean> getCategoryItems() {
        String selected = mTvOptionCategory.getText().toString();
        List<WishOptionBean> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            if (i == 0) {
                list.add(new WishOptionBean(0, "全部类别", TextUtils.equals(selected, "全部类别")));
            } else {
                list.add(new WishOptionBean(i, WishStyleHelper.getLabel(i), TextUtils.equals(selected, WishStyleHelper.getLabel(i))));
            }
        }
        return list;
    }

    /**
     * Three fixed status entries with ids 0, 1 and 2, flagged the same way; a label reading "未还愿"
     * flags only id 1.
     */
    private List<WishOptionBean> getStatusItems() {
        String selected = mTvOptionStatus.getText().toString();
        List<WishOptionBean> list = new ArrayList<>();
        list.add(new WishOptionBean(0, "全部愿望", TextUtils.equals(selected, "全部愿望")));
        list.add(new WishOptionBean(1, "未还愿", TextUtils.equals(selected, "未还愿")));
        list.add(new WishOptionBean(2, "已还愿", TextUtils.equals(selected, "已还愿")));
        return list;
    }
}
