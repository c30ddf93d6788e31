// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.RxGalleryFinalApi: a shortcut that picks
// one image and hands it to the handler as an ImageRadioResultEvent.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;

import java.lang.ref.WeakReference;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class RxGalleryFinalApi {

    /** flag is kept for the call's shape only; the system picker offers its own sources. */
    public static void openRadioSelectImage(WeakReference<Activity> activity,
            WeakReference<RxBusResultDisposable<ImageRadioResultEvent>> handler, boolean flag) {
        Activity context = activity.get();
        if (context != null) {
            GalleryPickActivity.start(context, false, 1, handler.get());
        }
    }
}
