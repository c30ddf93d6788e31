/*
 * Robolectric tests drive the report screens through Host against a StubServer. Each screen test
 * starts the server, signs a user in through ReportUser, calls the app's own start method, and
 * launches the intent that call recorded. It then taps views by id or by text and checks both what
 * is shown and what the server received or holds. The first test carries one order from a failed
 * checkout to a paid purchase, then on to sharing and a person switch. The last test needs no
 * server: it round-trips three Gson-built entities through a Parcel.
 */
package com.seldania.pi.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldania.pi.data.model.EmotionExclusiveReportEntity;
import com.seldania.pi.data.model.EmotionReportEntity;
import com.seldania.pi.data.model.PrivateCauseDevEntity;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.AboutLifeNumberActivity;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.PeopleRoutes;
import stubserver.StubServer;

/** Job 19: a personal deep report stays a locked preview until an order the server holds as paid buys it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeepReportJobTest {
    private final Host host = new Host();

    /**
     * Runs after each test even when an assertion fails, so what the test's Host opened is
     * released before the next test. JUnit builds a fresh instance, and so a fresh Host, for every
     * test method.
     */
    @After
    public void close() {
        host.close();
    }

    @Test
    public void lockedUntilAPaidOrderPaysForIt() {
        // The server must run before signIn, which creates the account on it and issues the token
        // the app session holds.
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        // This call only records a started intent on the application. The next line fetches that
        // intent and launches it, so nothing else may start an activity in between.
        PrivateYearReportActivity.startWithReportId(RuntimeEnvironment.getApplication(), "11");
        host.launch(ReportUser.started());
        // A visible lock with a hidden share entry is the locked-preview state. The nickname comes
        // from the profile signIn put on the server account.
        assertTrue(host.find("rl_lock").isShown());
        assertFalse(host.find("mShareLayout").isShown());
        assertTrue(text("tv_nick_name_2").contains("小明"));

        // Checkout: nothing held, so the whole price is paid by WeChat (the default), which is not installed.
        host.tap("rl_lock");
        assertTrue(host.activity() instanceof PurchaseReportActivity);
        assertTrue(text("tv_purchase_need").contains("29.90"));
        assertEquals("微信支付", text("tv_paymethod"));
        // The failed payment still leaves exactly one order on the server, and account.reports
        // stays empty: no purchase is recorded for a failed pay.
        host.tap("btn_purchase");
        assertTrue(host.events.contains("started WXPayEntryActivity"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.orderIds().size());
        host.back();
        assertTrue(host.find("rl_lock").isShown());
        assertTrue(account.reports.isEmpty());

        // The payment of that order reaches the server; the checkout now takes the price from the balance.
        server.markOrderPaid(server.orderIds().get(0));
        host.tap("rl_lock");
        assertTrue(text("new_tv_need_recharge_price").startsWith("还需支付0派币"));
        host.tap("btn_purchase");
        // Closing the success dialog returns to the same report, now unlocked.
        assertEquals("购买成功", text("tv_title"));
        host.tap("btn_ok");
        assertTrue(host.activity() instanceof PrivateYearReportActivity);
        assertFalse(host.find("rl_lock").isShown());
        assertTrue(host.find("mShareLayout").isShown());
        assertEquals(0, account.coins);
        assertEquals(1, server.orderIds().size());

        // Sharing the bought report; then switching to another person, for whom it is not bought.
        host.tap("mShareLayout");
        // The share link is asked for the stored purchase record's id, not the report id "11" the
        // screen was started with.
        assertEquals(account.reports.get(0).getString("id"),
                server.lastRequest("/purchased_report_share/1.0/link/get").param("user_report_record_id"));
        host.back();
        // the footer's link at the end of the report opens the page about life numbers
        host.find("tv_about_life_number").performClick();
        host.settle();
        assertTrue(host.activity() instanceof AboutLifeNumberActivity);
        host.back();
        // The person is added only now, so the person list opened next reads it from the server.
        PeopleRoutes.addPerson(server, account, "小红", "19920520", 2, 1);
        host.tap("btn_pai_list");
        host.tap("小红");
        // The same report screen reloads for the chosen person and is locked again: a purchase
        // covers only the person it was made for.
        assertTrue(host.activity() instanceof PrivateYearReportActivity);
        assertEquals("小红", text("tv_nick_name_2"));
        assertTrue(host.find("rl_lock").isShown());
    }

    /** Switching the person of the character report shows that person's report, not the earlier one. */
    @Test
    public void switchingThePersonShowsTheirReport() {
        // The second person is added before launch, so the list opened by btn_pai_list already
        // holds them.
        StubServer server = host.startServer();
        Account account = ReportUser.signIn(server, "小明", "19900315");
        PeopleRoutes.addPerson(server, account, "小红", "19920520", 2, 1);
        CharacterReportActivity.start(RuntimeEnvironment.getApplication(), "10");
        host.launch(ReportUser.started());
        assertEquals("小明", text("tv_nickname"));
        host.tap("btn_pai_list");
        host.tap("小红");
        assertTrue(host.activity() instanceof CharacterReportActivity);
        // Same activity type, but the header now names the chosen person.
        assertEquals("小红", text("tv_nickname"));
    }

    /** The cause and emotion reports handed to their fragments in a bundle keep their keyword map, life numbers and paragraphs through a Parcel. */
    @Test
    public void reportsKeepTheirParagraphsThroughAParcel() {
        // Gson reads the server's snake_case JSON into each entity, and throughParcel returns a
        // copy rebuilt only from parcel bytes. Joining the fields into one string lets a single
        // assertEquals compare them all; a field lost in the parcel shows up as null in the
        // failure text. For example, life_number {"o":3} must come back as 3.
        Gson gson = new Gson();
        PrivateCauseDevEntity cause = throughParcel(gson.fromJson("{\"special_text_map\":{\"学习\":\"name1\"},"
                + "\"inborn_advantages\":{\"title\":\"天赋优势\",\"content\":[\"善于学习\"]},\"weakness\":{\"title\":\"天赋弱势\"},"
                + "\"adjustment_direction\":{\"title\":\"练习方向\"},\"feature_expression\":{\"title\":\"细节表现\"},\"max_title_two\":\"图解\"}",
                PrivateCauseDevEntity.class), PrivateCauseDevEntity.CREATOR);
        assertEquals("图解 name1 善于学习 天赋弱势 练习方向 细节表现", cause.getMax_title_two() + " " + cause.getSpecial_text_map().get("学习") + " "
                + cause.getInborn_advantages().getContent().get(0) + " " + cause.getWeakness().getTitle() + " "
                + cause.getAdjustment_direction().getTitle() + " " + cause.getFeature_expression().getTitle());
        EmotionReportEntity emotion = throughParcel(gson.fromJson("{\"article_id\":\"7\",\"life_number\":{\"o\":3},\"special_text_map\":{\"爱\":\"name1\"},"
                + "\"love_sense\":{\"title\":\"爱的感觉\"},\"most_suitable\":{\"title\":\"最适合\"},\"emotion_feature\":{\"title\":\"情感特点\"},"
                + "\"emotion_model\":{\"title\":\"情感模式\",\"content\":[\"慢热\"]}}", EmotionReportEntity.class), EmotionReportEntity.CREATOR);
        assertEquals("7 3 name1 爱的感觉 最适合 情感特点 慢热", emotion.getArticle_id() + " " + emotion.getLife_number().o + " "
                + emotion.getSpecial_text_map().get("爱") + " " + emotion.getLove_sense().getTitle() + " " + emotion.getMost_suitable().getTitle() + " "
                + emotion.getEmotion_feature().getTitle() + " " + emotion.getEmotion_model().getContent().get(0));
        // meet_love nests a titled block inside its content list, so this checks that nested lists
        // of objects survive the parcel too.
        EmotionExclusiveReportEntity exclusive = throughParcel(gson.fromJson("{\"article_id\":\"8\",\"life_number\":{\"o\":5},\"special_text_map\":{\"爱\":\"name1\"},"
                + "\"meet_love\":{\"title\":\"遇见爱\",\"content\":[{\"title\":\"缘分\",\"content\":[\"很近\"]}]},\"ideal_condition\":{\"title\":\"理想\"},"
                + "\"performance\":{\"title\":\"表现\"},\"suggestion\":{\"title\":\"建议\"}}", EmotionExclusiveReportEntity.class), EmotionExclusiveReportEntity.CREATOR);
        assertEquals("8 5 name1 遇见爱 很近 理想 表现 建议", exclusive.getArticle_id() + " " + exclusive.getLife_number().o + " "
                + exclusive.getSpecial_text_map().get("爱") + " " + exclusive.getMeet_love().getTitle() + " "
                + exclusive.getMeet_love().getContent().get(0).getContent().get(0) + " " + exclusive.getIdeal_condition().getTitle() + " "
                + exclusive.getPerformance().getTitle() + " " + exclusive.getSuggestion().getTitle());
    }

    /**
     * Writes the entity, rewinds, and reads a new object through its CREATOR. Without
     * setDataPosition(0) the read would start after the written data. Any field writeToParcel
     * skips, or that createFromParcel reads in another order, comes back wrong in the copy.
     */
    private static <T extends Parcelable> T throughParcel(T entity, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Casts the found view to TextView, so the id must name a text view or the cast throws.
     */
    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
