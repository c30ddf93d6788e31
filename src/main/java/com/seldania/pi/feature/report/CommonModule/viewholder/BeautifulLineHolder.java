/*
 * Shows a single divider image in a list row for a BeautifulLineEntity and picks the drawable from
 * the entity's report id. onCreateViewHolder inflates the row and wraps it in an InnerViewHolder,
 * whose image field ButterKnife fills. onBindViewHolder then only swaps the image resource.
 */
package com.seldania.pi.feature.report.CommonModule.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.feature.report.CommonModule.entity.BeautifulLineEntity;

public class BeautifulLineHolder extends ItemViewHolder<BeautifulLineEntity, BeautifulLineHolder.InnerViewHolder> {


    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, BeautifulLineEntity item) {

        // A String switch compares with equals, so reportId must be non-null or this throws a
        // NullPointerException. Ids match exactly: "14-2021" picks the 14_2022 line, while
        // "13-2021" falls to default.
        switch (item.reportId) {
            case "12-2020":
            case "14-2020":
            case "12-2021":
            case "14-2021":
            case "12-2022":
            case "14-2022":
                holder.mIvImage.setImageResource(R.drawable.ic_content_text_list_iv_cutting_line_14_2022);
                break;
            case "11-2020":
            case "11-2021":
            case "11-2022":
                holder.mIvImage.setImageResource(R.drawable.ic_content_text_list_iv_cutting_line_11_2022);
                break;
            default:
                holder.mIvImage.setImageResource(R.drawable.ic_content_text_list_iv_cutting_line_11_2022);
                break;
        }
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent still supplies layout params but the RecyclerView
        // adds the row itself later.
        View itemView = inflater.inflate(R.layout.item_beautiful_line, parent, false);
        itemView.getContext();
        return new InnerViewHolder(itemView);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_image)
        ImageView mIvImage;

        public InnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
