/*
 * Full-screen activity that shows one coupon received through an intent extra. When its use button
 * is tapped, it sends the user to a screen chosen from the coupon's category id, report id and
 * type, falling back to the main screen. start packs the coupon as a Parcelable, and onCreate
 * reads it back, fills the text views and wires the click listeners. The use-button handler tries
 * its rules in a fixed order (year-code type 4, both ids empty, category only, report id present,
 * otherwise main), and each matching rule returns. goToMain resets the activity stack, and the
 * first press of the back key is ignored.
 */
package com.seldania.pi.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.app.ActivityStack;
import com.seldania.pi.common.event.BackToMainEvent;
import com.seldania.pi.common.event.OverlayClosedEvent;
import com.seldania.pi.event.TagHolder;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.data.model.coupon.CouponNewEntity;
import com.seldania.pi.feature.entry.TarotListEntryActivity;
import com.seldania.pi.feature.entry.TarotReportEntryActivity;
import com.seldania.pi.feature.report.Cause.ui.activity.CauseReportActivity;
import com.seldania.pi.feature.report.Character.ui.activity.CharacterReportActivity;
import com.seldania.pi.feature.report.DoublePerson.ui.activity.DoublePersonSelectActivity;
import com.seldania.pi.feature.report.ExclusiveLove.ui.activity.ExclusiveLoveReportActivity;
import com.seldania.pi.feature.report.LuckMoney2020.ui.activity.LuckMoneyActivity;
import com.seldania.pi.feature.report.ParentChild.ui.activity.ChildSelectActivity;
import com.seldania.pi.feature.report.PersonEmotion.ui.activity.EmotionReportActivity;
import com.seldania.pi.feature.report.RunningYear2020.ui.activity.RY2020Activity;
import com.seldania.pi.feature.report.Work2020.ui.activity.WorkActivity;
import com.seldania.pi.feature.tarotyear.ui.activity.TarotYearActivity;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.MainActivity;
import com.seldania.pi.ui.activity.login.LoginActivity;
import com.seldania.pi.ui.activity.report.PrivateCommonReportActivity;
import com.seldania.pi.ui.activity.report.PrivateYearReportActivity;

public class OverlaysCouponActDialog extends Activity {

    public OverlaysCouponActDialog() {
    }

    @Bind(R.id.tv_top_title)
    TextView mTvTopTitle;
    @Bind(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @Bind(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @Bind(R.id.tv_coupon_deadline)
    TextView mTvCouponDeadline;
    @Bind(R.id.btn_use)
    TextView mBtnUse;
    @Bind(R.id.tv_minus_price)
    TextView mTvMinusPrice;

    /**
     * Holds this activity so the anonymous click listeners can pass it to the start helpers of
     * other screens; it is set in onCreate before any listener can run.
     */
    Context context;

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK because Android requires it when startActivity is called from a
     * Context that is not an Activity, so any non-null context works here.
     */
    public static void start(Context context, CouponNewEntity coupon) {
        Intent starter = new Intent(context, OverlaysCouponActDialog.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_COUPON_INFO, coupon);
        starter.putExtras(bundle);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Intent extra that carries the coupon from start to onCreate.
     */
    public static final String EXTRA_COUPON_INFO = "key_coupon_info";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the fade animation on entry; the overlay's close handler applies it again after
        // finish for the exit.
        overridePendingTransition(R.anim.anim_alpha_in,R.anim.anim_alpha_out);
        setContentView(R.layout.dialog_coupon_new_overlay);
        // Must come after setContentView, because the annotated views are looked up in the content
        // that call installs.
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);//禁止点击弹窗外部
        context = this;
        // Tapping the overlay layer posts OverlayClosedEvent before finishing, so subscribers
        // learn the dialog closed even though it returns no result.
        findViewById(R.id.layer_membership_overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.post(new OverlayClosedEvent());
                finish();
                overridePendingTransition(R.anim.anim_alpha_in,R.anim.anim_alpha_out);
            }
        });

