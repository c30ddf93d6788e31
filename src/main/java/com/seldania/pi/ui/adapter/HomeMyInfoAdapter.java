/*
 * Shows the current user's profile card as a single-row section of a DelegateAdapter list. In
 * onBindViewHolder, tapping the container opens DecodeActivity, after first passing a title string
 * to the HomeActionCallback if one is set. The row's name, gender icon and avatar come from either
 * the guest record or the logged-in self record held by UserSession, and the brief report's label
 * fills the last text view. The click handler and image loading reuse the Context captured in
 * onCreateViewHolder, so binding must follow creation, which RecyclerView already ensures.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.R;
import com.seldania.pi.callback.HomeActionCallback;
import com.seldania.pi.app.App;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.GuestEntity;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.ui.activity.report.DecodeActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class HomeMyInfoAdapter extends DelegateAdapter.Adapter<HomeMyInfoAdapter.ViewHolder> {

    Context context;
    /**
     * Holds the last inflated row; each later onCreateViewHolder replaces it.
     */
    View rootView;
    LayoutHelper layoutHelper;
    HomeActionCallback actionListener;
    HomeDataEntity.BriefReport briefReport;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        rootView = LayoutInflater.from(context).inflate(R.layout.item_home_my_info,null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mRlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (actionListener != null){
                    actionListener.onAction(App.getInstance().getString(R.string.header_title_24));
                }
                DecodeActivity.start(context);
            }
        });
        // Logged-out users see the guest profile; with no guest record, the name, icon and avatar
        // keep whatever they showed before.
        if (!UserSession.getInstance().isLoggedIn()){
            final GuestEntity guestEntity = UserSession.getInstance().getGuest();
            if (guestEntity != null){
                // An empty or null nickname becomes "". Names over 16 characters keep their first
                // 16 plus an ellipsis, so a 20-character name shows 16 characters followed by
                // "...".
                String compareName = TextUtils.isEmpty(guestEntity.getNickname()) ? "" : guestEntity.getNickname();
                if (compareName.length() > 16){
                    compareName = compareName.substring(0, 16) + "...";
                }
                holder.mTvName.setText(compareName);
                setGenderIcon(guestEntity.getSex(), holder.mTvName);
                ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(guestEntity.getAvatar()),holder.mIvAvatar);
            }
        }else{
            // Applies the same truncation as the guest path, with the nickname, sex and avatar
            // taken from the self record.
            String nickname = UserSession.getInstance().getSelf().getNickname();
            if (TextUtils.isEmpty(nickname)){
                nickname = "";
            }
            if (nickname.length() > 16){
                nickname = nickname.substring(0, 16) + "...";
            }
            holder.mTvName.setText(nickname);
            setGenderIcon(UserSession.getInstance().getSelf().getSex(),holder.mTvName);
            ImageLoadUtil.displayCircleImage(context, ApiUrls.UrlUtil.ensureHttpPrefix(UserSession.getInstance().getSelf().getAvatar()),holder.mIvAvatar);
        }
        // With no brief report, the label view keeps its previous text.
        if (briefReport != null){
            holder.mTvMasterCodeDes.setText(briefReport.label);
        }
    }

    private void setGenderIcon(int sex, TextView textView){
        // Only sex value 2 picks the female icon; any other value, including 0, shows the male
        // icon.
        int resID = sex != 2 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female;
        Drawable icon = App.getInstance().getResources().getDrawable(resID);
        // Bounds must be set because setCompoundDrawables draws each drawable at its current
        // bounds. Here the icon is sized to its minimum width and height and placed to the right
        // of the text.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        textView.setCompoundDrawables(null, null, icon, null);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        RoundedImageView mIvAvatar;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_master_code)
        TextView mTvMasterCodeDes;
        @Bind(R.id.rl_container)
        RelativeLayout mRlContainer;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
