/*
 * Drives the profile editing screens under Robolectric against a StubServer and compares the saved
 * profile with what the screens show. Each test creates a signed-in user through Accounts and
 * opens EditProfileActivity or the main screen. It edits through taps, typing, the input
 * connection, or results fed back by Robolectric, then reads both the server's Account.profile and
 * TextView texts. The helpers text and triangle read on-screen values by id. Tests that set
 * profile fields directly also set them on UserSession's cached self, so screen and server agree
 * before the screen opens.
 */
package com.seldania.pi.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.EditProfileActivity;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.ModifyActivity;
import com.seldania.pi.ui.dialog.AlertLessThan18Dialog;
import com.yalantis.ucrop.UCropActivity;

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
public class ProfileJobTest {
    private final Host host = new Host();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = host.startServer();
        Accounts.signedOut();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Job 5: nickname (an emptied one refused), area from the assets' provinces, avatar from the gallery, cropped. */
    @Test
    public void editNicknameAreaAndAvatar() throws Exception {
        Account me = Accounts.user(server, "13900000001", "小红", "19950310");
        Accounts.open(host, EditProfileActivity::start);

        host.tap("tv_nickname");
        // A nickname of only a space is refused like an empty one.
        host.type("et_edit", " ");
        host.tap("header_right_text_btn");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        host.type("et_edit", "小红红");
        host.tap("header_right_text_btn");
        assertEquals("小红红", me.profile.getString("nickname"));
        assertEquals("小红红", text("tv_nickname"));

        host.tap("fl_city");
        host.tap("rl_content");
        host.tap("tv_finish");
        host.tap("header_right_text_btn");
        // The first province and district picked are stored joined by ';' but shown joined by a
        // space.
        assertEquals("北京;东城区", me.profile.getString("area"));
        assertEquals("北京 东城区", text("tv_city"));

        // A real 400x300 PNG in the app cache gives the picker result a file Uri that uCrop can
        // open.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 75, 196));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.tap("rl_avatar");
        // The system picker answers with the picture; uCrop's crop action is chosen from its menu.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // The request intent must equal the one the app started for result so Robolectric can
        // match it to its request code; the result data carries the picture's file Uri.
        shadowOf(host.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.settle();
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof UCropActivity);
        shadowOf(host.activity()).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        host.settle();
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof EditProfileActivity);
        // The avatar field must name a file that StubServer received; the path doubles as the
        // failure message.
        assertTrue(me.profile.getString("avatar"), server.fileAt(me.profile.getString("avatar")) != null);
    }

    /** An area stored as a single name (no ';') opens in 个人资料 and in the area editor. */
    @Test
    public void singleNameAreaOpens() {
        Account me = Accounts.user(server, "13900000004", "小红", "19950310");
        me.profile.put("area", "北京");
        // The area is set on both the server profile and the cached session self, so the screen
        // opens with the single name whichever source it reads.
        UserSession.getInstance().getSelf().setArea("北京");
        Accounts.open(host, EditProfileActivity::start);
        host.tap("fl_city");
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof ModifyActivity);
        assertEquals("北京", text("tv_content"));
    }

    /** Job 5: a nickname typed over the selected old one is held to the 16-unit cap by its own length alone. */
    @Test
    public void nicknameTypedOverTheOldOne() {
        Account me = Accounts.user(server, "13900000002", "小红", "19950310");
        Accounts.open(host, EditProfileActivity::start);

        host.tap("tv_nickname");
        EditText field = (EditText) host.find("et_edit");
        // Selecting all first makes the committed text replace the whole old nickname, as a
        // keyboard typing over a selection would.
        field.setSelection(0, field.length());
        // commitText goes through the field's input connection, the route a soft keyboard uses,
        // rather than setText.
        field.onCreateInputConnection(new EditorInfo()).commitText("星光下的小红红", 1);
        host.settle();
        host.tap("header_right_text_btn");
        assertEquals("星光下的小红红", me.profile.getString("nickname"));
    }

    /** The me page's life-number triangle (o; m n; i j k l) is the birthday's, and follows a birthday changed in 个人资料. */
    @Test
    public void mePageNumbersFollowTheBirthday() {
        Account me = Accounts.user(server, "13900000009", "小红", "19900310");
        Accounts.main(host);
        host.tap("rl_mine");
        assertEquals("5 41 1319", triangle());
        host.tap("layout_guide_close");
        host.tap("btn_user_info");
        host.tap("fl_birthday");
        host.tap("rl_content");
        host.tap("tv_finish");
        host.tap("header_right_text_btn");
        // btn_open confirms the birthday change before the editor closes.
        host.tap("btn_open");
        host.back();
        // Accepting the picker's first entries must yield the birthday asserted here, and the me
        // page reached by back must redraw its numbers from it.
        assertEquals("19900701", me.profile.getString("birthday"));
        assertEquals("9 81 1719", triangle());
    }

    private String triangle() {
        // Rows are separated by a space and the cells within a row are joined, so "5 41 1319"
        // reads as cell 4, then cells 8 and 9, then cells 13 to 16.
        return text("id_number_text4") + " " + text("id_number_text8") + text("id_number_text9") + " " + text("id_number_text13")
                + text("id_number_text14") + text("id_number_text15") + text("id_number_text16");
    }

    /**
     * The age gate: an under-18 birthday makes MainActivity ask for a fix; the birthday picker keeps to
     * dates 18 years back, the saved change closes the gate, and it was the last change allowed.
     */
    @Test
    public void ageGateFixesBirthdayOnce() {
        Account me = Accounts.user(server, "13900000008", "小红", "20150310");
        // The count is set on both server and session, so the gate's fix is allowed once more and
        // then refused, as the end of the test shows.
        me.profile.put("birthday_update_count", 1);
        UserSession.getInstance().getSelf().setBirthday_update_count(1);
        Accounts.main(host);
        // btn_ok belongs to the age gate that the under-18 birthday raises on MainActivity.
        host.tap("btn_ok");
        assertTrue(String.valueOf(host.activity()), host.activity() instanceof ModifyActivity);
        host.tap("rl_content");
        host.tap("tv_finish");
        host.tap("header_right_text_btn");
        host.tap("btn_open");
        assertFalse(host.activity() instanceof ModifyActivity);
        // Age is read from the server's self answer, with the stored birthday as the failure
        // message.
        assertTrue(me.profile.getString("birthday"), me.self(server).getIntValue("age") >= 18);
        assertEquals(2, me.profile.getIntValue("birthday_update_count"));
        // MainActivity is still on the stack under the editor, so its fragments are searched to
        // show the gate dialog was dismissed.
        FragmentActivity main = (FragmentActivity) ActivityStack.findActivity(MainActivity.class);
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof AlertLessThan18Dialog);
        }

        Accounts.open(host, EditProfileActivity::start);
        host.tap("fl_birthday");
        host.tap("rl_content");
        // After the one allowed change, tapping the birthday row gives a toast saying the birthday
        // has already been changed and cannot be changed again.
        assertEquals("生日已修改过，不能再次修改", ShadowToast.getTextOfLatestToast());
    }
}