        CouponNewEntity coupon = getIntent().getParcelableExtra(EXTRA_COUPON_INFO);
        // With no coupon extra, the views keep their layout defaults and the use button gets no
        // listener, so only the overlay layer can close the screen.
        if (null == coupon) return;
        // spaceOutTitle puts a space between characters, e.g. "Gift" becomes "G i f t"; a null or
        // empty title shows nothing.
        mTvTopTitle.setText(spaceOutTitle(coupon.getTitle()));
        mTvCouponTitle.setText(coupon.getContent());
        mTvCouponDeadline.setText(coupon.getValidate_end());
        // Only types 2 and 4 set the price text; any other type leaves the price and minus-price
        // views as the layout defines them.
        switch (coupon.getType()) {
            case 2:
                showCoinPrice(coupon);
                mTvMinusPrice.setVisibility(View.GONE);
                break;
            case 4:
                showCoinPrice(coupon);
                // The minus value is inserted into the minus_price string resource, and the line
                // is shown only when that value is non-empty.
                if(!TextUtils.isEmpty(coupon.getMinusValue())){
                    mTvMinusPrice.setText(String.format(getString(R.string.minus_price), coupon.getMinusValue()));
                    mTvMinusPrice.setVisibility(View.VISIBLE);
                }else{
                    mTvMinusPrice.setVisibility(View.GONE);
                }

                break;
        }

        mBtnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rules are tried top to bottom and each one that matches returns. A year-code
                // category on a type 4 coupon only posts a TagHolder for "category_7" and closes,
                // opening no screen itself.
                if (TarotUtils.isValidYearCode(coupon.getCategory_id()) && coupon.getType() == 4) {
                    EventBusHelper.post(new TagHolder("category_7"));
                    finish();
                    return;
                }
                // Neither a category nor a report id means the coupon points nowhere specific, so
                // the user goes to the main screen.
                if (bothEmpty(coupon.getCategory_id(), coupon.getReport_id())) {
                    goToMain();
                    finish();
                    return;
                }
                // A category without a report id handles only "tarot", "tlny" and "tlms" here. Any
                // other category falls past the report-id check, since that id is empty, and
                // reaches goToMain at the end.
                if (isCategoryOnly(coupon.getCategory_id(), coupon.getReport_id())) {
                    // isCategoryOnly has already ensured the category id is non-empty, so equals
                    // is called on a non-null string.
                    if (coupon.getCategory_id().equals("tarot")) {
                        switch (coupon.getType()) {
                            case 2:
                            case 4:
                                // Logged-out users are sent to login instead of the target screen.
                                // For types 2 and 4 the dialog finishes either way, while other
                                // types go to main without finishing here.
                                if (!UserSession.getInstance().isLoggedIn()) {
                                    LoginActivity.start(context);
                                } else
                                    TarotListEntryActivity.startWithSortAndCategory(context, 1, coupon.getCategory_id());
                                finish();
                                break;
                            default:
                                goToMain();
                                break;
                        }
                        return;
                    }
                    if (coupon.getCategory_id().equals("tlny")) {
                        switch (coupon.getType()) {
                            case 2:
                            case 4:
                                if (!UserSession.getInstance().isLoggedIn()) {
                                    LoginActivity.start(context);
                                } else
                                    TarotListEntryActivity.startWithSort(context, 4);
                                finish();
                                break;
                            default:
                                goToMain();
                                break;
                        }
                        return;
                    }
                    if (coupon.getCategory_id().equals("tlms")) {
                        switch (coupon.getType()) {
                            case 2:
                            case 4:
                                if (!UserSession.getInstance().isLoggedIn()) {
                                    LoginActivity.start(context);
                                } else
                                    TarotReportEntryActivity.start(context, coupon.getCategory_id());
                                finish();
                                break;
                            default:
                                goToMain();
                                break;
                        }
                        return;
                    }
                }
                // Reached when a report id is present, whether or not a category is also set. The
                // dialog finishes after the login check or openReport, for every type.
                if (hasText(coupon.getReport_id())) {
                    switch (coupon.getType()) {
                        case 2:
                        case 4:
                            if (!UserSession.getInstance().isLoggedIn()) {
                                LoginActivity.start(context);
                            } else
                                openReport(coupon.getReport_id());
                            break;
                        default:
                            goToMain();
                            break;
                    }
                    finish();
                    return;
                }
                // Only reached when a category other than the three known ones is set and the
                // report id is empty; unlike the other branches, finish is not called here.
                goToMain();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press (repeat count 0) returns false without calling super, so it does
        // not close the dialog; only auto-repeated back events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //如果进行重按事件处理，则点击返回按钮无效
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True for any non-null, non-empty string.
     */
    private boolean hasText(String reportId) {
        return !TextUtils.isEmpty(reportId);
    }

