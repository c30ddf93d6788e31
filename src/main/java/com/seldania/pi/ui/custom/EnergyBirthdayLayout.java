/*
 * Shows an energy card with a background image loaded from the entity's url and four text lines.
 * Construction inflates the layout and binds the fields. setData starts the image load through
 * ImageLoadUtil and fills in the texts only from the Glide success callback, so they appear
 * together with the image.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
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
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.data.model.EnergyEntity;
import com.seldania.pi.util.glide.ImageLoadUtil;

public class EnergyBirthdayLayout extends FrameLayout {
    @Bind(R.id.iv_background)
    ImageView mIvBackground;
    @Bind(R.id.tv_title1)
    TextView mTvTitle1;
    @Bind(R.id.tv_title2)
    TextView mTvTitle2;
    @Bind(R.id.tv_title3)
    TextView mTvTitle3;
    @Bind(R.id.tv_title4)
    TextView mTvTitle4;

    public EnergyBirthdayLayout(@NonNull Context context) {
        this(context, null);
    }

    public EnergyBirthdayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyBirthdayLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * inflate with this as root returns this, so ButterKnife.bind(view) binds this layout's own
     * fields, the same as bind(this).
     */
    private void initView(Context context){
        View   view = inflate(context, R.layout.energy_birthday_layout, this);
        ButterKnife.bind(view);
    }

    public void setData(final EnergyEntity entity) {
        // entity must be non-null. Its url goes through ApiUrls.UrlUtil.ensureHttpPrefix before
        // loading.
        ImageLoadUtil.displayEnergyRectImage(getContext(), ApiUrls.UrlUtil.ensureHttpPrefix(entity.url), mIvBackground, new RequestListener() {
            // On failure the texts keep whatever they held before; returning false lets Glide
            // handle the failure normally.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                mTvTitle1.setText(entity.month);
                mTvTitle2.setText(entity.period);
                // create_time must be non-null; every '-' becomes '.', so "a-b-c" turns into
                // "a.b.c". The pattern is a regex, but a lone hyphen matches literally.
                mTvTitle3.setText(entity.create_time.replaceAll("-", "."));
                mTvTitle4.setText(entity.weeks);
                // Returning false lets Glide still put the image into mIvBackground.
                return false;
            }
        });
    }
}
