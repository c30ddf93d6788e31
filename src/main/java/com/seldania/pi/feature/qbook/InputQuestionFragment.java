/*
 * Shows the question-entry screen. After views bind, it fetches the remaining question count,
 * shows it in mTvQLimit and reveals the submit button. A submit tap checks for non-empty text and
 * a positive count, then shows loading and posts the question; the returned QBookInfo goes to the
 * registered QBookInfoListener. An exhausted count opens a dialog leading to JiFenActivity, and
 * the close icon goes there directly. Every request's Disposable is handed to addDisposable.
 */
package com.seldania.pi.feature.qbook;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.BookOfAnswerApi;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.callback2.SimpleCallback;
import com.seldania.pi.data.model.qbook.QBookInfo;
import com.seldania.pi.feature.jifen.ui.activity.JiFenActivity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.dialog.AlertDialog;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class InputQuestionFragment extends BaseFragment {

    @Bind(R.id.mTvQLimit)
    TextView mTvQLimit;
    @Bind(R.id.mEtQuestion)
    EditText mEtQuestion;
    @Bind(R.id.mBtnFindQuestion)
    TextView mBtnFindQuestion;
    /**
     * Taken from the view in onViewCreated and used for toasts and for starting JiFenActivity.
     */
    Context context;
    /**
     * Holds the last count received; it stays 0 until the first response, so a submit before then
     * takes the exhausted-count branch.
     */
    int remainingCount;
    /**
     * Without a listener the submit button does nothing at all.
     */
    QBookInfoListener listener;

    public static InputQuestionFragment newInstance() {
        InputQuestionFragment fragment = new InputQuestionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载剩余提问次数
     */
    public void loadRemainingCount() {
        BookOfAnswerApi.getAnswerCount(new NObserver<Integer>() {
            @Override
            public void onNext(Integer count) {
                // A null count leaves the text, the stored count and the button untouched.
                if (count == null) return;
                // The mTvQLimit check skips the update when views are not bound; a count of 3
                // renders as the limit text with 3 in a colored font span.
                if (mTvQLimit != null) {
                    remainingCount = count;
                    String limitInfo = "（剩余<font color='#50E3C2'>" + count + "</font>次）";
                    mTvQLimit.setText(Html.fromHtml(limitInfo));
                    mBtnFindQuestion.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBtnFindQuestion, View.VISIBLE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * 设置问答对象监听
     */
    public void setQBookInfoListener(QBookInfoListener listener) {
        this.listener = listener;
    }

    /**
     * 提问
     */
    public void askQuestion(String question) {
        BookOfAnswerApi.addQuestion(question, new NObserver<QBookInfo>() {
            @Override
            public void onNext(QBookInfo qBookInfo) {
                // A response that arrives after the fragment is detached is dropped without
                // touching the loading indicator or the listener.
                if (!isAdded()) return;
                if (qBookInfo == null) {
                    dismissLoading();
                    return;
                }
                // For a non-null result, loading is not dismissed here; onComplete or onError does
                // that.
                if (listener != null) {
                    listener.onInfo(qBookInfo);
                }
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @OnClick({R.id.mBtnFindQuestion, R.id.mIconClose})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.mBtnFindQuestion:  //输入问题
                if (listener != null) {
                    //提问
                    String question = mEtQuestion.getText().toString().trim();
                    // The text is trimmed first, so input made only of spaces counts as empty and
                    // shows a toast.
                    if (TextUtils.isEmpty(question)) {
                        ToastUtil.showCenter(context, "输入你的问题");
                        return;
                    }
                    // A zero or negative count opens a confirm dialog instead of asking; its
                    // onError callback opens JiFenActivity at position 1.
                    if (remainingCount <= 0) {
                        //跳转到商城
                        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder();
                        builder.setMessage("剩余次数已用完，前往商城兑换？");
                        builder.setCancelOnTouchOutside(true);
                        builder.setOpenText("前往");
                        builder.setCancelText("取消");
                        builder.setCallback(new SimpleCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onError() {
                                JiFenActivity.startWithPosition(context, 1);
                            }
                        });
                        builder.show(getChildFragmentManager());
                        return;
                    }
                    // The loading shown here is dismissed by askQuestion's observer.
                    showLoading();
                    askQuestion(question);
                }
                break;
            case R.id.mIconClose:
                //跳转到商城
                JiFenActivity.startWithPosition(context, 1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qbook_new;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // Views are bound before loadRemainingCount so that its response can find mTvQLimit and
        // mBtnFindQuestion.
        ButterKnife.bind(this, view);
        loadRemainingCount();
    }
}