    /**
     * Maps a report id to its report screen. Year-suffixed ids choose the matching year constant,
     * e.g. "14-2021" opens WorkActivity with YEAR_2021. "12", "13" and "14" share
     * PrivateCommonReportActivity, and an unknown id falls back to goToMain. Callers pass only ids
     * that passed hasText, so the switch never gets null.
     */
    private void openReport(String reportId) {
        switch (reportId) {
            case "rml001":
                // "rml001" and "rms001" open the same selection screen with no preset people,
                // differing only in the tag passed last.
                DoublePersonSelectActivity.start(context, null, null, "rml");
                break;
            case "rms001":
                DoublePersonSelectActivity.start(context, null, null, "rms");
                break;
            case "pea001":
                EmotionReportActivity.startByReportId(context, reportId);
                break;
            case "pde001":
                ExclusiveLoveReportActivity.startWithReportId(context, reportId);
                break;
            case "11-2020":
                RY2020Activity.start(context,reportId, TarotUtils.YEAR_2020);
                break;
            case "12-2020":
                LuckMoneyActivity.start(context,reportId, TarotUtils.YEAR_2020);
                break;
            case "14-2020":
                WorkActivity.startForReport(context,reportId, TarotUtils.YEAR_2020);
                break;
            case "11-2021":
                RY2020Activity.start(context,reportId, TarotUtils.YEAR_2021);
                break;
            case "11-2022":
                RY2020Activity.start(context,reportId, TarotUtils.YEAR_2022);
                break;
            case "12-2021":
                LuckMoneyActivity.start(context,reportId, TarotUtils.YEAR_2021);
                break;
            case "12-2022":
                LuckMoneyActivity.start(context,reportId, TarotUtils.YEAR_2022);
                break;
            case "14-2021":
                WorkActivity.startForReport(context,reportId, TarotUtils.YEAR_2021);
                break;
            case "14-2022":
                WorkActivity.startForReport(context,reportId, TarotUtils.YEAR_2022);
                break;
            case "prt001":
                ChildSelectActivity.start(context);
                break;
            case "10":
                CharacterReportActivity.start(context, reportId);
                break;
            case "11":
                PrivateYearReportActivity.startWithReportId(context, reportId);
                break;
            case "13":
            case "14":
            case "12":
                PrivateCommonReportActivity.start(context, reportId);
                break;
            case "15":
                CauseReportActivity.start(context, reportId);
                break;
            case "tlny001":
            case "tlny002":
                TarotListEntryActivity.startWithSort(context,4);
                break;
            case "tlny003":
            case "tlny004":
                // Both ids open the year screen with the report id, a null second argument and the
                // value 1.
                TarotYearActivity.launchWithReportId(context, null, reportId, 1);
                break;
            case "tlms":
                TarotReportEntryActivity.start(context, "tlms");
                break;
            case "tarot":
                TarotListEntryActivity.startWithSortAndCategory(context, 1, "tarot");
                break;
            default:
                goToMain();
                break;
        }
    }

    /**
     * True when a category is given but no report id, e.g. ("tarot", "") returns true and
     * ("tarot", "10") returns false.
     */
    private boolean isCategoryOnly(String categoryId, String reportId) {
        return !TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(reportId);
    }

    /**
     * Formats the coin price string over lines: a space after the first character, a newline after
     * the second, and a space before the last character when it comes later. For example, "1234"
     * gives "1 2\n3 4", "12" gives "1 2\n", and "" gives "". getCoin_price must be non-null, since
     * it is read on every step.
     */
    private void showCoinPrice(CouponNewEntity coupon) {
        String str = "";
        for (int i = 0; i < coupon.getCoin_price().length(); i++) {
            char c = coupon.getCoin_price().charAt(i);
            if (i == 0) str += c + " ";
            else if (i == 1) str += c + "\n";
            else if (i == coupon.getCoin_price().length() - 1) str += " " + c;
            else str += c;
        }
        mTvCouponPrice.setText(str);
    }

    /**
     * True only when both ids are null or empty.
     */
    private boolean bothEmpty(String categoryId, String reportId) {
        return TextUtils.isEmpty(categoryId) && TextUtils.isEmpty(reportId);
    }

    /**
     * Builds the spaced string by prefixing every character after the first with a space, so the
     * length becomes 2n-1 for n characters.
     */
    private String spaceOutTitle(String title) {
        if (TextUtils.isEmpty(title)) return "";
        String str = "";
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            if (i == 0) str += c;
            else str += " " + c;
        }
        return str;
    }

    /**
     * Starts MainActivity first, then finishes the other tracked activities and clears the stack
     * record, and finally posts BackToMainEvent so subscribers can react to the return to main.
     */
    private void goToMain() {
        MainActivity.start(context);
        ActivityStack.finishAllExceptMain();
        ActivityStack.clearStack();
        EventBusHelper.post(new BackToMainEvent());
    }
}
