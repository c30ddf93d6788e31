/*
 * Shows a section title row. The constructor binds the text view through ButterKnife, and
 * bindTitle copies the title text and background resource from the row's GCTitleItem. bindTitle
 * does nothing if the row has no GCTitleItem.
 */
package com.seldania.pi.feature.jifen.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.feature.jifen.ui.model.RecommendList;

public class JiFenGCTitleHolder extends RecyclerView.ViewHolder {

   @Bind(R.id.tv_title)
   TextView mTvTitle;

   public JiFenGCTitleHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.getContext();
   }

   public void bindTitle(RecommendList titleItem) {
      if (titleItem.getTitleItem() == null) return;
      mTvTitle.setText(titleItem.getTitleItem().title);
      mTvTitle.setBackgroundResource(titleItem.getTitleItem().bgRes);

   }

}
