/*
 * Shows only a background image loaded from an energy entity's url. Construction inflates the
 * layout into this FrameLayout and binds the image view. setData passes the url, after
 * ensureHttpPrefix, to ImageLoadUtil with a listener that changes nothing.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public class EnergyDefaultOnlyImageLayout extends FrameLayout {
    @Bind(R.id.iv_background)
    ImageView mIvBackground;

    public EnergyDefaultOnlyImageLayout(@NonNull Context context) {
        this(context, null);
    }

    public EnergyDefaultOnlyImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyDefaultOnlyImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Because this is the root, inflate returns this and bind(view) binds this layout's own field.
     */
    private void initView(Context context){
        View   view = inflate(context, R.layout.energy_default_only_image_layout, this);
        ButterKnife.bind(view);
    }

    /**
     * entity must be non-null, since its url is read directly.
     */
    public void setData(final EnergyEntity entity) {
        ImageLoadUtil.displayEnergyRectImage(getContext(), ApiUrls.UrlUtil.ensureHttpPrefix(entity.url), mIvBackground, new RequestListener() {
            // Both callbacks return false, so Glide handles a failure and sets a loaded image into
            // mIvBackground as usual.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
    }
}
