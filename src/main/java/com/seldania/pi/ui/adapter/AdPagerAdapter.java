/*
 * Shows a pager of ad images and sends each click to a destination chosen from the ad's jump_to
 * code. instantiateItem builds a rounded, image-loaded view for the ad at the position, adds it to
 * the container and returns the view itself as the page key. isViewFromObject and destroyItem rely
 * on that key being the view. A click is dropped if it follows another too quickly. Otherwise the
 * code opens the mini report list, a browser page with the user id appended, a web view, or the
 * ad's own target after a login check. Each jump it starts logs one analytics event with the ad
 * name.
 */
package com.seldania.pi.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldania.pi.app.WorkLauncher;
import com.seldania.pi.analytics.AnalyticsHelper;
import com.seldania.pi.core.event.LoginRequestEvent;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.AdEntity;
import com.seldania.pi.service.AdJumpHelper;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.service.JumpType;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

import java.util.List;

public class AdPagerAdapter extends PagerAdapter {

    /**
     * Held exactly as passed in, so getCount follows whatever the caller later does to this list.
     */
    private List<AdEntity> adEntities;

    public AdPagerAdapter(List<AdEntity> adEntities) {
        this.adEntities = adEntities;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough
        // to match a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the view that instantiateItem added, so the cast holds and removing it
        // detaches that page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return adEntities.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final Context context = container.getContext();
        final AdEntity ad = adEntities.get(position);
        RoundedImageView imageView = new RoundedImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The 8dp radius is converted to pixels for the current screen density before it is
        // applied.
        imageView.setCornerRadius(ScreenUtil.dip2px(context, 8));

        ImageLoadUtil.displayOverlaysImage(context, ad.getUrl(), imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A click arriving too soon after the previous one returns here, so a double tap
                // cannot start two jumps.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // type stays -1 when jump_to matches no case, and the final block below keys off
                // that value; for example, jump_to "2002" gives type 1 and takes the mini report
                // list branch.
                int type = -1;
                String jumpTo = ad.getJump_to();
                switch (jumpTo) {
                    case "201":
                        type = 3;
                        break;
                    case "0":
                        type = 2;
                        break;
                    case "2001":
                        type = 0;
                        break;
                    case "2002":
                        type = 1;
                        break;
                    case "202":
                        type = 4;
                        break;
                    default:
                        break;
                }
                // Types 0 and 1 always open the mini report list, whatever the ad's link holds.
                if (type == 0 || type == 1) {
                    AdJumpHelper.jumpWithSource(JumpType.JUMP_TO_MINI_REPORT_LIST, context, ad, "web_from_popup_ad");
                    trackAdClick(ad.getName());
                } else if ((type == 2 || type == 3 || type == 4) && !TextUtils.isEmpty(ad.getLink()) && ad.getLink().indexOf("recruit.html") != -1) {
                    // A logged-out user is sent to login and a LoginRequestEvent is posted; no
                    // jump starts and no click is tracked.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(container.getContext());
                        EventBusHelper.post(new LoginRequestEvent());
                    } else {
                        String uid = UserSession.getInstance().getSelf().getUid();
                        // For example, a link L and uid 42 give the URL L?user_id=42, opened in
                        // the browser with the ad's link name as its title.
                        String params = "?user_id=" + uid;
                        String link = ad.getLink() + params;
                        BrowserActivity.launch(context, link, ad.getLink_name());
                        trackAdClick(ad.getName());
                    }
                } else if (type != -1) {
                    AdJumpHelper.jumpWithSource(JumpType.WEBVIEW, context, ad, "web_from_popup_ad");
                    trackAdClick(ad.getName());
                }
                // Runs only when jump_to matched none of the values above, so such a click goes
                // through this login check and jumpByAdTarget.
                if (type != -1) {
                    return;
                }
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(container.getContext());
                    EventBusHelper.post(new LoginRequestEvent());
                } else {
                    WorkLauncher.jumpByAdTarget(context, ad);
                    trackAdClick(ad.getName());
                }
            }
        });

        // The page must be in the container before it is returned, or the pager would have a key
        // with no attached view.
        container.addView(imageView);
        return imageView;
    }

    /**
     * Wraps the ad name in a one-entry map under "ad_name" and logs it as the popup ad click
     * event; it is called only after a jump has been started.
     */
    private void trackAdClick(String adName) {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("ad_name", adName);
        AnalyticsHelper.trackEventWithParams("popup_window_ad_click", param);
    }
}
