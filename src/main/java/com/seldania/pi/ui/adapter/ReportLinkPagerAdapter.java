/*
 * Shows report links as swipeable cards, each filled with an image, a name and a copy text, and
 * passes card taps to a ReportCallback. setReportLinks replaces the contents of an internal list.
 * instantiateItem inflates one card per position, adds it to the container and returns the card
 * itself as the page key. isViewFromObject compares against that key, and destroyItem removes it.
 */
package com.seldania.pi.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportLinkPagerAdapter extends PagerAdapter {

    /**
     * Substituted for every "#nickName#" placeholder in a card's copy text.
     */
    private String nickName = "";
    private List<ReportLinkEntity> reportLinks = new ArrayList<>();
    ReportCallback clickListener;

    public ReportLinkPagerAdapter(boolean isMale, ReportCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The caller's items are copied into the adapter's own list, so later edits to the caller's
     * list don't reach the pager.
     */
    public void setReportLinks(List<ReportLinkEntity> reportLinks) {
        this.reportLinks.clear();
        this.reportLinks.addAll(reportLinks);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem always returns the inflated RelativeLayout as the
        // page object.
        container.removeView((RelativeLayout)object);
    }

    @Override
    public int getCount() {
        return reportLinks.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ReportLinkEntity entity = reportLinks.get(position);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.view_rectangle_card_small, null);
        ImageView ivCardView = (ImageView) view.findViewById(R.id.card_image);
        TextView tvName = (TextView) view.findViewById(R.id.tv_card_name);
        TextView tvDescription = (TextView) view.findViewById(R.id.tv_card_description);

        ImageLoadUtil.displayCommonRectImage(container.getContext(), entity.getReport_img_url(), ivCardView);
        tvName.setText(entity.getReport_name());
        // A null copy text would throw NullPointerException here, before the card is added to the
        // container.
        tvDescription.setText(entity.getReport_copywriting().replace("#nickName#", nickName));
        container.addView(view);
        // The listener captures this position's entity, so a tap reports the link shown on that
        // card.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The VdsAgent SDK records the click first; with a null callback a tap does
                // nothing more.
                VdsAgent.onClick(this, view);
                if (clickListener!=null)
                clickListener.onLinkReported(entity);
            }
        });
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the card view itself, so identity comparison is enough.
        return view == object;
    }
}
