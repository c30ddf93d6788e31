/*
 * Robolectric tests of the feedback and About screens: each test gets a Host with a running stub
 * server, clears the shared session, signs a user in, opens the screen through its own start
 * method and drives it by view id, checking toasts, the stub server's records and which activity
 * is on top.
 */
package com.seldania.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.AboutActivity;
import com.seldania.pi.ui.activity.BrowserActivity;
import com.seldania.pi.ui.activity.FeedbackActivity;
import com.seldania.pi.ui.activity.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedbackAboutJobTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be running before Accounts.user asks it for an account and token.
        server = host.startServer();
        Accounts.signedOut();
    }

    @After
    public void tearDown() {
        // ApiUrls is a singleton that outlives the test, and the environment-switch test turns
        // production off, so it is set back here for the tests that follow.
        ApiUrls.getInstance().setProduction(true);
        host.close();
    }

    /**
     * Writes a real 60 by 40 PNG into the cache directory so the picked URI points at a readable
     * image file.
     */
    private static Uri picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Job 52: an empty text is refused; text, two pictures from the gallery and a contact are sent. */
    @Test
    public void feedbackWithPictures() throws Exception {
        Account me = Accounts.user(server, "13900000006", "小明", "19900101");
        Accounts.open(host, FeedbackActivity::start);
        host.tap("btn_confirm");
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        // The empty text is refused before anything reaches the server.
        assertTrue(server.feedbacks().isEmpty());

        host.type("et_content", "报告页面打不开");
        host.tap("iv_add");
        // This intent must equal the one the screen started on the add tap, so Robolectric can
        // match the result to its request code.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(host.activity()).receiveResult(pick, Activity.RESULT_OK, picked);
        host.settle();
        // Two picked pictures give three children, so the container holds one view besides the
        // thumbnails.
        assertEquals(3, ((ViewGroup) host.find("img_container")).getChildCount());
        host.type("et_email", "me@example.com");
        host.tap("btn_confirm");

        JSONObject feedback = server.feedbacks().get(0);
        assertEquals(me.uid, feedback.getString("user_id"));
        assertEquals("报告页面打不开", feedback.getString("description"));
        assertEquals("me@example.com", feedback.getString("email"));
        assertEquals(2, feedback.getJSONArray("pictures").size());
        assertEquals("反馈成功，感谢你的建议", ShadowToast.getTextOfLatestToast());
        // On success the feedback screen closes itself.
        assertFalse(host.activity() instanceof FeedbackActivity);
    }

    /** Chinese pasted in front of the contact is dropped; the contact after it stays. */
    @Test
    public void contactDropsOnlyChineseCharacters() {
        Accounts.user(server, "13900000008", "小明", "19900101");
        Accounts.open(host, FeedbackActivity::start);
        host.type("et_email", "me@example.com");
        TextView field = (TextView) host.find("et_email");
        // Inserting at position 0 acts like a paste in front of the contact; settle lets the
        // field's handling run before the text is read.
        field.getEditableText().insert(0, "邮箱");
        host.settle();
        assertEquals("me@example.com", field.getText().toString());
    }

    /** Job 53: About shows the version and opens the agreement; a listed uid's long press opens the switch. */
    @Test
    public void aboutAgreementAndEnvironmentSwitch() {
        Accounts.user(server, "13900000007", "小明", "19900101");
        Accounts.open(host, AboutActivity::start);
        assertTrue(((TextView) host.find("tv_version")).getText().toString().startsWith("v"));
        host.tap("clause_layout");
        assertTrue(host.activity() instanceof BrowserActivity);
        assertTrue(host.activity().getIntent().getStringExtra("key_url").endsWith("user_agreement.html"));
        host.back();

        // With the uid the session got at sign-in, the long press leaves About on top.
        host.find("iv_logo").performLongClick();
        host.settle();
        assertTrue(host.activity() instanceof AboutActivity);
        // Changing the session user's uid in place is enough for the next long press to open
        // TestActivity.
        UserSession.getInstance().getSelf().setUid("19021300020648727443");
        host.find("iv_logo").performLongClick();
        host.settle();
        assertTrue(host.activity() instanceof TestActivity);
        host.tap("btn_test");
        // btn_test switches ApiUrls away from production, which tearDown undoes.
        assertFalse(ApiUrls.getInstance().getProduction());
        host.tap("btn_reset");
        assertFalse(Preference.getInstance().getBoolean(Preference.Item.PREF_ENVIRONMENT));
    }
}
