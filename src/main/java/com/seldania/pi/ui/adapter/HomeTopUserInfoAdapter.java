package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ProgressCallback;
import com.seldania.pi.callback2.SelectCallback;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.SelfEntity;
import com.seldania.pi.feature.messageCenter.activity.NoticeCenterActivity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.util.PopViewUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ScreenUtil;

/**
 * The home page's top row: the user's (or the guest's) avatar and nickname, and the entry to the
 * message centre with the number of unread notices. For a logged-in user the avatar opens the
 * quick menu of own reports (its choice goes to the ProgressCallback); the message centre needs
 * a login, so a guest is sent to log in (SelectCallback.onLoginRequired).
 */
public class HomeTopUserInfoAdapter extends DelegateAdapter.Adapter<HomeTopUserInfoAdapter.ViewHolder> {

    private final LayoutHelper layoutHelper;
    private final SelectCallback loginCallback;
    private final ProgressCallback menuCallback;
    private int unreadCount;

    public HomeTopUserInfoAdapter(LayoutHelper layoutHelper, SelectCallback loginCallback, ProgressCallback menuCallback) {
        this.layoutHelper = layoutHelper;
        this.loginCallback = loginCallback;
        this.menuCallback = menuCallback;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final UserSession session = UserSession.getInstance();
        String nickname = null;
        String avatar = null;
        if (session.isLoggedIn() && session.getSelf() != null) {
            SelfEntity self = session.getSelf();
            nickname = self.getNickname();
            avatar = self.getAvatar();
        } else if (session.getGuest() != null) {
            GuestEntity guest = session.getGuest();
            nickname = guest.getNickname();
            avatar = guest.getAvatar();
        }
        holder.name.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(avatar), holder.avatar);
        }
        holder.message.setText(unreadCount > 0 ? "消息 " + unreadCount : "消息");
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!session.isLoggedIn()) {
                    loginCallback.onLoginRequired();
                    return;
                }
                PopViewUtil.showPopMenu(context, session.getSelf().getUid(), R.layout.user_avatar_badge, holder.avatar, menuCallback);
            }
        });
        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!session.isLoggedIn()) {
                    loginCallback.onLoginRequired();
                    return;
                }
                NoticeCenterActivity.start(context);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView avatar;
        final TextView name;
        final TextView message;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = ScreenUtil.dip2px(context, 14);
            row.setPadding(padding, padding, padding, padding / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int size = ScreenUtil.dip2px(context, 40);
            avatar = new ImageView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(16);
            name.setSingleLine(true);
            name.setPadding(padding / 2, 0, padding / 2, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            message = new TextView(context);
            message.setTextColor(Color.parseColor("#9D61FB"));
            message.setTextSize(14);
            row.addView(message);
        }
    }
}
