/*
 * Feeds a RecyclerView with article comments, each row showing the author, the content, like and
 * match counts, and a nested list of replies. A single list of KLCommentInfo items holds all
 * state; the public add, replace and update methods change it and then redraw. Each item's stored
 * view type decides whether it gets a full comment row or an empty row. Binding wires taps to the
 * ReplyListener, the pop menu callback or KnowledgeApi requests, whose Disposables go to the
 * inherited addDisposable. Likes change the row at once and roll back on failure, and deletes
 * reshape the list from the server's reply.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.Group;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.knowledge.api.KnowledgeApi;
import com.seldania.pi.image.RankIconMapper;
import com.seldania.pi.callback2.ActionCallback;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.feature.knowledge.bean.KLCommentInfo;
import com.seldania.pi.feature.knowledge.bean.KLSurplusRespInfo;
import com.seldania.pi.feature.knowledge.ui.adapter.KLSubReplyAdapter.ReplyListener;
import com.seldania.pi.feature.knowledge.ui.dialog.DeleteDialog;
import com.seldania.pi.feature.knowledge.ui.dialog.KLAllCommentDialog;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class KLArticleCommentAdapter extends LoadingAdapter {

    /**
     * Set in onCreateViewHolder from the parent view, not in the constructor, so it is only filled
     * once a first row has been created.
     */
    Context context;
    /**
     * The only backing store for the rows. View type 2 means a full comment row and any other
     * value an empty row.
     */
    private List<KLCommentInfo> comments = new ArrayList<>();

    /**
     * Handed to every full-row holder and used for match, reply and delete events.
     */
    ReplyListener replyListener;
    ProgressCallback popMenuListener;
    AppCompatActivity activity;

    public KLArticleCommentAdapter(AppCompatActivity activity, ReplyListener listener, ProgressCallback popMenuListener) {
        this.replyListener = listener;
        this.popMenuListener = popMenuListener;
        this.activity = activity;
    }

    /**
     * Marks the item as a full row, inserts it at the top and then strips placeholder items, so a
     * list that only held a placeholder ends up showing just the new comment.
     */
    public void prependComment(KLCommentInfo comment) {
        comment.setViewType(2);
        comments.add(0, comment);
        removeTempComments();
        notifyDataSetChanged();
    }

    /**
     * Placeholders are stripped before the search, so the returned index counts positions without
     * them. Only the first item with an equal id is replaced, and the method returns -1 when none
     * matches.
     */
    public int updateComment(KLCommentInfo comment) {
        comment.setViewType(2);
        removeTempComments();
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId().equals(comment.getId())) {
                comments.set(i, comment);
                notifyDataSetChanged();
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so items added through showSingleComment keep
        // whatever type they arrived with.
        return comments.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {

        // Empty rows have no fields to fill.
        if (h instanceof EmptyViewHolder) return;

        final KLCommentInfo comment = comments.get(position);
        if (comment == null) return;
        final ViewHolder holder = (ViewHolder) h;
        // Uses the context captured in onCreateViewHolder, which runs for a holder before that
        // holder is ever bound here.
        ImageLoadUtil.displayCircleImage(context, comment.getAvatar(), holder.mIvAvatar);

        holder.mTvName.setText(comment.getNickname());
        holder.mTvCommentContent.setText(comment.getContent());
        holder.mTvMatchNumber.setText(String.valueOf(comment.getMatch_number()));

        // Set on every bind whatever the status, passing the author's id and the comment id to
        // onAction.
        holder.mBtnMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyListener.onAction(comment.getUser_id(), comment.getId());
            }
        });

        // Holders are reused, so this branch clears the avatar, name and row listeners that an
        // earlier bind may have set. It also greys the content and hides the rank icon and the
        // group.
        if (comment.getStatus() == 0) {
            holder.mFirstLevelDelGroup.setVisibility(View.GONE);
            holder.mTvCommentContent.setTextColor(Color.parseColor("#8F8F8F"));
            holder.mIvCode.setVisibility(View.GONE);
            holder.mIvAvatar.setOnClickListener(null);
            holder.mTvName.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.mFirstLevelDelGroup.setVisibility(View.VISIBLE);
            holder.mTvCommentContent.setTextColor(Color.parseColor("#000000"));
            // The rank icon resource comes from RankIconMapper, based on the comment's master code
            // pattern.
            holder.mIvCode.setImageResource(RankIconMapper.getIconRes(comment.getMaster_code_pattern()));
            holder.mIvCode.setVisibility(View.VISIBLE);
            holder.mTvCommentTime.setText(comment.getTime_pattern());

            holder.mTvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replyListener.onReply(2, comment, null);
                }
            });

            // Status 1 shows the filled icon. The count text stays empty for zero or less, so a
            // comment with 0 likes shows no number.
            holder.mIvLikeIcon.setImageResource(comment.getApproval_status() == 1 ? R.drawable.ic_kl_comment_like_on : R.drawable.ic_kl_comment_like_off);
            holder.mTvLikeNumber.setText(comment.getApproval_number() > 0 ? String.valueOf(comment.getApproval_number()) : "");

            holder.mBtnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count and icon change before the request is sent, and a failed request
                    // puts them back. The status only flips between 1 and 2, so any other starting
                    // value becomes 1.
                    final int oldStatus = comment.getApproval_status();
                    // For example, status 1 with 5 likes becomes status 2 with 4 likes, and status
                    // 2 with 4 becomes status 1 with 5. If the request then fails, the saved
                    // values are restored.
                    final int oldNumber = comment.getApproval_number();
                    if (comment.getApproval_status() == 1) {
                        comment.setApproval_number(comment.getApproval_number() - 1);
                    } else {
                        comment.setApproval_number(comment.getApproval_number() + 1);
                    }
                    comment.setApproval_status(comment.getApproval_status() == 1 ? 2 : 1);
                    // Redraws this row at once. The request below sends the new status, not the
                    // old one.
                    notifyItemChanged(position);
                    KnowledgeApi.likeComment(comment.getId(), comment.getApproval_status(), new NObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription goes to the inherited addDisposable, alongside the
                            // adapter's other requests.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String s) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            comment.setApproval_status(oldStatus);
                            comment.setApproval_number(oldNumber);
                            notifyDataSetChanged();
                        }
                    });
                }
            });

            holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the avatar and the name open the same menu anchored on the avatar,
                    // passing the author's id and popMenuListener.
                    PopViewUtil.showPopMenu(context, comment.getUser_id(), R.layout.pop_menu_comment_avatar, holder.mIvAvatar, popMenuListener);
                }
            });

            holder.mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopViewUtil.showPopMenu(context, comment.getUser_id(), R.layout.pop_menu_comment_avatar, holder.mIvAvatar, popMenuListener);
                }
            });

            // only the author's own comments can be deleted
            holder.itemView.setOnClickListener(null);
            // The listener above is cleared first because a recycled holder may still carry one
            // from another author's comment. It is set again only when the author id equals the
            // signed-in user's uid.
            if (comment.getUser_id().equals(UserSession.getInstance().getSelf().getUid())) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks again at tap time because the signed-in user may differ from the
                        // one at bind time. A fast repeat tap or a missing listener also ends the
                        // handler before the dialog opens.
                        if (!comment.getUser_id().equals(UserSession.getInstance().getSelf().getUid())) return;
                        if (ClickUtil.isFastDoubleClick()) return;
                        if (replyListener == null) return;
                        final DeleteDialog dialog = new DeleteDialog();
                        dialog.setCallback(new ActionCallback() {
                            @Override
                            public void onRetry() {

                            }

                            @Override
                            public void onConfirm() {
                                // The loading view shown here is dismissed in each of onNext,
                                // onError and onComplete.
                                showLoading(activity);
                                KnowledgeApi.deleteComment(comment.getId(), new NObserver<KLSurplusRespInfo>() {
                                    @Override
                                    public void onNext(KLSurplusRespInfo info) {
                                        // Looks the comment up by object instead of using the
                                        // bound position, since the list may have changed while
                                        // the request ran.
                                        int index = comments.indexOf(comment);
                                        if (index < 0) {
                                            // the row is no longer in the list
                                        } else if (info == null || info.getComments() == null) {
                                            // No replacement came back, so the row is removed.
                                            comments.remove(index);
                                            notifyDataSetChanged();
                                        } else {
                                            // A returned comment with status 0 takes the old one's
                                            // place and is drawn greyed with no click handlers.
                                            // Any other status removes the row.
                                            if (info.getComments().getStatus() == 0) {
                                                comments.set(index, info.getComments());
                                                notifyDataSetChanged();
                                            } else {
                                                comments.remove(index);
                                                notifyDataSetChanged();
                                            }
                                        }
                                        // Runs on every success, even when the row was already
                                        // gone from the list.
                                        replyListener.onCommentsChanged();
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onComplete() {
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }
                                });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "_dlg_delete");
                    }
                });
            }
        }
        // Hidden by default on each bind, and shown again below only when the total is above
        // three.
        holder.mTvTotalReply.setVisibility(View.GONE);
        // The nested list is filled only when the comment carries a reply list and a positive
        // total. Otherwise the holder's own reply adapter is emptied and its listener removed,
        // because holders are reused across comments.
        if (comment.getComments() != null && comment.getTotal() > 0) {
            holder.replyAdapter.setParentComment(comment);
            holder.replyAdapter.setComments(comment.getComments());
            // Replies from the nested list are forwarded to the holder's listener. onAction from
            // nested rows is ignored.
            holder.replyAdapter.setReplyListener(new ReplyListener() {
                @Override
                public void onReply(int type, KLCommentInfo comment, KLCommentInfo replyTo) {
                    if (holder.replyListener != null) {
                        holder.replyListener.onReply(type, comment, replyTo);
                    }
                }

                @Override
                public void onAction(String uid, String commentId) {

                }

                @Override
                public void onCommentsChanged() {
                    // A nested reply was removed, so the total drops by one. For example, 5
                    // becomes 4 and the label reads 4. If 4 becomes 3, the label is hidden and
                    // the remaining replies stay. At 0 the nested list is cleared and hidden.
                    int total = comment.getTotal() - 1;
                    comment.setTotal(total);
                    if (total <= 0) {
                        holder.replyAdapter.clearComments();
                        holder.mSubReplyRecycler.setVisibility(View.GONE);
                    } else if (total <= 3) {
                        holder.mTvTotalReply.setVisibility(View.GONE);
                    } else {
                        // The label shows the new total, and only this branch passes the change on
                        // to the holder's listener.
                        holder.mTvTotalReply.setText("查看全部" + comment.getTotal() + "条回复>");
                        if (holder.replyListener != null) {
                            holder.replyListener.onCommentsChanged();
                        }
                    }
                }
            });

            holder.mSubReplyRecycler.setVisibility(View.VISIBLE);
            // For example, a total of 5 shows the label with 5, while a total of 3 leaves it
            // hidden. Tapping the label opens a dialog with all replies to this comment.
            if (comment.getTotal() > 3) {
                holder.mTvTotalReply.setVisibility(View.VISIBLE);
                holder.mTvTotalReply.setText("查看全部" + comment.getTotal() + "条回复>");
                holder.mTvTotalReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastDoubleClick()) return;
                        KLAllCommentDialog dialog = KLAllCommentDialog.newInstance(comment);
                        dialog.setCountChangedListener(new KLAllCommentDialog.CountChangedListener() {
                            @Override
                            public void onCountChanged(int newCount) {
                                // The dialog reports its new count. The count is stored on the
                                // comment and written into the label without redrawing the row.
                                comment.setTotal(newCount);
                                holder.mTvTotalReply.setText("查看全部" + comment.getTotal() + "条回复>");
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "_child_comment");
                    }
                });
            }
        } else {
            holder.replyAdapter.clearComments();
            holder.mSubReplyRecycler.setVisibility(View.GONE);
            holder.replyAdapter.setReplyListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here so that onBindViewHolder and the pop menus can use it later.
        context = parent.getContext();
        // Any view type other than 2 gets the empty layout. A full row also receives the activity
        // and replyListener for its nested adapter.
        if(viewType != 2)
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_kl_article_comment_empty, parent, false));
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_kl_article_comment, parent, false), activity, replyListener);
    }

    /**
     * Incoming items are marked as full rows before they are added, so removeTempComments only
     * drops placeholders already in the list.
     */
    public void appendComments(List<KLCommentInfo> items) {
        markViewTypes(items);
        comments.addAll(items);
        removeTempComments();
        notifyDataSetChanged();
    }

    /**
     * Same as appendComments, except the old items are discarded first.
     */
    public void replaceComments(List<KLCommentInfo> items) {
        markViewTypes(items);
        comments.clear();
        comments.addAll(items);
        removeTempComments();
        notifyDataSetChanged();
    }

    /**
     * Shows exactly one item and keeps its view type as it is, with no placeholder removal. An
     * item whose type is not 2 therefore renders as the empty row.
     */
    public void showSingleComment(final KLCommentInfo item) {
        comments.clear();
        comments.add(item);
        notifyDataSetChanged();
    }

    /**
     * Changes the caller's objects in place rather than copies.
     */
    private void markViewTypes(List<KLCommentInfo> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setViewType(2);
        }
    }

    // drops the placeholder items (view type 1)
    private void removeTempComments() {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getViewType() == 1) {
                comments.remove(i);
            }
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor. Each holder owns one
     * KLSubReplyAdapter for its whole life, and every bind either refills it or clears it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_code)
        ImageView mIvCode;
        @Bind(R.id.btn_match)
        ImageView mBtnMatch;
        @Bind(R.id.tv_math_number)
        TextView mTvMatchNumber;
        @Bind(R.id.tv_comment_content)
        TextView mTvCommentContent;
        @Bind(R.id.tv_time)
        TextView mTvCommentTime;
        @Bind(R.id.btn_reply)
        TextView mTvReply;
        @Bind(R.id.btn_like)
        LinearLayout mBtnLike;
        @Bind(R.id.tv_like_number_2)
        TextView mTvLikeNumber;
        @Bind(R.id.iv_like)
        ImageView mIvLikeIcon;
        @Bind(R.id.tv_total_reply)
        TextView mTvTotalReply;
        @Bind(R.id.sub_reply_recycler)
        AutoHeightRecyclerView mSubReplyRecycler;
        @Bind(R.id.first_level_del_group)
        Group mFirstLevelDelGroup;

        KLSubReplyAdapter replyAdapter;
        /**
         * The adapter-wide ReplyListener. The nested list's forwarding listener reads it from
         * here.
         */
        ReplyListener replyListener;

        public ViewHolder(View itemView, AppCompatActivity activity, ReplyListener replyListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.replyListener = replyListener;
            // The nested adapter is built once per holder and takes the activity.
            replyAdapter = new KLSubReplyAdapter(activity);
            // the nested reply list never scrolls on its own
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mSubReplyRecycler.setLayoutManager(linearLayoutManager);
            mSubReplyRecycler.setAdapter(replyAdapter);
        }
    }

    /**
     * Used for every row whose view type is not 2. It has no fields, so binding it does nothing.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
