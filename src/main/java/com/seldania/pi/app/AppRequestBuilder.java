package com.seldania.pi.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

/**
 * Glide request builder that AppRequestManager hands out, with the app's short names for the
 * options it uses. Each option changes this builder and returns it.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    AppRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                      @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (AppRequestBuilder<TranscodeType>) super.transition(options);
    }

    /**
     * Crops the image to a circle.
     */
    public AppRequestBuilder<TranscodeType> circleCropOptional() {
        return (AppRequestBuilder<TranscodeType>) optionalCircleCrop();
    }

    /**
     * Scales the image to fit inside the view, never cropping.
     */
    public AppRequestBuilder<TranscodeType> centerInsideOption() {
        return (AppRequestBuilder<TranscodeType>) optionalCenterInside();
    }

    public AppRequestBuilder<TranscodeType> placeholderRes(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) placeholder(resourceId);
    }
}
