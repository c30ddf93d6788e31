// Part of the RxGalleryFinal stand-in: an invisible proxy activity (it must be declared in the app's
// manifest) that asks the system for images with ACTION_GET_CONTENT, copies each picked image into the
// app's cache so the caller gets a plain file path, and hands the result to the pending subscriber.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Unlike the real RxGalleryFinal, which lists the images on its own gallery screen, this stub
 * shows no gallery of its own and returns cached copies of what the system picker gives.
 */
public class GalleryPickActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    private static RxBusResultDisposable<?> pending;
    private static boolean multiple;
    private static int maxSize;

    static void start(Context context, boolean multiple, int maxSize, RxBusResultDisposable<?> subscriber) {
        GalleryPickActivity.pending = subscriber;
        GalleryPickActivity.multiple = multiple;
        GalleryPickActivity.maxSize = maxSize;
        Intent intent = new Intent(context, GalleryPickActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RxBusResultDisposable<?> subscriber = pending;
        pending = null;
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && subscriber != null) {
            List<MediaBean> picked = new ArrayList<>();
            for (Uri uri : uris(data)) {
                // The system picker sets no limit on how many images are chosen, so any picks
                // beyond max(1, maxSize) are dropped here without notice; for example, with
                // maxSize 3 and five picked, only the first three reach the subscriber.
                if (picked.size() >= Math.max(1, maxSize)) {
                    break;
                }
                String path = toFile(uri, picked.size());
                if (path != null) {
                    picked.add(new MediaBean(path));
                }
            }
            if (!picked.isEmpty()) {
                Object event = multiple ? new ImageMultipleResultEvent(picked) : new ImageRadioResultEvent(picked.get(0));
                @SuppressWarnings("unchecked")
                Observer<Object> observer = (Observer<Object>) subscriber;
                Observable.just(event).subscribe(observer);
            }
        }
        finish();
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private String toFile(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "rxgallery");
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (extension == null ? "jpg" : extension));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("RxGalleryFinal", "cannot copy " + uri, e);
            return null;
        }
    }
}
