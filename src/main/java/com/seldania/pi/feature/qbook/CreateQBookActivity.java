/*
 * Hosts the question-and-answer flow in one frame and has two modes. Without a record id it shows
 * InputQuestionFragment, then replaces it with an AnswerFragment once a question produces a
 * QBookInfo. With a record id it loads that answer from the server and shows it in an
 * AnswerFragment that skips the reveal animation. The history button appears only in the first
 * mode, and the empty layout covers the frame while the record loads or after it fails.
 */
package com.seldania.pi.feature.qbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.BookOfAnswerApi;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.qbook.QBookInfo;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.EmptyLayout;

import io.reactivex.disposables.Disposable;

/**
 * 写问题 和回答
 */
public class CreateQBookActivity extends BaseActivity {

    @Bind(R.id.top_view)
    View mTopView;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.tv_btn_my_qbook_history)
    TextView mBtnMyQbookHistory;


    /**
     * Read from the intent in onCreate; null or empty selects the new-question mode.
     */
    String recordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qbook;
    }

    @OnClick({R.id.tv_btn_my_qbook_history, R.id.rl_back_btn})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_btn:{
                finish();
                break;
            }
            case R.id.tv_btn_my_qbook_history:{
                QBookHistoryListActivity.start(this);
                break;
            }
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateQBookActivity.class);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
     * context, start this screen.
     */
    public static void startWithRecordId(Context context, String recordId) {
        Intent intent = new Intent(context, CreateQBookActivity.class);
        intent.putExtra("key_record_id", recordId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before the status bar height is applied to mTopView.
        ButterKnife.bind(this);

        applyImmersion(false);
        setStatusBarHeight(mTopView);

        Intent intent = getIntent();
        recordId = intent.getStringExtra("key_record_id");
        if (TextUtils.isEmpty(recordId)) {
            mEmptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mEmptyLayout, View.GONE);
            mBtnMyQbookHistory.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mBtnMyQbookHistory, View.VISIBLE);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // After recreation the fragment manager may already hold a fragment in the frame. An
            // InputQuestionFragment found there is reused, and the listener is set on every
            // onCreate, whether the fragment is new or restored.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            InputQuestionFragment fragment = restored instanceof InputQuestionFragment
                    ? (InputQuestionFragment) restored : InputQuestionFragment.newInstance();
            fragment.setQBookInfoListener(new QBookInfoListener() {
                @Override
                public void onInfo(QBookInfo info) {
                    // Replacing rather than adding removes the input fragment.
                    // commitAllowingStateLoss lets the swap go through even if state has already
                    // been saved.
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    AnswerFragment fragment = AnswerFragment.newInstance(info);
                    VdsAgent.onFragmentTransactionReplace(ft, R.id.frame_layout, fragment,
                            ft.replace(R.id.frame_layout, fragment));
                    ft.commitAllowingStateLoss();
                }
            });
            // The transaction opened above is only committed when the frame was empty; otherwise
            // it is left unused.
            if (restored == null) {
                VdsAgent.onFragmentTransactionAdd(ft, R.id.frame_layout, fragment, ft.add(R.id.frame_layout, fragment));
                ft.commitAllowingStateLoss();
            }

        } else {
            mEmptyLayout.showLoading();
            mEmptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mEmptyLayout, View.VISIBLE);
            mBtnMyQbookHistory.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mBtnMyQbookHistory, View.GONE);
            // The subscription is handed to addDisposable in onSubscribe below.
            BookOfAnswerApi.getAnswer(recordId, new NObserver<QBookInfo>() {
                @Override
                public void onNext(QBookInfo qBookInfo) {
                    // A null result switches the empty layout to the no-network state instead of
                    // showing an answer.
                    if (qBookInfo == null) {
                        if (mEmptyLayout != null) {
                            mEmptyLayout.showNoNet();
                            return;
                        }
                    }
                    mEmptyLayout.hide();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // Passing recordId makes AnswerFragment show the answer at once, without the
                    // entry animation.
                    AnswerFragment fragment = AnswerFragment.newInstance(qBookInfo, recordId);
                    VdsAgent.onFragmentTransactionReplace(ft, R.id.frame_layout, fragment,
                            ft.replace(R.id.frame_layout, fragment));
                    ft.commitAllowingStateLoss();
                }

                @Override
                public void onError(Throwable e) {
                    if (mEmptyLayout != null) {
                        mEmptyLayout.showNoNet();
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }
            });
        }

    }
}
