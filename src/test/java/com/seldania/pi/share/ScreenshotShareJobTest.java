/*
 * Robolectric tests of the screenshot share flow, with MainActivity launched for a signed-in user
 * in setUp. Host.screenshot triggers the flow. The tests check that ScreenshotShareDialog shows
 * the picture and a QR code fetched from the server, and that cancelling or a failed share returns
 * to MainActivity. A second change notice for the same picture must not bring the dialog back.
 */
package com.seldania.pi.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.seldania.pi.manager.UserSession;
import com.seldania.pi.messages.SignedIn;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.dialog.ScreenshotShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Job 51: a screenshot taken in the app opens ScreenshotShareDialog with the picture and the app's QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenshotShareJobTest {
    private final Host host = new Host();
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    /**
     * Every test starts from MainActivity in front, which is what the later checks return to.
     */
    @Before
    public void setUp() {
        server = host.startServer();
        SignedIn.user(server);
        host.launch(new Intent(app, MainActivity.class));
    }

    @After
    public void tearDown() {
        host.close();
        UserSession.getInstance().clear();
    }

    @Test
    public void screenshotOpensTheShareDialogWithThePictureAndTheQrCode() throws Exception {
        // NATIVE graphics mode gives real bitmaps, so the screenshot and the QR code can load into
        // the image views checked below.
        host.screenshot();

        assertTrue(host.activity() instanceof ScreenshotShareDialog);
        assertNotNull(((ImageView) host.find("screenshot_image")).getDrawable());
        assertNotNull(server.lastRequest("/files/qr/download.png"));
        assertNotNull(((ImageView) host.find("iv_qr")).getDrawable());

        host.tap("btn_share_qq");
        // The share fails with the not-installed toast, and the dialog closes back to
        // MainActivity.
        assertEquals("QQ版本过低或未安装", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof MainActivity);
    }

    @Test
    public void theSameScreenshotIsOfferedOnce() throws Exception {
        host.screenshot();
        host.tap("btn_cancel");
        assertTrue(host.activity() instanceof MainActivity);

        // The images collection reports another change with no new picture taken, and MainActivity
        // stays in front.
        app.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        host.settle();
        assertTrue(host.activity() instanceof MainActivity);
    }
}
