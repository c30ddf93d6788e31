/*
 * Renders an EnergyEntity as a card with a background image and four titles from
 * item_energy_spring_festival. Each constructor chains to the three-argument one, which inflates
 * the layout into this FrameLayout and binds the child views. setData starts the image load and
 * sets the titles inside its success callback, so a failed load shows no title text.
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
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls.UrlUtil;
import com.seldania.pi.data.model.EnergyEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class EnergySpringFestivalLayout extends FrameLayout {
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

    public EnergySpringFestivalLayout(@NonNull Context context) {
        this(context, null);
    }

    public EnergySpringFestivalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors arrive here with null attrs and zero defStyleAttr, so
     * inflation and binding run once per instance.
     */
    public EnergySpringFestivalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this as root, the inflated children join this view and this is returned, so the
        // fields bind to this instance's own children.
        ButterKnife.bind(FrameLayout.inflate(context, R.layout.item_energy_spring_festival, this));
    }

    /**
     * Titles are written only after the image loads. A null create_time in entity throws there,
     * inside the callback.
     */
    public void setData(final EnergyEntity entity) {
        ImageLoadUtil.displayEnergyRectImage(getContext(), UrlUtil.ensureHttpPrefix(entity.url), mIvBackground, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                mTvTitle1.setText(entity.month);
                mTvTitle2.setText(entity.period);
                // Every hyphen is turned into a dot, for example "12-05" becomes "12.05".
                mTvTitle3.setText(entity.create_time.replaceAll("-", "."));
                mTvTitle4.setText(entity.weeks);
                // False tells Glide to continue and set the image on mIvBackground.
                return false;
            }
        });
    }
}
