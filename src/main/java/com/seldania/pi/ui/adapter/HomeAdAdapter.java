/*
 * Shows a single ad-banner slot inside a vlayout DelegateAdapter, laid out by the LayoutHelper
 * given at construction. setData sets the ad and redraws. Binding collapses the slot when there is
 * no ad or its status is 0. Otherwise it loads the image and handles clicks: users who are not
 * logged in are sent to login, and logged-in users have the link opened in BrowserActivity.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.data.model.HomeAdEntity;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class HomeAdAdapter extends DelegateAdapter.Adapter<HomeAdAdapter.ViewHolder> {
    LayoutHelper layoutHelper;
    HomeAdEntity adEntity;
    Context context;
    View adView;

    public HomeAdAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // A null ad or a status of 0 hides the slot and sets its height to 0, so it takes no space
        // in the page.
        if (adEntity == null || adEntity.getStatus() == 0) {
            holder.itemView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.itemView, View.GONE);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)
                    holder.itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = 0;
                holder.itemView.setLayoutParams(layoutParams);
            }
        } else {
            // Fresh MATCH_PARENT/WRAP_CONTENT params undo a height of 0 left from an earlier
            // hidden bind.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.itemView, View.VISIBLE);
            ImageLoadUtil.displayStoreBannerImage(context, adEntity.getImg(),
                    holder.mIvBottomAd);
            holder.mIvBottomAd.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Clicking while not logged in opens the login screen instead of the link.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(context);
                    } else {
                        // An empty or null link makes a logged-in click do nothing.
                        if (!TextUtils.isEmpty(adEntity.getLink())) {
                            // The user's id and token go only to a link on the app's own host.
                            String userInfo = "";
                            if (ApiUrls.UrlUtil.isAppHost(adEntity.getLink().trim())) {
                                // For example, with uid 42 and token abc, a link ending "/page"
                                // opens as "/page?seldania_id=42&Token=abc".
                                userInfo = "?seldania_id="
                                        + UserSession.getInstance().getSelf().getUid()
                                        + "&Token="
                                        + UserSession.getInstance().getToken().getToken();
                            }
                            // The link is trimmed both for the host check and for the URL that is
                            // opened.
                            BrowserActivity.launch(context, adEntity.getLink().trim() + userInfo,
                                    adEntity.getTitle());
                        }
                    }

                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Stored for image loading and for the click handlers, which start activities with it.
        context = parent.getContext();
        // Inflated with no parent. adView keeps only the last view created.
        adView = LayoutInflater.from(context).inflate(R.layout.item_home_bottom_ad,
                null);
        return new ViewHolder(adView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_bottom_ad)
        ImageView mIvBottomAd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the ad, which may be null. A redraw then shows or collapses the slot.
     */
    public void setData(HomeAdEntity adEntity) {
        this.adEntity = adEntity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
