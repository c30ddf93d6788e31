/*
 * Shows mail entries as RecyclerView rows in one of two layouts: received mail when tabType is 0,
 * and sent mail for any other value. onCreateViewHolder inflates a row and stores the Context that
 * binding later uses. onBindViewHolder fills the holder's views from a MailEntity and attaches its
 * click handlers. Tapping an unselected row makes it the selected row and tells the listener.
 * Tapping the selected row posts a MailClickEvent, and long-pressing it turns on edit mode, which
 * shows a close button that calls the listener. editMode and selectedPosition are shared by every
 * row, so changes to editMode call notifyDataSetChanged to redraw them all.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.event.MailClickEvent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.MailEntity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.util.DateUtils;
import com.seldania.pi.util.MyUtils;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ChooseMailAdapter extends RecyclerView.Adapter {
    /**
     * Set from the parent in onCreateViewHolder and used during binding for image loading,
     * drawables, toasts and dp conversion.
     */
    private Context context;
    /**
     * A null list is treated as empty by getItemCount.
     */
    private List<MailEntity> mailList;
    /**
     * Optional; every call site checks it for null first.
     */
    public OnMailActionListener listener;
    /**
     * Shared across all rows: while true, every bound row shows its close button, and the next tap
     * on any row only turns it off.
     */
    boolean editMode;
    /**
     * Parses the receive_time and send_time strings; on a ParseException the target text view
     * keeps whatever it showed before.
     */
    SimpleDateFormat dateFormat;
    /**
     * Adapter position of the selected row; it is compared with getAdapterPosition when a tap,
     * long press or close happens.
     */
    private int selectedPosition;
    private int tabType;

    /**
     * Only stores the value and does not rebind rows; callers refresh the rows themselves if the
     * look must change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_choose_mail_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MailEntity mailEntity = mailList.get(position);
        // A null entry returns before any reset, so a recycled row keeps its previous content.
        if (null == mailEntity) {
            return;
        }
        final ViewHolder vh = (ViewHolder) holder;
        // Rows are recycled, so these views are reset before the branches below decide what to
        // show.
        vh.tvTopPoint.setVisibility(View.INVISIBLE);
        vh.tvTime1.setVisibility(View.INVISIBLE);
        vh.rlTopClose.setVisibility(View.INVISIBLE);

        if (tabType == 0) {//receive mail
            vh.tvTime.setVisibility(View.INVISIBLE);
            vh.tvTime1.setVisibility(View.VISIBLE);
            vh.tvTitle.setText(mailEntity.getSend_nickname());
        } else {
            //send mail
            vh.tvTime.setVisibility(View.VISIBLE);
            vh.tvTime1.setVisibility(View.INVISIBLE);
        }
        // The unread dot appears only for received mail whose status is 0.
        if (0 == mailEntity.getStatus() && tabType == 0) {
            vh.tvTopPoint.setVisibility(View.VISIBLE);
        } else {
            vh.tvTopPoint.setVisibility(View.INVISIBLE);
        }
        // For example, match_value 87 gives "合拍度87%"; sent mail of type 1 shows an empty
        // description.
        vh.tvDesc.setText((1 == tabType && 1 == mailEntity.getType()) ? "" : "合拍度" + mailEntity.getMatch_value() + "%");
        if (tabType == 0) {
            vh.tvTitle.setText(mailEntity.getSend_nickname());
            ImageLoadUtil.displayCircleImage(context, mailEntity.getSend_avatar(), vh.ivAvatar);
            // The distance value is followed by "km", so 3 becomes "3km".
            vh.tvDistance.setText(mailEntity.getDistance() + "km");
            try {
                vh.tvTime1.setText(DateUtils.formatTime(dateFormat.parse(mailEntity.getReceive_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // send_sex 1 picks the male icon; any other value picks the female icon.
            vh.ivSex.setImageDrawable(context.getResources().getDrawable(1 == mailEntity.getSend_sex() ? R.drawable.icon_mail_sex_m : R.drawable.icon_mail_sex_f));

            // Any type other than 1 shows the paired avatars, with the sender on the left and the
            // receiver on the right; type 1 shows the single sender avatar.
            if (1 != mailEntity.getType()) {//合拍信
                vh.flAvatar.setVisibility(View.INVISIBLE);
                vh.rlMultiAvatar.setVisibility(View.VISIBLE);
                ImageLoadUtil.displayMailAvatar(context, mailEntity.getReceive_avatar(), vh.ivAvatarRight);
                ImageLoadUtil.displayMailAvatar(context, mailEntity.getSend_avatar(), vh.ivAvatarLeft);
            } else {
                ImageLoadUtil.displayMailAvatar(context, mailEntity.getSend_avatar(), vh.ivAvatar);
                vh.rlMultiAvatar.setVisibility(View.GONE);
                vh.flAvatar.setVisibility(View.VISIBLE);
            }
        } else {
            // The title is set only when a user is logged in with a non-null self; otherwise it
            // keeps the text from the row's last use.
            if (UserSession.getInstance().isLoggedIn() && null != UserSession.getInstance().getSelf()) {
                vh.tvTitle.setText(1 == mailEntity.getType() ? UserSession.getInstance().getSelf().getNickname() : mailEntity.getReceive_nickname());
            }
            vh.tvTime.setVisibility(1 == mailEntity.getType() ? View.GONE : View.VISIBLE);
            try {
                // On the sent tab the distance view shows the formatted send time instead of a
                // distance.
                vh.tvDistance.setText(DateUtils.formatTime(dateFormat.parse(mailEntity.getSend_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (1 == mailEntity.getType()) {
                vh.ivSex.setVisibility(View.GONE);
            } else {
                vh.ivSex.setVisibility(View.VISIBLE);
                // On the sent tab the icon follows the receiver's sex rather than the sender's.
                vh.ivSex.setImageDrawable(context.getResources().getDrawable(1 == mailEntity.getReceive_sex() ? R.drawable.icon_mail_sex_m : R.drawable.icon_mail_sex_f));
            }
            if (1 != mailEntity.getType()) {//合拍信
                vh.rlMultiAvatar.setVisibility(View.VISIBLE);
                vh.flAvatar.setVisibility(View.INVISIBLE);
                ImageLoadUtil.displayMailAvatar(context, mailEntity.getSend_avatar(), vh.ivAvatarLeft);
                ImageLoadUtil.displayMailAvatar(context, mailEntity.getReceive_avatar(), vh.ivAvatarRight);
            } else {
                ImageLoadUtil.displayMailAvatar(context, mailEntity.getSend_avatar(), vh.ivAvatar);
                vh.rlMultiAvatar.setVisibility(View.GONE);
                vh.flAvatar.setVisibility(View.VISIBLE);
            }
        }

        if (editMode) {
            vh.rlTopClose.setVisibility(View.VISIBLE);
        } else {
            vh.rlTopClose.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on every bind; it captures this holder and this row's entry.
        vh.rlMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps that arrive too quickly are ignored.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // While in edit mode, a tap only leaves edit mode and rebinds all rows to hide the
                // close buttons.
                if (editMode) {
                    editMode = false;
                    notifyDataSetChanged();
                    return;
                }
                // getAdapterPosition gives the row's current position. For example, with row 2
                // selected, a tap on row 5 selects 5 and calls onItemSelected(5); a second tap on
                // row 5 posts the MailClickEvent.
                if (vh.getAdapterPosition() != selectedPosition) {
                    setSelectedPosition(vh.getAdapterPosition());
                    if (listener != null) {
                        listener.onItemSelected(selectedPosition);
                    }
                } else {
                    EventBusHelper.post(new MailClickEvent(tabType, mailEntity));
                }
            }
        });
        vh.rlMainLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves a long press on an unselected row unconsumed, so only the
                // selected row can enter edit mode.
                if (vh.getAdapterPosition() != selectedPosition) {
                    return false;
                }
                editMode = true;
                notifyDataSetChanged();
                MyUtils.vibrator(App.getInstance());
                return true;
            }
        });

        vh.rlTopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The check reads the entry at selectedPosition, not the tapped row; when the flag
                // is set and status is 0, a toast is shown and nothing closes.
                if (mailList.get(selectedPosition).isXiaoxuan() && 0 == mailList.get(selectedPosition).getStatus()) {
                    ToastUtil.show(context, "先打开看看吧");
                    return;
                }
                if (null != listener) {
                    // The close callback fires only from the selected row; onCloseClick has no
                    // argument, so the receiver uses the selected position.
                    if (vh.getAdapterPosition() == selectedPosition) {
                        listener.onCloseClick();
                    }
                }
            }
        });
        // The expired badge appears only on the received tab when expire_status is 1.
        vh.ivOverdue.setVisibility(tabType == 0 && 1 == mailEntity.getExpire_status() ? View.VISIBLE : View.GONE);
        // TextUtils.isEmpty also treats null as empty, which hides the label.
        vh.tvLabel.setVisibility(TextUtils.isEmpty(mailEntity.getSpecify_label()) ? View.GONE : View.VISIBLE);
        vh.tvLabel.setText(mailEntity.getSpecify_label());
        // The label rotates 45 degrees about a pivot on its left edge, 20dp down, converted to
        // pixels for this screen.
        vh.tvLabel.setPivotX(0);
        vh.tvLabel.setPivotY(ScreenUtil.dip2px(context, 20));
        vh.tvLabel.setRotation(45);
    }

    @Override
    public int getItemCount() {
        return mailList == null ? 0 : mailList.size();
    }

    /**
     * The fields are package-private so the binder can assign them; the constructor fills them
     * all.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.fl_avatar)
        FrameLayout flAvatar;
        @Bind(R.id.rl_multi_avatar)
        RelativeLayout rlMultiAvatar;
        @Bind(R.id.iv_avatar_right)
        ImageView ivAvatarRight;
        @Bind(R.id.iv_avatar_left)
        ImageView ivAvatarLeft;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_sex)
        ImageView ivSex;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_top_point)
        TextView tvTopPoint;
        @Bind(R.id.rl_close_top)
        RelativeLayout rlTopClose;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.tv_time1)
        TextView tvTime1;
        @Bind(R.id.iv_overdue)
        ImageView ivOverdue;
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.rl_mail_layout)
        RelativeLayout rlMainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * onItemSelected receives the newly selected position, and onCloseClick is called only after a
     * tap on the selected row's close button.
     */
    public interface OnMailActionListener {

        void onItemSelected(int position);

        void onCloseClick();
    }
}
