/*
 * Renders one relation option as a list row. onCreateViewHolder inflates pf_item_relation and
 * wraps it in InnerViewHolder, whose constructor binds mTvRelation; onBindViewHolder then places
 * the label according to position and copies the entity's name and selection state onto it.
 */
package com.seldania.pi.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.data.model.RelationSectionEntity;

public class RelationHolder extends ItemViewHolder<RelationSectionEntity, RelationHolder.InnerViewHolder> {

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, RelationSectionEntity data) {
        // The cast requires the label's parent in pf_item_relation to be a FrameLayout; any other
        // parent type makes this throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.mTvRelation.getLayoutParams();
        // Rows cycle through left, center and right by position: position 4 gives index 1 and is
        // centered, and position 5 gives index 2 and goes right.
        int index = position % 3;
        if(index == 0){
            params.gravity = Gravity.LEFT;
        }else if(index == 1){
            params.gravity = Gravity.CENTER;
        }else{
            params.gravity = Gravity.RIGHT;
        }
        holder.mTvRelation.setLayoutParams(params);


        holder.mTvRelation.setText(data.name);
        // The selected state lets state-dependent drawables and colors on the label follow
        // data.isSelected.
        holder.mTvRelation.setSelected(data.isSelected);
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.pf_item_relation, parent, false);
        return new InnerViewHolder(view);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_relation)
        TextView mTvRelation;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
