/*
 * Shows the description page for one test, chosen by a goods id passed in the launching intent.
 * onCreate binds the views, registers for events and starts a network load. A non-null result is
 * kept in questionDescInfo and laid out by bindQuestionDesc, while a null result or an error
 * switches the empty view to its no-network state. The loaded sales type and goods id decide which
 * bottom controls appear: a buy button carrying a price, a start button with a price card, or just
 * a start button. Clicks check saved progress in Preference and the remaining count before opening
 * a dialog, the purchase screen or the testing screen, and all of these paths read the info stored
 * by a successful load.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.api.PsychologyTestApi;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.heart.HeartQuestionDescInfo;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.ui.activity.PurchaseReportActivity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.pi.ui.dialog.AlertSingleContentDialog;
import com.seldania.pi.util.JSONCheckUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

import me.kareluo.ui.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartTestQuestionDescActivity extends BaseActivity {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.scrollView)
    ScrollView mContainerView;
    @Bind(R.id.iv_top_image)
    ImageView mIvTopImage;
    @Bind(R.id.tv_test_title)
    TextView mTvTestTitle;
    @Bind(R.id.tv_banner_left)
    TextView mTvBannerLeft;
    @Bind(R.id.tv_banner_right)
    TextView mTvBannerRight;
    @Bind(R.id.tv_testintro_desc)
    TextView mTvTestintroDesc;
    @Bind(R.id.layout_test_explain)
    LinearLayout mLayoutTestExplain;
    @Bind(R.id.btn_start_test)
    TextView mTvStartTest;
    @Bind(R.id.cv_test_start)
    CardView mStartLayout;
    @Bind(R.id.layout_buy_test)
    FrameLayout mLayoutBuyTest;
    @Bind(R.id.layout_bottom)
    FrameLayout mLayoutBottom;
    @Bind(R.id.layout_desc_sub)
    ConstraintLayout mLayoutDescSub;
    @Bind(R.id.btn_buy_test)
    TextView mBtnBuyTest;
    @Bind(R.id.tv_test_result_include)
    TextView mTvTestResultInclude;
    @Bind(R.id.tv_test_base)
    TextView mTvTestBase;
    @Bind(R.id.group_sale_type_2)
    Group mSaleTypeGroup;
    @Bind(R.id.cv_price)
    CardView mCvPrice;
    @Bind(R.id.tv_report_price)
    TextView mTvReportPrice;

    /**
     * These hold pixel sizes read from dimension resources. The numbers in the names are not the
     * sources; for example, dp25 is bound to x30.
     */
    @BindDimen(R.dimen.x30)
    int dp25;
    @BindDimen(R.dimen.x32)
    int dp32;
    @BindDimen(R.dimen.x14)
    int dp14;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_test_question_desc;
    }

    /**
     * goodsId stays empty until onCreate reads the intent extra, and it becomes null if the extra
     * is absent. Retry, event reloads and the startWithRecord path all read this field.
     */
    String goodsId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any use of the view fields below, such as
        // setStatusBarHeight and the listener setup.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy, so onReceiveMessage fires only
        // between these two points.
        EventBusHelper.register(this);
        setStatusBarHeight(mTopView);
        // onBack closes the page, while onClose is left empty, so the header's close action does
        // nothing here.
        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onClose() {

            }
        });
        // The retry listener reads the goodsId field when it fires, so it uses the value read from
        // the intent below even though the listener is created first.
        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                loadQuestionDesc(goodsId);
            }
        });

        goodsId = getIntent().getStringExtra("key_goods_id");
        // The loading state stays up until the request callback either hides the empty view or
        // switches it to no-network.
        mEmptyView.showLoading();
        loadQuestionDesc(goodsId);
    }

    @Override
    protected void onDestroy() {
        // This runs before unregistering, and it receives the disposables that loadQuestionDesc
        // collected through addDisposable.
        disposeSubscriptions();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Any NameHolder event reloads the page on the main thread, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(NameHolder nameHolder) {
        loadQuestionDesc(goodsId);
    }

    /**
     * 启动本界面
     */
    public static void startWithGoodsId(Context context, String goodsId) {
        Intent intent = new Intent(context, HeartTestQuestionDescActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // such a context has no task of its own to start into.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This key has to match the one onCreate reads with getStringExtra.
        intent.putExtra("key_goods_id", goodsId);
        context.startActivity(intent);
    }

    /**
     * Each call sends a new request, and whichever response arrives updates the views. The calls
     * come from onCreate, retry and NameHolder events, so several requests can be in flight
     * together.
     */
    private void loadQuestionDesc(String goods_id) {
        PsychologyTestApi.getQuestionInfo(goods_id, new NObserver<HeartQuestionDescInfo>() {
            @Override
            public void onNext(HeartQuestionDescInfo t) {
                // A null body gets the same treatment as a failed request, so the page never binds
                // an empty info object.
                if (t != null) {
                    mEmptyView.hide();
                    bindQuestionDesc(t);
                    // The content and the bottom bar are shown only after bindQuestionDesc has
                    // filled them.
                    mContainerView.setVisibility(View.VISIBLE);
                    mLayoutBottom.setVisibility(View.VISIBLE);

                } else {
                    mEmptyView.showNoNet();
                    mContainerView.setVisibility(View.GONE);
                    mLayoutBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is collected here so that onDestroy can hand it to
                // disposeSubscriptions.
                addDisposable(d);
            }

            @Override
            public void onError(Throwable e) {
                // NObserver's own error handling runs first, and then this page switches to the
                // no-network state.
                super.onError(e);
                mEmptyView.showNoNet();
                mContainerView.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.GONE);
            }
        });
    }

    HeartQuestionDescInfo questionDescInfo;

    /**
     * Stores the info for the click handlers and onActivityResult, fills the header, title,
     * banners, image and intro, and rebuilds the explanation rows. It then picks the bottom
     * controls by sales type. Each branch sets only some views, so the others keep whatever the
     * layout or an earlier bind left. Some branches also replace the intro text set here and write
     * the rewritten text back into questionDescInfo with setDes.
     */
    private void bindQuestionDesc(HeartQuestionDescInfo resultBean) {
        this.questionDescInfo = resultBean;

        mNavHeader.setTitle(resultBean.getName());
        mTvTestTitle.setText(questionDescInfo.getName());
        mTvBannerLeft.setText(questionDescInfo.getNum_des());
        mTvBannerRight.setText(questionDescInfo.getPage_des());
        ImageLoadUtil.displayCommonRectImage(this, questionDescInfo.getImg(), mIvTopImage);

        String introDesc = questionDescInfo.getDes();
        // Html.fromHtml treats plain newlines as spaces, so each "\n" becomes <br/> to keep the
        // line breaks.
        introDesc = introDesc.replaceAll("\n", "<br/>");
        mTvTestintroDesc.setText(Html.fromHtml(introDesc));
        String process_des = questionDescInfo.getProcess_des();
        // The old rows are cleared first so that a reload does not append a second copy of every
        // row.
        mLayoutTestExplain.removeAllViews();
        if (!TextUtils.isEmpty(process_des)) {
            // Each line becomes one row: "a\nb" gives two rows, and "a\n\nb" gives three with an
            // empty middle row. Because split drops trailing empty strings, "a\n\n" gives a single
            // row.
            String[] strArray = process_des.split("\n");
            for (int i = 0; i < strArray.length; i++) {
                // Inflating with a null parent ignores the row root's layout attributes, so
                // addView then applies the LinearLayout's default params.
                View view = LayoutInflater.from(HeartTestQuestionDescActivity.this).inflate(R.layout.item_heart_test_explain, null);
                TextView tvTestExplainContext = (TextView) view.findViewById(R.id.tv_test_explain_context);

                // Text inside <a> tags is turned into a font span with a fixed colour, so those
                // words are coloured rather than rendered as a link.
                strArray[i] = strArray[i].replaceAll("<a>", "<font color='#4A4A4A'>");
                strArray[i] = strArray[i].replaceAll("</a>", "</font>");
                tvTestExplainContext.setText(Html.fromHtml(strArray[i]));
                mLayoutTestExplain.addView(view);
            }
        }

        // The TYPE_THREE branch shows the buy layout and puts the price on the buy button, while
        // the start card and the price card stay hidden.
        if (resultBean.getSales_type() == TarotUtils.TYPE_THREE) {
            mLayoutDescSub.setVisibility(View.VISIBLE);
            String goodsId = resultBean.getGoods_id();
            // Only the goods id "Major-choice-new" hides the sale-type group, tightens the padding
            // and retitles the sample heading; other TYPE_THREE ids keep the layout's defaults.
            if (TextUtils.equals("Major-choice-new", goodsId)) {
                mSaleTypeGroup.setVisibility(View.GONE);
                mLayoutDescSub.setPadding(dp14, 0, dp14, dp32);
                //设置新的标题
                mTvTestBase.setText("报告结果样本：");
            }
            mStartLayout.setVisibility(View.GONE);
            mLayoutBuyTest.setVisibility(View.VISIBLE);
            mCvPrice.setVisibility(View.GONE);
            mTvTestResultInclude.setVisibility(View.VISIBLE);
            // getTest_price is passed to ArithUtil with the divisor 100.0 and a scale of 2. The
            // resulting double is joined to the label by string concatenation, so Java prints
            // values such as 19.9 or 20.0 rather than 19.90 or 20.00.
            double div = ArithUtil.div(resultBean.getTest_price(), 100.0);
            double tmpPrice = ArithUtil.roundHalfDown(div, 2);
            mBtnBuyTest.setText(tmpPrice + "派币 购买测试");
        } else if (resultBean.getSales_type() == TarotUtils.TYPE_TWO) {
            // The TYPE_TWO branch switches on the goods id string. The listed ids share one
            // layout, and any other id falls to default.
            String cGoodsId = resultBean.getGoods_id();
            switch (cGoodsId) {
                case "Liberal_or_Science":
                case "wlfk":
                case "major_choice_w":
                case "major_choice_l":
                case "MBTI93ZY":
                    // For these ids, the start button, the price card and the sample section are
                    // all shown together. The intro is rebuilt so that <b> markers become two line
                    // breaks followed by bold coloured text.
                    mStartLayout.setVisibility(View.VISIBLE);
                    mTvStartTest.setText(questionDescInfo.getButton_des());
                    mLayoutDescSub.setVisibility(View.VISIBLE);
                    mSaleTypeGroup.setVisibility(View.GONE);
                    mTvTestBase.setText("报告结果样本：");
                    mCvPrice.setVisibility(View.VISIBLE);
                    double div = ArithUtil.div(resultBean.getTest_price(), 100.0);
                    double tmpPrice = ArithUtil.roundHalfDown(div, 2);
                    mTvReportPrice.setText(tmpPrice + "派币");
                    String des = questionDescInfo.getDes();
                    // replace matches literally, unlike replaceAll, so the tags are not read as
                    // regex. The rewritten text is stored back with setDes before it is displayed.
                    des = des.replace("<b>", "<br/><br/><strong><font color='#171297'>")
                            .replace("</b>", "</font></strong>");
                    questionDescInfo.setDes(des);
                    mTvTestintroDesc.setText(Html.fromHtml(des.replaceAll("\n", "<br/>")));
                    mLayoutDescSub.setPadding(dp14, 0, dp14, dp32);
                    break;
                default: {
                    String description = questionDescInfo.getDes();
                    // The first replace consumes the two newlines before the paid-test sentence,
                    // so they do not add to the inserted breaks. For example,
                    // "Intro.\n\n本测试为付费测试。" gets two breaks, not four. The second replace catches
                    // the sentence where no newlines precede it.
                    String testDesc = description.replace("\n\n本测试为付费测试。", "<br/><br/><strong><font color='#171297'>本测试为付费测试</font></strong>");
                    testDesc = testDesc.replace("本测试为付费测试。", "<br/><br/><strong><font color='#171297'>本测试为付费测试</font></strong>");
                    questionDescInfo.setDes(testDesc);
                    mTvTestintroDesc.setText(Html.fromHtml(testDesc.replaceAll("\n", "<br/>")));

                    mLayoutBuyTest.setVisibility(View.GONE);
                    mStartLayout.setVisibility(View.VISIBLE);
                    mCvPrice.setVisibility(View.GONE);
                    mTvStartTest.setText(questionDescInfo.getButton_des());
                    mLayoutDescSub.setVisibility(View.GONE);
                    mTvTestResultInclude.setVisibility(View.GONE);
                    break;
                }
            }

        } else {
            // Any other sales type gets the same start-only state as the default TYPE_TWO case,
            // but without rewriting the intro.
            mLayoutBuyTest.setVisibility(View.GONE);
            mStartLayout.setVisibility(View.VISIBLE);
            mCvPrice.setVisibility(View.GONE);
            mTvStartTest.setText(questionDescInfo.getButton_des());
            mLayoutDescSub.setVisibility(View.GONE);
            mTvTestResultInclude.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_start_test, R.id.btn_buy_test, R.id.btn_check_example, R.id.btn_check_detail_example})
    public void onBtnClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_buy_test:
                // A positive getLast_count leads to a dialog, while zero or less goes straight to
                // the purchase screen.
                if (questionDescInfo.getLast_count() > 0) {
                    // Saved progress is stored in Preference under the goods id. The
                    // continue-or-restart dialog appears only if that value is a non-empty, valid
                    // JSON object.
                    String historyJson = Preference.getInstance().getString(questionDescInfo.getGoods_id());
                    if (!TextUtils.isEmpty(historyJson) && JSONCheckUtil.isJSONObjectValid(historyJson)) {
                        AlertDialog.AlertDialogBuilder dialogBuilder = new AlertDialog.AlertDialogBuilder();
                        dialogBuilder.setMessage("已有历史测试数据，是否继续？");
                        dialogBuilder.setOpenText("继续测试");
                        dialogBuilder.setCancelText("重新开始");
                        dialogBuilder.setCancelable(true);
                        dialogBuilder.setCancelOnTouchOutside(true);
                        // onStart starts the test fresh, and onError resumes it from the saved
                        // JSON through startWithHistory.
                        dialogBuilder.setCallback(new SimpleCallback() {
                            @Override
                            public void onStart() {
                                HeartTestingActivity.start(getBaseContext(), questionDescInfo.getGoods_id());
                            }

                            @Override
                            public void onError() {
                                HeartTestingActivity.startWithHistory(getBaseContext(), questionDescInfo.getGoods_id(), historyJson, true);
                            }
                        });
                        dialogBuilder.show(getSupportFragmentManager());
                    } else {
                        AlertSingleContentDialog.Builder builder = new AlertSingleContentDialog.Builder();
                        // The remaining count is embedded in the title, so a count of 3 shows 3 in
                        // the question.
                        builder.setTitle("已购买本测试，还可测" + questionDescInfo.getLast_count() + "次，是否开始测试");
                        builder.setTitleColorRes(R.color.header_skip_text);
                        builder.setCancelTextColorRes(R.color.header_skip_text);
                        builder.setOpenText("前往测试");
                        builder.setCancelText("继续购买");
                        builder.setCancelable(true);
                        builder.setCancelOnTouchOutside(true);
                        builder.setListener(new SimpleCallback() {
                            @Override
                            public void onStart() {
                                openPurchaseReport();
                            }

                            @Override
                            public void onError() {
                                // This path passes the intent's goodsId field and the record id,
                                // and uses the application instance as the context, unlike the
                                // other launches here.
                                HeartTestingActivity.startWithRecord(App.getInstance(), goodsId, questionDescInfo.getRecord_id());
                            }
                        });
                        builder.show(getSupportFragmentManager());
                    }
                } else {
                    openPurchaseReport();
                }
                break;
            case R.id.btn_start_test:
                // The same history check as in the buy flow applies here. Without valid saved
                // JSON, the test starts fresh with no dialog.
                String historyJson = Preference.getInstance().getString(questionDescInfo.getGoods_id());
                if (!TextUtils.isEmpty(historyJson) && JSONCheckUtil.isJSONObjectValid(historyJson)) {
                    AlertDialog.AlertDialogBuilder dialogBuilder = new AlertDialog.AlertDialogBuilder();
                    dialogBuilder.setMessage("已有历史测试数据，是否继续？");
                    dialogBuilder.setOpenText("继续测试");
                    dialogBuilder.setCancelText("重新开始");
                    dialogBuilder.setCancelable(true);
                    dialogBuilder.setCancelOnTouchOutside(true);
                    dialogBuilder.setCallback(new SimpleCallback() {
                        @Override
                        public void onStart() {
                            HeartTestingActivity.start(getBaseContext(), questionDescInfo.getGoods_id());
                        }

                        @Override
                        public void onError() {
                            HeartTestingActivity.startWithHistory(getBaseContext(), questionDescInfo.getGoods_id(), historyJson, true);
                        }
                    });
                    dialogBuilder.show(getSupportFragmentManager());
                } else {
                    HeartTestingActivity.start(getBaseContext(), questionDescInfo.getGoods_id());
                }
                break;
            case R.id.btn_check_example:
                // The link opens only when the URL is non-empty, and the test name is passed as
                // both of the last two arguments.
                if (!TextUtils.isEmpty(questionDescInfo.getSample_url())) {
                    TestResultBrowserActivity.start(this,questionDescInfo.getSample_url()
                            ,questionDescInfo.getName(),questionDescInfo.getName());
                }
                break;
            case R.id.btn_check_detail_example:
                if (!TextUtils.isEmpty(questionDescInfo.getSimple_explain_url())) {
                    TestResultBrowserActivity.start(this,questionDescInfo.getSimple_explain_url()
                            ,questionDescInfo.getName(),questionDescInfo.getName());
                }
                break;
        }
    }

    /**
     * Builds the purchase request with the fixed type "pt" and a fixed title, then waits for a
     * result under request code 1000.
     */
    private void openPurchaseReport() {
        UserSimpleReportDataEntity userSimpleReportDataEntity = new UserSimpleReportDataEntity();
        userSimpleReportDataEntity.setReportId(questionDescInfo.getGoods_id());
        userSimpleReportDataEntity.setReportName(questionDescInfo.getName());
        userSimpleReportDataEntity.setReportType("pt");
        userSimpleReportDataEntity.setReportTitle("心理测试");
        PurchaseReportActivity.startForResult(this, userSimpleReportDataEntity, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode, so any child that returns 1000 triggers it.
        // The null check covers a result that arrives before any successful load.
        if (resultCode == 1000) {
            if (questionDescInfo != null) {
                // The test screen starts and this page finishes, so going back from the test does
                // not return to the description.
                HeartTestingActivity.start(this, questionDescInfo.getGoods_id());
                finish();
            }
        }
    }
}
