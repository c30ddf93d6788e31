/*
 * Spreads a KLMainCodeDetail's three-character-classic text across twelve text views, one
 * character per view, as a single row in a vlayout DelegateAdapter section. setDetail replaces the
 * list with that one detail and triggers a full rebind. onBindViewHolder strips line breaks,
 * spaces and full-width commas from the text. It then either spreads the first twelve characters
 * over the labels or blanks them all, depending on the cleaned length.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLMainCodeDetail;

import java.util.ArrayList;
import java.util.List;

public class KLMainCodeThreeAdapter extends DelegateAdapter.Adapter<KLMainCodeThreeAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    Context context;
    List<KLMainCodeDetail> details;

    public KLMainCodeThreeAdapter( LayoutHelper helper) {
        layoutHelper = helper;
        details = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KLMainCodeDetail detail = details.get(position);
        // Whitespace at both ends is trimmed first, then carriage returns, newlines, spaces and
        // full-width commas anywhere in the text are removed, so only the characters meant for the
        // labels count toward the length. For example, "abc，def\nghi，jkl" (15 characters) becomes
        // "abcdefghijkl" (12), which fills every label.
        String txt = detail.getThree_character_classic().trim().replace("\r","")
            .replace("\n","").replace(" ","").replace("，","");

        // If the cleaned text is shorter than 12 characters, every label is cleared. Characters past the
        // twelfth fall to the default branch and are dropped.
        if (txt.length() >= 12) {
            // The index picks the label directly: index 0 goes to mTvLabel1 and index 11 to
            // mTvLabel12, each as a one-character string. On this branch all twelve labels are
            // overwritten, so no text from an earlier bind remains.
            for (int index = 0; index < txt.length(); index++) {
                switch (index) {
                    case 0:
                        holder.mTvLabel1.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 1:
                        holder.mTvLabel2.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 2:
                        holder.mTvLabel3.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 3:
                        holder.mTvLabel4.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 4:
                        holder.mTvLabel5.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 5:
                        holder.mTvLabel6.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 6:
                        holder.mTvLabel7.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 7:
                        holder.mTvLabel8.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 8:
                        holder.mTvLabel9.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 9:
                        holder.mTvLabel10.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 10:
                        holder.mTvLabel11.setText(String.valueOf(txt.charAt(index)));
                        break;
                    case 11:
                        holder.mTvLabel12.setText(String.valueOf(txt.charAt(index)));
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Blanking all twelve matters because holders are recycled; a holder that earlier
            // showed a long enough text would otherwise keep its old characters.
            holder.mTvLabel1.setText("");
            holder.mTvLabel2.setText("");
            holder.mTvLabel3.setText("");
            holder.mTvLabel4.setText("");
            holder.mTvLabel5.setText("");
            holder.mTvLabel6.setText("");
            holder.mTvLabel7.setText("");
            holder.mTvLabel8.setText("");
            holder.mTvLabel9.setText("");
            holder.mTvLabel10.setText("");
            holder.mTvLabel11.setText("");
            holder.mTvLabel12.setText("");
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.item_kl_main_code_three, null);
        // The row is inflated without a parent, so its XML layout params are lost and full-width,
        // content-height params are set here instead.
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ViewHolder(root);
    }

    /**
     * Only the latest detail is kept; the list is cleared before the add, so the section never
     * shows more than one row.
     */
    public void setDetail(KLMainCodeDetail detail){
        details.clear();
        details.add(detail);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Label fields are numbered from 1 while text indices start at 0, and the switch in
         * onBindViewHolder depends on that offset of one.
         */
        @Bind(R.id.tv_label1)
        TextView mTvLabel1;
        @Bind(R.id.tv_label2)
        TextView mTvLabel2;
        @Bind(R.id.tv_label3)
        TextView mTvLabel3;
        @Bind(R.id.tv_label4)
        TextView mTvLabel4;
        @Bind(R.id.tv_label5)
        TextView mTvLabel5;
        @Bind(R.id.tv_label6)
        TextView mTvLabel6;
        @Bind(R.id.tv_label7)
        TextView mTvLabel7;
        @Bind(R.id.tv_label8)
        TextView mTvLabel8;
        @Bind(R.id.tv_label9)
        TextView mTvLabel9;
        @Bind(R.id.tv_label10)
        TextView mTvLabel10;
        @Bind(R.id.tv_label11)
        TextView mTvLabel11;
        @Bind(R.id.tv_label12)
        TextView mTvLabel12;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
