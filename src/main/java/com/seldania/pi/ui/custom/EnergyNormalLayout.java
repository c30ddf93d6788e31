/*
 * Shows one EnergyEntity as a card: a background image with four titles, an energy number, a
 * keyword, up to four remark lines and an anchor line. Every constructor ends in initViews, which
 * inflates item_energy_normal into this FrameLayout and binds its child views to the fields.
 * setData starts the background image load and fills the text only in that load's success
 * callback. The text therefore appears together with the image and stays unset when the load
 * fails.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls.UrlUtil;
import com.seldania.pi.data.model.EnergyEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class EnergyNormalLayout extends FrameLayout {
    @Bind(R.id.iv_background)
    ImageView mIvBackground;
    @Bind(R.id.tv_title_1)
    TextView mTvTitle1;
    @Bind(R.id.tv_title_2)
    TextView mTvTitle2;
    @Bind(R.id.tv_title_3)
    TextView mTvTitle3;
    @Bind(R.id.tv_title_4)
    TextView mTvTitle4;
    @Bind(R.id.ev_energy_num)
    TextView mEvEnergyNum;
    @Bind(R.id.tv_energy_action)
    TextView mTvEnergyAction;
    @Bind(R.id.tv_remark_1)
    TextView mTvRemark1;
    @Bind(R.id.tv_remark_2)
    TextView mTvRemark2;
    @Bind(R.id.tv_remark_3)
    TextView mTvRemark3;
    @Bind(R.id.tv_remark_4)
    TextView mTvRemark4;
    @Bind(R.id.tv_anchor)
    TextView mTvAnchor;
    @Bind(R.id.tv_energy_num_title)
    TextView mTvEnergyNumTitle;

    public EnergyNormalLayout(@NonNull Context context) {
        this(context, null);
    }

    public EnergyNormalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors reach this one with null attrs and a zero defStyleAttr, so
     * inflation and binding happen once per instance whichever constructor is used.
     */
    public EnergyNormalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns
        // this. ButterKnife then binds this instance's fields from its own children.
        ButterKnife.bind(FrameLayout.inflate(context, R.layout.item_energy_normal, this));
    }

    /**
     * entity is read inside the callback when the image arrives, so changes made to it before then
     * do show. A null create_time or famous_remark throws there, not in this call.
     */
    public void setData(final EnergyEntity entity) {
        ImageLoadUtil.displayEnergyRectImage(getContext(), UrlUtil.ensureHttpPrefix(entity.url), mIvBackground, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure in its usual way; none of the text
                // views are filled.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                mTvTitle1.setText(entity.month);
                mTvTitle2.setText(entity.period);
                // Each hyphen becomes a dot, so "12-05" shows as "12.05". replaceAll takes a
                // regex, but a lone hyphen matches only itself.
                mTvTitle3.setText(entity.create_time.replaceAll("-", "."));
                mTvTitle4.setText(entity.weeks);
                mEvEnergyNum.setText(String.valueOf(entity.energy_number));
                mTvEnergyAction.setText(entity.keyword);
                mTvEnergyNumTitle.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTvEnergyNumTitle, VISIBLE);
                // remark lines come before '#', the anchor after it
                String[] contents = entity.famous_remark.split("#");
                // Only CRLF separates lines: "A\r\nB#C" gives remarks "A" and "B" and anchor "C",
                // while a bare "\n" stays inside one remark. An empty famous_remark still yields
                // one empty line, so mTvRemark1 turns visible with no text.
                String[] underLines = contents[0].split("\r\n");
                // Lines past the fourth are dropped. Remark views beyond the line count are never
                // hidden here, so they keep the visibility and text they already had, including
                // text from an earlier setData.
                for (int i = 0; i < underLines.length; i++) {
                    if (i == 0) {
                        mTvRemark1.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(mTvRemark1, VISIBLE);
                        mTvRemark1.setText(underLines[i]);
                    } else if (i == 1) {
                        mTvRemark2.setText(underLines[i]);
                        mTvRemark2.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(mTvRemark2, VISIBLE);
                    } else if (i == 2) {
                        mTvRemark3.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(mTvRemark3, VISIBLE);
                        mTvRemark3.setText(underLines[i]);
                    } else if (i == 3) {
                        mTvRemark4.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(mTvRemark4, VISIBLE);
                        mTvRemark4.setText(underLines[i]);
                    }
                }
                // split drops trailing empty strings, so "A#" gives one part, just as a remark
                // without '#' does. In both cases mTvAnchor keeps its previous text, and any text
                // after a second '#' is ignored.
                if (contents.length >= 2) {
                    mTvAnchor.setText(contents[1]);
                }
                // Returning false lets Glide go on to put the loaded image into mIvBackground.
                return false;
            }
        });
    }
}
