/*
 * Shows tarot questions as rows, each with a cover image and a question name. Tapping a row
 * records an analytics event with the question's name and opens TarotReadingActivity for that
 * question with mode 1. questions must be set before the list is drawn, and context comes from
 * each inflated row. For a logged-in user, binding the rows with ids tarot004 or tarot007 writes a
 * new cover URL into the question object itself, not only into the row.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.data.model.tarot.TarotQuestionDivination;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;

import java.util.List;

public class TarotQuestionAdapter extends RecyclerView.Adapter<TarotQuestionAdapter.ViewHolder> {
    Context context;
    List<TarotQuestionDivination> questions;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tarot_question, parent, false);
        context = view.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TarotQuestionDivination question = questions.get(position);
        // Two questions get a different cover image in this state
        if (UserSession.getInstance().isLoggedIn()) {
            // Any other id keeps the URL it came with.
            if (question.getId().equals("tarot004")) {
                question.setReport_img_url("http://img.tarot-app.example/FjtL9J_wSXeIeUFNFP0RXfD4WmWg");
            } else if (question.getId().equals("tarot007")) {
                question.setReport_img_url("http://img.tarot-app.example/FvHoCLOn6hrlan4w4aM9bzCXGGFK");
            }
        }
        // Loads whichever URL the question now holds, including one swapped in above.
        ImageLoadUtil.displayCommonRectImage(context, question.getReport_img_url(), holder.mIvBg);
        holder.mTvQuestion.setText(question.getReport_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Returns early when ClickUtil reports a fast double click, before any tracking or
                // launch.
                if (ClickUtil.isFastDoubleClick()) return;
                // The event carries one parameter, report_name, under the event name
                // tarot_list_question_click.
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("report_name", question.getReport_name());
                AnalyticsHelper.trackEventWithParams("tarot_list_question_click", map);
                TarotReadingActivity.launch(context, question, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_bg)
        ImageView mIvBg;
        @Bind(R.id.tv_question)
        TextView mTvQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
