/*
 * Renders one QBookInfo per history row for the multi-type adapter. onCreateViewHolder inflates
 * the row and keeps its context, and onBindViewHolder fills question, answer and time, opens
 * CreateQBookActivity from the check button, and installs an ItemLongClickListener. That
 * listener's dialogs read fragmentManager and callback from this holder, so a confirmed delete
 * reaches whoever supplied the FriendCallback.
 */
package com.seldania.pi.feature.qbook;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.adapter.mutil.ItemViewHolder;
import com.seldania.pi.R;
import com.seldania.pi.callback2.FriendCallback;
import com.seldania.pi.data.model.qbook.QBookInfo;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.DateUtil;

import java.lang.ref.WeakReference;

public class QBookHistoryItemHolder extends ItemViewHolder<QBookInfo, QBookHistoryItemHolder.InnerViewHolder> {
    /**
     * Read by the long-press dialogs when showing themselves.
     */
    FragmentManager fragmentManager;
    /**
     * Invoked with the row id once deletion is confirmed.
     */
    FriendCallback callback;
    /**
     * Set on each onCreateViewHolder, so it holds the last inflated row's context.
     */
    Context context;

    public QBookHistoryItemHolder(Activity activity, FragmentManager fragmentManager, FriendCallback callback) {
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        WeakReference<FragmentManager> fragmentRef = new WeakReference<>(fragmentManager);
        // Only the fragment manager is kept; the activity is not stored.
        this.fragmentManager = fragmentRef.get();
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position, final QBookInfo info) {
        //长按
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, info));
        //问题
        holder.mTvQBookQuestion.setText(info.getQuestion());
        //答案，处理换行\\r\\n
        String fixedText = info.getAnswer().replaceAll("\\\\r\\\\n", "<br>");
        holder.mTvQBookAnswer.setText(Html.fromHtml(fixedText));
        // DateUtil.formatDate is given the pattern with seconds and the one without, and the
        // result gets a fixed suffix.
        String formattedTime = DateUtil.formatDate(info.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        holder.mTvQBookTime.setText(formattedTime + "提问");
        //查看按钮
        holder.mBtnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Fast repeated taps are ignored, so only one CreateQBookActivity starts for them.
                if (ClickUtil.isFastDoubleClick()) return;
                CreateQBookActivity.startWithRecordId(context, info.getId());
            }
        });
    }

    @Override
    public InnerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.qbook_list_item, parent, false);
        context = view.getContext();
        return new InnerViewHolder(view);
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.mTvQBookQuestion)
        TextView mTvQBookQuestion;
        @Bind(R.id.mTvQBookAnswer)
        TextView mTvQBookAnswer;
        @Bind(R.id.mTvQBookTime)
        TextView mTvQBookTime;
        @Bind(R.id.mBtnCheck)
        TextView mBtnCheck;
        @Bind(R.id.mItemLayout)
        ConstraintLayout mItemLayout;

        public InnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
