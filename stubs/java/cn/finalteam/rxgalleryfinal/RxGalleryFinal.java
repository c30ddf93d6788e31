// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.RxGalleryFinal (no registry serves it):
// collects the picking settings and opens the device's own image picker through GalleryPickActivity,
// which hands the picked image files to the subscriber.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;

public class RxGalleryFinal {
    private final Context context;
    private boolean multiple;
    private int maxSize = 1;
    private ImageLoaderType imageLoader;
    private RxBusResultDisposable<?> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Picks images (the only kind the stand-in picks). */
    public RxGalleryFinal image() {
        return this;
    }

    /** Several images, delivered as an ImageMultipleResultEvent; otherwise one ImageRadioResultEvent. */
    public RxGalleryFinal multiple() {
        multiple = true;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** Kept only: the system picker shows the images itself. */
    public RxGalleryFinal imageLoader(ImageLoaderType imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> subscriber) {
        this.subscriber = subscriber;
        return this;
    }

    public void openGallery() {
        GalleryPickActivity.start(context, multiple, maxSize, subscriber);
    }
}
