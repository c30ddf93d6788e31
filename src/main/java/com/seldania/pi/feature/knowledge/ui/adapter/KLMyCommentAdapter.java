/*
 * Lists KLCommentInfo entries, each with its comment text, article title and time, and opens the
 * article with that comment's refer_id when a row is tapped. Entries arrive through appendComments
 * or replaceComments, and both redraw every row. onCreateViewHolder inflates item_kl_my_comment
 * and stores the parent's Context, which the tap handler needs.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.ui.activity.KLArticleActivity;

import java.util.ArrayList;
import java.util.List;

public class KLMyCommentAdapter extends LoadingAdapter {

    private List<KLCommentInfo> comments = new ArrayList<>();


    /**
     * Appends without checking for duplicates. A null argument throws from addAll.
     */
    public void appendComments(List<KLCommentInfo> comments){
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Clearing first means an empty argument empties the view.
     */
    public void replaceComments(List<KLCommentInfo> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        final KLCommentInfo comment = comments.get(position);

        // Type 1 shows the content as plain text. Any other type builds HTML from the reply
        // pattern, a blue @nickname and the content. For example, pattern "R", nickname "nick" and
        // content "hi" display as "R@nick hi" with "@nick" in blue.
        if(comment.getType() == 1){
            viewHolder.mTvComment.setText(comment.getContent());
        }else{
            // Nickname and content are HTML-escaped so their markup shows as text, e.g. "a<b"
            // becomes "a&lt;b". String.valueOf turns null into "null" instead of throwing. The
            // pattern is inserted as given.
            String html = comment.getReplay_pattern()
                    + "<font color='#648AFF'>@"+TextUtils.htmlEncode(String.valueOf(comment.getReplay_nickname()))+"</font> "
                    + TextUtils.htmlEncode(String.valueOf(comment.getContent()));
            // Html.fromHtml turns the font tag into a colour span and turns the escaped entities
            // back into the literal characters.
            viewHolder.mTvComment.setText(Html.fromHtml(html));
        }
        viewHolder.mTvArticleTitle.setText(comment.getTitle());
        viewHolder.mTvTime.setText(comment.getTime_pattern());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the article by article_id and passes refer_id along with it, using the
                // Context stored in onCreateViewHolder.
                KLArticleActivity.startArticleWithComment(context,comment.getArticle_id(),comment.getRefer_id());
            }

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_kl_my_comment,parent,false);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_comment)
        TextView mTvComment;
        @Bind(R.id.tv_article_title)
        TextView mTvArticleTitle;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    Context context;

    public void setActionListener(CommentActionListener listener){

    }

    public interface CommentActionListener{

    }

}
