/*
 * Shows search tags as rows, each with a name and a bracketed count, and highlights the tags whose
 * selected flag is set. setTagList replaces the whole list and redraws it. onBindViewHolder paints
 * each row from its tag's flag. A tap on a row moves the selected flag to that row, redraws every
 * row and then passes the tapped tag to the listener given at construction. The list holds the
 * caller's tag objects, so selection changes are written into them.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.famous.bean.FamousSearchTagInfo;

import java.util.ArrayList;
import java.util.List;

public class FamousSearchMasterCodeTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list; setTagList copies the given items into it rather than keeping
     * the caller's list.
     */
    List<FamousSearchTagInfo> tagList = new ArrayList<>();
    /**
     * Set from the parent each time a row view is created, so it is null until the first
     * onCreateViewHolder.
     */
    Context context;
    OnTagClickListener listener;

    public FamousSearchMasterCodeTagAdapter(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears before adding, so an empty argument leaves no rows.
     */
    public void setTagList(List<FamousSearchTagInfo> items) {
        tagList.clear();
        tagList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        InnerViewHolder viewHolder = (InnerViewHolder) holder;

        final FamousSearchTagInfo tagInfo = tagList.get(position);
        // Selected rows get the selected background and dark red text on both labels, and other
        // rows get the normal background and white text. Both branches set every style, so a
        // recycled row never keeps its old look.
        if (tagInfo.isSelected()) {
            viewHolder.mContainerLayout.setBackgroundResource(R.drawable.bg_famous_search_master_code_tag_selected) ;
            viewHolder.mTvMasterCode.setTextColor(Color.parseColor("#C33200"));
            viewHolder.mTvTotal.setTextColor(Color.parseColor("#C33200"));
        } else {
            viewHolder.mContainerLayout.setBackgroundResource(R.drawable.bg_famous_search_master_code_tag_normal) ;
            viewHolder.mTvMasterCode.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.mTvTotal.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The first row never shows its count: position 0 gets GONE and position 3 gets VISIBLE.
        // The count text is still set below either way.
        int totalVisibility = position == 0?View.GONE:View.VISIBLE;
        viewHolder.mTvTotal.setVisibility(totalVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.mTvTotal, totalVisibility);
        viewHolder.mTvTotal.setText("("+tagInfo.getNumber()+")");
        viewHolder.mTvMasterCode.setText(tagInfo.getCategory_name()	);
        // The handler captures this bind's position and tag. Each click calls
        // notifyDataSetChanged, which rebinds the rows and gives them fresh handlers.
        viewHolder.mContainerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Marks only the tapped index as selected and clears every other tag. With tags A,
                // B and C, tapping B leaves only B selected.
                for (int i = 0; i < tagList.size(); i++) {
                    tagList.get(i).setSelected(position == i);
                }
                notifyDataSetChanged();
                // Reads the listener at click time and skips the callback when it is null; the
                // redraw above happens either way.
                OnTagClickListener listener =  FamousSearchMasterCodeTagAdapter.this.listener;
                if (listener != null)
                    listener.onTagClick(tagInfo);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching so the RecyclerView can add the row itself.
        context = parent.getContext();
        return new InnerViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_famous_search_master_code_tag, parent, false));
    }

    public class InnerViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_master_code)
        TextView mTvMasterCode;
        @Bind(R.id.container)
        LinearLayout mContainerLayout;
        @Bind(R.id.tv_total)
        TextView mTvTotal;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the list's own tag object after its selected flag has been updated.
     */
    public interface OnTagClickListener {
        void onTagClick(FamousSearchTagInfo tag);
    }

}
