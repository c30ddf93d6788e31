/*
 * Shows a list of drawable resource ids as images, one per row. addAll replaces the whole list and
 * redraws it. Each row inflates item_lucky_color_image, and its holder binds the single image view
 * through ButterKnife.
 */
package com.seldania.pi.feature.luckycolor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;

import java.util.ArrayList;
import java.util.List;

public class LuckyColorImageAdapter extends RecyclerView.Adapter {
    Context context;

    List<Integer> images = new ArrayList<>();

    /**
     * Clears the list first, so an empty list empties the adapter. A null argument fails in
     * ArrayList.addAll after the clear.
     */
    public void addAll(List<Integer> datas) {
        images.clear();
        images.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent on each creation.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_lucky_color_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Integer image = images.get(position);
        // This cast holds because onCreateViewHolder only ever creates this ViewHolder type. The
        // Integer below is unboxed into the int resource id.
        ViewHolder vh = (ViewHolder)holder;
        vh.mIvItemImage.setImageResource(image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_item_image)
        ImageView mIvItemImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
