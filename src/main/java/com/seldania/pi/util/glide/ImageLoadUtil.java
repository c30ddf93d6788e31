/*
 * Static helpers that load images into an ImageView with Glide, mostly through the request manager
 * from GlideHelper. Most of them return early on a null context or view or an empty URL, which
 * leaves the view unchanged. Remote URLs are usually rewritten through ImageCropUtil.Qiniu to ask
 * for a resized variant. The request then gets a circle crop, rounded corners, a placeholder or a
 * cross-fade. The last two methods build circular or rounded drawables synchronously from a
 * resource bitmap, using a Canvas and a BitmapShader.
 */
package com.seldania.pi.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.seldania.pi.R;
import com.seldania.pi.app.AppRequestBuilder;
import com.seldania.pi.app.GlideHelper;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.ImageCropUtil;
import com.seldania.utils.ScreenUtil;

import java.io.File;

public class ImageLoadUtil {

    /**
     * 展示圆角图片
     * @param url         图片地址
     * @param imageView
     */
    public static void displayCornerImage(final Context context, File url, final int radius, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (url == null) {
            return;
        }
        // override makes Glide decode the image at 200x200 pixels whatever the view size, so the
        // corner radius is measured on that bitmap and scales with the view on screen.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                .override(200, 200);

        GlideHelper.getRequestManager(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 展示近似方形头像
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayMailAvatar(final Context context, final String url, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL is swapped for a square avatar variant before loading. The placeholder is shown
        // until the cropped image arrives.
        String temp = ImageCropUtil.Qiniu.cropAvatarSquare(url);
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(
                context)
                .load(temp);
        drawableBuilder.circleCropOptional();
        drawableBuilder.placeholderRes(R.drawable.common_default_image_icon);
        drawableBuilder.into(imageView);
    }

    /**
     * 远程图片展示为圆图
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayCircleImage(final Context context, final String url, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Like displayMailAvatar, but it asks for the medium square variant.
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(context)
                .load(ImageCropUtil.Qiniu.cropMediumSquare(url));
        drawableBuilder.circleCropOptional();
        drawableBuilder.placeholderRes(R.drawable.common_default_image_icon);
        drawableBuilder.into(imageView);
    }

    /**
     * 本地图片展示为圆图
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayCircleLocalImage(final Context context, final String url, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The path is loaded unchanged, without a crop rewrite, because local files cannot take
        // the remote crop parameters.
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(context)
                .load(url);
        drawableBuilder.circleCropOptional();
        drawableBuilder.placeholderRes(R.drawable.common_default_image_icon);
        drawableBuilder.into(imageView);
    }

    /**
     * 远程图片展示为矩形方图
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayRectImage(final Context context, final String url, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Same request as displayCircleImage without the circle crop, so the square variant is
        // shown as a rectangle.
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(context)
                .load(ImageCropUtil.Qiniu.cropMediumSquare(url));
        drawableBuilder.placeholderRes(R.drawable.common_default_image_icon);
        drawableBuilder.into(imageView);
    }

    /**
     * 本地图片展示
     * @param context
     * @param url
     * @param imageView
     */
    public static void displaySimpleImage(final Context context, final String url, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Plain load with no crop rewrite, transform or placeholder.
        GlideHelper.getRequestManager(context)
                .load(url)
                .into(imageView);
    }

    public static void displayOverlaysImage(Context context, String url, ImageView targetView) {
        if(context == null || targetView == null) {
            return;
        }
        if(TextUtils.isEmpty(url)) {
            return;
        }

        // Asks for a 530x648 variant and uses a different placeholder from the other methods.
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(context)
                .load(ImageCropUtil.Qiniu.cropCustom(url, 530, 648));
        drawableBuilder.placeholderRes(R.drawable.common_default_image_icon_01);
        drawableBuilder.into(targetView);

    }

    /**
     * 本地图片展示
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayLocalImage(final Context context, final String url, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideHelper.getRequestManager(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 本地图片展示,远程URL图片
     * @param context
     * @param url
     * @param imageView
     */
    public static void displayCommonRectImage(final Context context, final String url, final ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideHelper.getRequestManager(context)
                .load(url)
                .into(imageView);
    }

    public static void displayTarotCardImage(Context context, String url, ImageView targetView) {
        if(context == null || targetView == null){
            return;
        }
        if(TextUtils.isEmpty(url)){
            return;
        }
        // FIT_XY stretches the image to the view. The 2dp corner radius is converted to pixels and
        // applied to the decoded bitmap, and the image fades in over 300 ms.
        targetView.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, 2f)));
        GlideHelper.getRequestManager(context)
                .load(ImageCropUtil.Qiniu.cropCustom(url, 466, 730))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .into(targetView);
    }
    public static void displayStoreBannerImage(Context context, String url, ImageView targetView) {
        if(context == null || targetView == null){
            return;
        }
        if(TextUtils.isEmpty(url)){
            return;
        }
        GlideHelper.getRequestManager(context)
                .load(url)
                .into(targetView);
    }
    public static void displayFamousAvatar(final Context context, final String url, final ImageView imageView) {
        // Unlike the other methods, this one has no null or empty checks and goes through
        // Glide.with instead of GlideHelper. Working on the raw bitmap lets the scale type be
        // chosen per image once its size is known. For example, a 300x500 bitmap becomes 300x300.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(resource.getHeight() > resource.getWidth()){
                    // A portrait image is cut to a width x width square and shown with FIT_XY;
                    // other images get the ImageView default FIT_CENTER back.
                    resource = BitmapUtil.cropBitmap(resource, resource.getWidth(), resource.getWidth());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setImageBitmap(resource);
                }else{
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    public static void displayActivityImage(Context context, String imgUrl, ImageView imageView) {
        if ((context == null) || (imageView == null))
            return;
        if (TextUtils.isEmpty(imgUrl))
            return;
        // The override size and the requested crop variant are both 664x320, so the server image
        // and the decoded bitmap match before the 3dp corners are applied.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(
                ScreenUtil.dip2px(context, 3f))).override(664, 320);
        AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(context)
                .load(ImageCropUtil.Qiniu.cropCustom(imgUrl, 664,320
                ))
                .transition(DrawableTransitionOptions.withCrossFade());
        drawableBuilder.placeholderRes(R.drawable.xy_banner_default_icon);
        drawableBuilder.apply(options)
                .into(imageView);

    }

    public static void displayTarotLocalImage(Context context, String url, ImageView targetView) {
        if(context == null || targetView == null){
            return;
        }
        if(TextUtils.isEmpty(url)){
            return;
        }
        // Same as displayTarotCardImage but for a local path, so the URL is not rewritten.
        targetView.setScaleType(ImageView.ScaleType.FIT_XY);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtil.dip2px(context, 2f)));
        GlideHelper.getRequestManager(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .into(targetView);
    }

    public static void displayEnergyRectImage(Context context, final String url, final ImageView img, RequestListener listener) {
        if ((context == null) || (img == null))
            return;
        if (TextUtils.isEmpty(url))
            return;

        // centerInside keeps the whole image inside the view, and the caller's listener receives
        // Glide's load success and failure callbacks.
        final AppRequestBuilder<Drawable> drawableBuilder = GlideHelper.getRequestManager(
                        context)
                .load(ImageCropUtil.Qiniu.cropCustom(url, 466, 730));
        drawableBuilder.centerInsideOption();
        drawableBuilder.listener(listener)
                .transition(DrawableTransitionOptions.withCrossFade(500)).into(img);
    }

    public static Drawable getCircleDrawable(Context context, int resourcesId) {
        Bitmap output;
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(),
                resourcesId);

        // Takes the central square whose side is the shorter edge. For a 100x60 bitmap the side is
        // 60, the x offset is (100-60)/2 = 20 and the y offset is 0.
        int targetWidth = Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        int targetHeight = targetWidth;
        Bitmap source = Bitmap.createBitmap(sourceBitmap,
                (sourceBitmap.getWidth() - targetWidth) / 2,
                (sourceBitmap.getHeight() - targetHeight) / 2, targetWidth,
                targetHeight);
        // ARGB_8888 output keeps the area outside the circle transparent.
        output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // For the 60-pixel square, r is 30, so the circle is centred at (30,30) and touches every
        // edge.
        float r = targetWidth / 2f;
        canvas.drawCircle(r, r, r, paint);
        return new BitmapDrawable(context.getResources(), output);
    }

    public static Drawable getRoundDrawable(Context context, int resourcesId, float roundRadius) {
        Bitmap output;
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(),
                resourcesId);

        // The full bitmap is kept, with no square crop; only the corners are rounded, with
        // roundRadius in pixels.
        int targetWidth = sourceBitmap.getWidth();
        int targetHeight = sourceBitmap.getHeight();

        output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(sourceBitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The rectangle covers the whole bitmap, so the shader maps the source 1:1 and CLAMP never
        // has to extend edge pixels.
        RectF dstRect = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        canvas.drawRoundRect(dstRect, roundRadius, roundRadius, paint);
        return new BitmapDrawable(context.getResources(), output);
    }

}
