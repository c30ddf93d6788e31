/*
 * Shows heart questions as rows of a vlayout section, one row per entry in questions. setQuestions
 * replaces the whole list and refreshes. onBindViewHolder colors each title by the question's id
 * and forwards taps to OnQuestionClickListener along with that question.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.data.model.heart.HeartQuestionInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeHeartAdapter extends DelegateAdapter.Adapter<HomeHeartAdapter.ViewHolder> {
    LayoutHelper layoutHelper;

    OnQuestionClickListener listener;

    Context context;
    /**
     * Created empty in the constructor and refilled in place by setQuestions.
     */
    List<HeartQuestionInfo> questions;
    public HomeHeartAdapter(LayoutHelper layoutHelper, OnQuestionClickListener listener) {
        this.layoutHelper = layoutHelper;
        this.listener = listener;
        this.questions = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HeartQuestionInfo info = questions.get(position);
        // Ids "1" to "8" each pick one of eight circle backgrounds; any other id keeps whatever
        // background the recycled view had. getId must be non-null for the string switch.
        switch (info.getId()) {
            case "1":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_apricot);
                break;
            case "2":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_greycian);
                break;
            case "3":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_greyblue);
                break;
            case "4":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_orange);
                break;
            case "5":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_light_green);
                break;
            case "6":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_colorful);
                break;
            case "7":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_purple);
                break;
            case "8":
                holder.mTvTitle.setBackgroundResource(R.drawable.full_circle_blue);
                break;
            default:
                break;
        }
        // A non-empty title is shown with one leading space; a null or empty title shows no text.
        holder.mTvTitle.setText(TextUtils.isEmpty(info.getTitle()) ? "" : " " + info.getTitle());
        // The listener captures the info bound to this view, so a tap reports that question; with
        // a null listener, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener == null) {
                    return;
                }
                listener.onQuestionClick(info);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with no root, so the row gets no layout params from a parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_heart_box, null);
        return new ViewHolder(view);
    }


    public void setQuestions(List<HeartQuestionInfo> datas) {
        // A null list is ignored and the current rows stay. An empty list clears every row.
        if(datas == null) {
            return;
        }
        questions.clear();
        questions.addAll(datas);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnQuestionClickListener {
        void onQuestionClick(HeartQuestionInfo info);
    }
}
