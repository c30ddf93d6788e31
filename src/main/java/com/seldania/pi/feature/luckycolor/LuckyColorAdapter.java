/*
 * Binds LuckyColorItem rows, each with a title icon chosen by title type and two three-column
 * image grids filled from the item's getOuterwear and getUnderwear color-name lists. addAll
 * replaces the whole list and triggers a refresh. onBindViewHolder turns each color name into a
 * drawable id through toColorResIds. It then hands those id lists to the row's two
 * LuckyColorImageAdapter instances, which the ViewHolder creates once when it is built.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.data.model.LuckyColorItem;
import com.seldania.pi.util.MarginDecoration;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LuckyColorAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder and used for inflating rows.
     */
    Context context;

    List<LuckyColorItem> items = new ArrayList<>();

    /**
     * Replaces rather than appends: the list is cleared first, then every row is redrawn.
     */
    public void addAll(List<LuckyColorItem> result) {
        items.clear();
        items.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Types 1 to 5 each pick their own icon; any other value leaves the image as it is.
     */
    private void setTitleIcon(int type, ImageView view) {
        switch (type) {
            case 1:
                view.setImageResource(R.drawable.ic_lucky_color_view_1);
                break;
            case 2:
                view.setImageResource(R.drawable.ic_lucky_color_view_2);
                break;
            case 3:
                view.setImageResource(R.drawable.ic_lucky_color_view_3);
                break;
            case 4:
                view.setImageResource(R.drawable.ic_lucky_color_view_4);
                break;
            case 5:
                view.setImageResource(R.drawable.ic_lucky_color_view_5);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LuckyColorItem item = items.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder vholder = (ViewHolder) holder;

        setTitleIcon(item.getTitle_type(), vholder.mIvTitle);
        // getOuterwear feeds waiYiAdapter, and getUnderwear feeds neiYiAdapter.
        List<Integer> waiyi = toColorResIds(item.getOuterwear());
        List<Integer> neiyi = toColorResIds(item.getUnderwear());

        vholder.waiYiAdapter.addAll(waiyi);
        vholder.neiYiAdapter.addAll(neiyi);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_lucky_color, parent, false));
    }

    /**
     * Maps each color name to a drawable id, one output per input, in the same order. A null list
     * gives an empty list, and any name not listed gives the default drawable. Example: ["红色",
     * "x"] becomes [ic_lucky_color_red, ic_lucky_color_default].
     */
    private List<Integer> toColorResIds(List<String> colors) {
        if (colors == null) {
            return new ArrayList<>();
        }
        List<Integer> colorRes = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {

            switch (colors.get(i)) {
                case "白色":
                    colorRes.add(R.drawable.ic_lucky_color_white);
                    break;
                case "黑色":
                    colorRes.add(R.drawable.ic_lucky_color_black);
                    break;
                case "金色":
                    colorRes.add(R.drawable.ic_lucky_color_gold);
                    break;
                case "金黄色":
                    colorRes.add(R.drawable.ic_lucky_color_golden_yellow);
                    break;
                case "红色":
                    colorRes.add(R.drawable.ic_lucky_color_red);
                    break;
                case "蓝色":
                    colorRes.add(R.drawable.ic_lucky_color_blue);
                    break;
                case "紫色":
                    colorRes.add(R.drawable.ic_lucky_color_purple);
                    break;
                case "绿色":
                    colorRes.add(R.drawable.ic_lucky_color_green);
                    break;
                case "青色":
                    colorRes.add(R.drawable.ic_lucky_color_cyan);
                    break;
                case "土黄色":
                    colorRes.add(R.drawable.ic_lucky_color_earth_yellow);
                    break;
                case "褐色":
                    colorRes.add(R.drawable.ic_lucky_color_brown);
                    break;
                default:
                    colorRes.add(R.drawable.ic_lucky_color_default);
                    break;

            }
        }
        return colorRes;
    }

    /**
     * Holds the title icon and the two grids. Each grid gets its adapter once here, and binding a
     * row only refills those adapters.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_title)
        ImageView mIvTitle;
        @Bind(R.id.neiyi_recyclerView)
        AutoHeightRecyclerView mNeiYiRecyclerView;
        @Bind(R.id.waiyi_recyclerView)
        AutoHeightRecyclerView mWaiYiRecyclerView;

        LuckyColorImageAdapter neiYiAdapter;
        LuckyColorImageAdapter waiYiAdapter;

        @BindDimen(R.dimen.dp_13)
        int dp13;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come first, because the grid setup reads the bound views and dp13, and
            // bind is what fills them.
            ButterKnife.bind(this, itemView);
            initNeiYiGrid(itemView.getContext());
            initWaiYiGrid(itemView.getContext());
        }

        private void initNeiYiGrid(Context context){
            // Three columns with scrolling turned off on both axes, so the grid never scrolls on
            // its own inside the row.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // The decoration is added only once per holder, with dp13 passed as the last
            // MarginDecoration argument.
            mNeiYiRecyclerView.addItemDecoration(new MarginDecoration(0, 0, 0, dp13));
            mNeiYiRecyclerView.setLayoutManager(mLayoutManager);
            neiYiAdapter = new LuckyColorImageAdapter();
            mNeiYiRecyclerView.setAdapter(neiYiAdapter);

        }

        private void initWaiYiGrid(Context context) {
            // Same setup as initNeiYiGrid, applied to the other grid and its adapter.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mWaiYiRecyclerView.addItemDecoration(new MarginDecoration(0, 0, 0, dp13));
            mWaiYiRecyclerView.setLayoutManager(mLayoutManager);
            waiYiAdapter = new LuckyColorImageAdapter();
            mWaiYiRecyclerView.setAdapter(waiYiAdapter);

        }
    }
}
