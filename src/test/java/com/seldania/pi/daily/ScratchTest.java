package com.seldania.pi.daily;

import android.app.Application;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    @Test
    public void insert() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        try {
            android.net.Uri u = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues());
            System.out.println("SCRATCH insert " + u);
            System.out.println("SCRATCH out " + app.getContentResolver().openOutputStream(u));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        System.out.println("SCRATCH " + MediaStore.Images.Media.insertImage(app.getContentResolver(), b, "t", "d"));
    }
}
