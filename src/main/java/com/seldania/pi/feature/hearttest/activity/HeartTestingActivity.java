/*
 * Runs a psychology test one question at a time. It fetches the test info and questions for a
 * goods id, then shows a guide page or resumes at a restored question. Each question gets its own
 * TestingFragment, and the collected answers are posted to get a result screen. Answers live in
 * the answers map, keyed by question number as a string; every answer is saved to Preference under
 * goodsId and cleared after a successful submit. currentQuestion is 1-based and drives the
 * progress bar, the fragment shown and which bottom buttons are visible. Clicks do nothing until a
 * load succeeds, because onBtnClick returns while questions is null.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.PsychologyTestApi;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.app.App;
import com.seldania.pi.progress.ProgressListener;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.heart.ResultRequestData;
import com.seldania.pi.data.model.heart.TestAnswerInfo;
import com.seldania.pi.data.model.heart.TestAnswerItem;
import com.seldania.pi.data.model.heart.TestAnswerPerInfo;
import com.seldania.pi.data.model.heart.TestResultData;
import com.seldania.pi.data.sp.Preference;
import com.seldania.pi.feature.hearttest.fragment.TestGuidePageFragment;
import com.seldania.pi.feature.hearttest.fragment.TestingFragment;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.dialog.AlertSingleContentDialog;
import com.seldania.pi.ui.widget.ProgressButton;
import com.seldania.pi.util.JSONCheckUtil;
import com.seldania.utils.ArithUtil;
import com.seldania.utils.ClickUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HeartTestingActivity extends BaseActivity {
    /**
     * Kept so the network callbacks can start the next screen from this activity.
     */
    Context context;

    @Bind(R.id.view_top)
    View mTopView;
    @Bind(R.id.nav_header)
    HeaderLayout mNavHeader;
    @Bind(R.id.progress_button)
    ProgressButton mProgressButton;
    @Bind(R.id.empty_view)
    EmptyLayout mEmptyView;
    @Bind(R.id.rl_container)
    RelativeLayout mRlContainer;
    @Bind(R.id.tv_check_result)
    TextView mBtnStart;
    @Bind(R.id.tv_progress)
    TextView mTvProgress;
    @Bind(R.id.btn_previous_question)
    TextView mBtnPreviousQuestion;

    /**
     * Both ids are overwritten from intent extras in onCreate, so either can become null when its
     * extra is absent; recordId is only sent when it is not empty.
     */
    String goodsId = "";
    String recordId = "";

    /**
     * Set only on the first usable response, so a later onNext (for example after a retry) cannot
     * rebind the screen or reset progress.
     */
    boolean dataLoaded;
    int questionCount;
    /**
     * 1-based number of the question on screen; questions.get(currentQuestion - 1) turns it into a
     * list index.
     */
    int currentQuestion = 1;

    TestAnswerPerInfo testInfo;
    ArrayList<TestAnswerItem> questions;

    //上次遗留答案
    ArrayMap<String, Integer> answers = new ArrayMap<>();

    /**
     * Requests the test for the given ids. On a usable result it fills testInfo, questions and
     * questionCount, then either resumes from restored answers or adds the guide page. Any empty
     * or failed response leaves the retry view showing.
     */
    private void loadTestInfo(String goodsId, String recordId) {
        PsychologyTestApi.getQuestion(goodsId, recordId, new NObserver<TestAnswerInfo>() {
            @Override
            public void onNext(TestAnswerInfo result) {
                if (result == null) {
                    mEmptyView.showNoNet();
                    return;
                }

                if (dataLoaded) return;

                if (result == null
                        || result.getTest_info2() == null
                        || result.getQuestions() == null
                        || result.getQuestions().size() <= 0) {
                    mEmptyView.showNoNet();
                    return;
                }

                // The flag is set before any views change, so the rest of this callback runs at
                // most once per activity.
                dataLoaded = true;
                testInfo = result.getTest_info2();
                questions = result.getQuestions();
                questionCount = result.getQuestions().size();
                // This makes the start button visible with the test's label; both resume branches
                // below hide it again.
                bindTestInfo();
                if (answers != null && answers.size() > 0) {
                    //存在遗留答案 进行跳转
                    int last = 1;
                    // Takes the key of the final entry in the map's iteration order as the
                    // question to resume at. With keys "1" to "4" ending on "4", the test reopens
                    // question 4.
                    for (Map.Entry<String, Integer> entrySet : answers.entrySet()) {
                        last = Integer.valueOf(entrySet.getKey());
                    }
                    currentQuestion = last;
                    // Resuming on the last question shows the back button and progress of (count -
                    // 1) / count, for example 9 of 10 shows 90%.
                    if (currentQuestion == questionCount) {
                        mBtnStart.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mBtnStart, View.GONE);
                        mBtnPreviousQuestion.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mBtnPreviousQuestion, View.VISIBLE);
                        updateProgress(currentQuestion - 1, questionCount);
                    } else {
                        mBtnStart.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mBtnStart, View.GONE);
                        updateProgress(currentQuestion - 1, questionCount);
                        // The back button is shown only from question 2 onward, because there is
                        // nothing to go back to from question 1.
                        if (currentQuestion >= 2) {
                            mBtnPreviousQuestion.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mBtnPreviousQuestion, View.VISIBLE);
                        }
                    }

                    TestAnswerItem item = questions.get(currentQuestion - 1);
                    // Passing -1 as the answer and true for isNext opens the question with no
                    // preselection and the forward slide animation.
                    showQuestion(item, -1, true);

                } else {
                    //没有遗留答案
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    // With no saved answers the guide page fills the container, and the start
                    // button set by bindTestInfo opens question 1.
                    TestGuidePageFragment guideFragment = TestGuidePageFragment.newInstance(result.getTest_info2());
                    VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fragment_container, guideFragment,
                            fragmentTransaction.add(R.id.fragment_container, guideFragment));
                    VdsAgent.onFragmentShow(fragmentTransaction, guideFragment, fragmentTransaction.show(guideFragment));
                    fragmentTransaction.commitAllowingStateLoss();
                }
                // The loading view is hidden and the content shown only after one of the two
                // branches has filled the fragment container.
                mEmptyView.hide();
                mRlContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mRlContainer, View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                mEmptyView.showNoNet();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroy dispose it, so the callbacks do not
                // touch views after the activity is gone.
                addDisposable(d);
            }
        });
    }

    /**
     * Posts the answer JSON and routes to a result screen chosen by sales type, then by goods id.
     */
    private void submitResult(String json) {
        PsychologyTestApi.addRecord(json, new NObserver<TestResultData>() {
            @Override
            public void onNext(TestResultData data) {
                dismissLoading();
                if (data != null) {
                    // Overwriting the cache under goodsId with an empty string clears the saved
                    // answers, so a new run starts fresh.
                    Preference.getInstance().putString(goodsId, "");
                    if (data.getSales_type() == TarotUtils.TYPE_THREE) {
                        if (data.getGoods_id().equalsIgnoreCase("Major-choice-new")) {
                            String resultUrl = data.getResult_url();
                            // For this goods id the HTML explanation is used as a fallback when
                            // there is no result URL; this branch does not call finish.
                            if (TextUtils.isEmpty(resultUrl)) {
                                resultUrl = data.getResult_of_html_explain();
                            }
                            TestResultBrowserActivity.start(App.getInstance(), resultUrl, data.getName(), data.getName());
                        } else {
                            TestResultChooseActivity.start(context, data);
                            HeartTestingActivity.this.finish();
                        }
                    } else if (data.getSales_type() == TarotUtils.TYPE_TWO) {
                        if (data.getGoods_id().equalsIgnoreCase("SCL90")) {
                            TestPrePurchaseSec2Activity.start(context, data, 100);
                            HeartTestingActivity.this.finish();
                        } else {
                            TestPrePurchaseActivity.start(context, data, 100);
                            HeartTestingActivity.this.finish();
                        }
                    } else {
                        //部分测试跳h5
                        TestResultBrowserActivity.start(App.getInstance(), data.getResult_url(), data.getName(), data.getName());
                        HeartTestingActivity.this.finish();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the loading state is cleared, so the answers stay in memory and the result
                // button can be pressed again.
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Needs testInfo to be set first; loadTestInfo calls it right after assigning it.
     */
    private void bindTestInfo() {
        mNavHeader.setTitle(testInfo.getName());
        mBtnStart.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mBtnStart, View.VISIBLE);
        mBtnStart.setText(testInfo.getButton2_des());
    }

    /**
     * The ClickUtil check drops taps that follow too quickly, and the null check ignores taps
     * until the questions have loaded.
     */
    @OnClick({R.id.tv_check_result, R.id.btn_previous_question})
    public void onBtnClick(View view) {
        if (ClickUtil.isFastDoubleClick()) return;

        if (questions == null) return;

        if (view.getId() == R.id.tv_check_result) {
            // The start button has two roles. On question 1, before the last question is answered,
            // it opens the first question; otherwise it submits the collected answers.
            if (currentQuestion == 1 && !answers.containsKey(String.valueOf(questionCount))) {
                mBtnStart.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBtnStart, View.GONE);
                mBtnPreviousQuestion.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mBtnPreviousQuestion, View.INVISIBLE);
                updateProgress(currentQuestion - 1, questionCount);
                TestAnswerItem item = questions.get(currentQuestion - 1);
                showQuestion(item, -1, true);
            } else {
                showLoading();
                // The answer values are collected in the map's key iteration order and sent as
                // user_answers.
                List<Integer> list = new ArrayList<>();
                for (String s : answers.keySet()) {
                    list.add(answers.get(s));
                }
                ResultRequestData data = new ResultRequestData();
                if (!TextUtils.isEmpty(recordId))
                    data.setRecord_id(recordId);
                data.setGoods_id(goodsId);
                data.setUser_answers(list);
                submitResult(JSON.toJSONString(data));
            }
        } else if (view.getId() == R.id.btn_previous_question) {
            // Going back first drops the answer for the question being left, then shows the
            // previous one with its stored answer and the backward slide.
            if (currentQuestion <= 1) return;
            if (answers.containsKey(String.valueOf(currentQuestion)))
                answers.remove(String.valueOf(currentQuestion));
            currentQuestion--;
            if (currentQuestion == 1) {
                mBtnPreviousQuestion.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mBtnPreviousQuestion, View.INVISIBLE);
            }
            // The progress counts the question being revisited as done, so going from question 5
            // to 4 of 10 shows 40%.
            updateProgress(currentQuestion, questionCount);
            TestAnswerItem item = questions.get(currentQuestion - 1);
            showQuestion(item, answers.get(String.valueOf(currentQuestion)), false);
            mBtnStart.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBtnStart, View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // The base class uses this layout; onCreate binds the views only after super.onCreate has
        // returned.
        return R.layout.activity_testing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before setStatusBarHeight and the listener setup, which use the
        // bound views.
        ButterKnife.bind(this);
        context = this;
        setStatusBarHeight(mTopView);
        // Starts the bar at zero before questionCount is known.
        updateProgress(0, -1);

        mNavHeader.setListener(new BackCallback() {
            @Override
            public void onClose() {

            }

            @Override
            public void onBack() {
                AlertSingleContentDialog.Builder dialogBuilder = new AlertSingleContentDialog.Builder();
                dialogBuilder.setTitle("测试尚未完成，是否确定退出？");
                dialogBuilder.setCancelTextRes(R.string.go_on);
                dialogBuilder.setOpenTextRes(R.string.out_test);
                dialogBuilder.setCancelable(true);
                dialogBuilder.setCancelOnTouchOutside(true);
                // The activity closes only when the dialog calls the listener's onError; any other
                // choice keeps the test open.
                dialogBuilder.setListener(new SimpleCallback() {
                    @Override
                    public void onError() {
                        HeartTestingActivity.this.finish();
                    }
                });
                dialogBuilder.show(getSupportFragmentManager());
            }
        });

        mEmptyView.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The retry uses the ids read from the intent, which are set further down in
                // onCreate before any retry can happen.
                HeartTestingActivity.this.loadTestInfo(goodsId, recordId);
            }
        });

        goodsId = getIntent().getStringExtra("key_goods_id");
        recordId = getIntent().getStringExtra("key_record_id");
        String jsonHistory = getIntent().getStringExtra("key_history_json");
        // A valid history JSON replaces the empty answers map before loading, so loadTestInfo
        // resumes instead of showing the guide.
        if (!TextUtils.isEmpty(jsonHistory) && JSONCheckUtil.isJSONObjectValid(jsonHistory)) {
            ArrayMap<String, Integer> cacheAnswers = JSON.parseObject(jsonHistory, ArrayMap.class);
            answers = cacheAnswers;
        }

        mEmptyView.showLoading();
        loadTestInfo(goodsId, recordId);
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending requests before super.onDestroy stops their callbacks from
        // reaching released views.
        disposeSubscriptions();
        super.onDestroy();
    }

    public static void start(Context context, String goods_id) {
        Intent intent = new Intent(context, HeartTestingActivity.class);
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_goods_id", goods_id);
        context.startActivity(intent);
    }


    public static void startWithHistory(Context context, String goods_id, String history, boolean resonse) {
        Intent intent = new Intent(context, HeartTestingActivity.class);
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_goods_id", goods_id);
        // The history is read in onCreate as a JSON object of question number to answer, the same
        // shape that showQuestion saves after each answer.
        intent.putExtra("key_history_json", history);
        context.startActivity(intent);
    }

    public static void startWithRecord(Context context, String goods_id, String record_id) {
        Intent intent = new Intent(context, HeartTestingActivity.class);
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_goods_id", goods_id);
        // The record id goes with the question request and is added to the submitted result when
        // it is not empty.
        intent.putExtra("key_record_id", record_id);
        context.startActivity(intent);
    }

    /**
     * Replaces the container with a fragment for item, numbered by the current currentQuestion. An
     * answer of -1 means no preselection, and isNext picks the forward or backward slide pair.
     */
    private void showQuestion(TestAnswerItem item, int answer, boolean isNext) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (isNext) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_enter_right, R.anim.slide_exist_left,
                    R.anim.slide_enter_left, R.anim.slide_exist_right);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_enter_left, R.anim.slide_exist_right,
                    R.anim.slide_enter_right, R.anim.slide_exist_left);
        }
        TestingFragment testingFragment =
                TestingFragment.newInstance(item, currentQuestion, answer);
        // The listener is passed inside a WeakReference. Each callback stores the answer, then
        // either shows the result button (on the last question) or advances to the next question.
        testingFragment.setAnswerListener(new WeakReference<ProgressListener>(new ProgressListener() {
            @Override
            public void onProgress(int questionId, int answerId) {
                answers.put(String.valueOf(questionId), answerId);
                // On the last question the progress shows 100% and the start button becomes the
                // result button. Because the last question now has an answer, onBtnClick submits
                // instead of restarting.
                if (questionId == questionCount) {
                    mBtnStart.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBtnStart, View.VISIBLE);
                    mBtnStart.setText("查看结果");
                    currentQuestion = questionId;
                    updateProgress(currentQuestion, questionCount);
                } else {
                    mBtnStart.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mBtnStart, View.GONE);
                    // Progress is updated before the increment, so answering question 3 of 10
                    // shows 30% and then opens question 4.
                    updateProgress(currentQuestion, questionCount);
                    currentQuestion++;
                    if (currentQuestion >= 2) {
                        mBtnPreviousQuestion.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mBtnPreviousQuestion, View.VISIBLE);
                    }
                    TestAnswerItem itemInfo = questions.get(currentQuestion - 1);
                    showQuestion(itemInfo, -1, true);
                }
                //缓存答案
                String answersJson = JSON.toJSONString(answers);
                // The whole map is saved after every answer under goodsId, the key that
                // submitResult clears.
                Preference.getInstance().putString(goodsId, answersJson);
            }
        }));
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, R.id.fragment_container, testingFragment,
                fragmentTransaction.replace(R.id.fragment_container, testingFragment));
        VdsAgent.onFragmentShow(fragmentTransaction, testingFragment, fragmentTransaction.show(testingFragment));
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void updateProgress(int position, int count) {
        // The quotient from ArithUtil.div is multiplied by 100 and truncated to an int, so a
        // quotient of 0.456 shows 45%.
        int progress = (int) (ArithUtil.div(position, count) * 100);
        mProgressButton.setProgress(progress);
        mProgressButton.setState(1);
        mTvProgress.setText("已完成" + progress + "%");
    }

}
