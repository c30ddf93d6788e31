/*
 * Shows each notice item as an image card sized from the screen width, and reports taps through
 * the public listener field. createHolder computes itemWidth and itemHeight. onBindViewHolder then
 * applies that size to the image view before loading title_img_url into it.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class XuanDecodeAdapter extends RecyclerView.Adapter {

    private List<NoticeSystemDetailListEntity.Item> items;

    private Context context;

    /**
     * Shared by all holders and recomputed on every createHolder. Their values are the result of
     * the latest creation.
     */
    private int itemWidth;
    private int itemHeight;

    public XuanDecodeAdapter(List<NoticeSystemDetailListEntity.Item> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Example: a 1080px screen at density 3 gives 100dp = 300px, so itemWidth = 780 and
        // itemHeight = (int)(780 * 0.46) = (int)358.8 = 358.
        itemWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 100);
        itemHeight = (int) (itemWidth * 0.46);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_xuan_decode_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder decodeHolder = (ViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = decodeHolder.ivXuanDecode.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // The size is computed at runtime, not fixed in the layout, so it is written into the
        // layout params and set again at each bind.
        decodeHolder.ivXuanDecode.setLayoutParams(layoutParams);
        ImageLoadUtil.displayActivityImage(context, items.get(position).title_img_url, decodeHolder.ivXuanDecode);

        // A new listener at each bind captures this bind's position and looks up the item from
        // items when tapped.
        decodeHolder.ivXuanDecode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, taps are ignored.
                if (listener != null)
                    listener.onItemClick(items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_xuan_decode)
        ImageView ivXuanDecode;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until the owner assigns it. XiaoXuanDecodeAdapter implements this interface to
     * open an item's link.
     */
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(NoticeSystemDetailListEntity.Item item);
    }
}
