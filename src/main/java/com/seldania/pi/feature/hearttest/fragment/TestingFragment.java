/*
 * Shows one question of a multiple-choice test with up to six answer rows and reports the option
 * the user picks. newInstance packs the question item, its position and any earlier selection into
 * the arguments bundle. onViewCreated binds the views, reads those arguments back, writes the
 * numbered title, restores the earlier choice and reveals a row for each option. A click on a row
 * or its radio button reaches onRadioClick, which checks the matching button and passes the
 * position and an option number from 1 to 6 to the listener set through setAnswerListener; while
 * no listener is set, clicks do nothing.
 */
package com.seldania.pi.feature.hearttest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.progress.ProgressListener;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.data.model.heart.TestAnswerItem;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.ScreenUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class TestingFragment extends BaseFragment {
    @Bind(R.id.mTvQuestionTitle)
    TextView       mTvQuestionTitle;
    @Bind(R.id.mMRGAnswer)
    MultiRadioGroup mMRGAnswer;
    @Bind(R.id.mViewAnswer1)
    RelativeLayout  mViewAnswer1;
    @Bind(R.id.mViewAnswer2)
    RelativeLayout  mViewAnswer2;
    @Bind(R.id.mViewAnswer3)
    RelativeLayout  mViewAnswer3;
    @Bind(R.id.mViewAnswer4)
    RelativeLayout  mViewAnswer4;
    @Bind(R.id.mViewAnswer5)
    RelativeLayout  mViewAnswer5;
    @Bind(R.id.mViewAnswer6)
    RelativeLayout  mViewAnswer6;
    @Bind(R.id.mTvAnswer1)
    TextView        mTvAnswer1;
    @Bind(R.id.mTvAnswer2)
    TextView        mTvAnswer2;
    @Bind(R.id.mTvAnswer3)
    TextView        mTvAnswer3;
    @Bind(R.id.mTvAnswer4)
    TextView        mTvAnswer4;
    @Bind(R.id.mTvAnswer5)
    TextView        mTvAnswer5;
    @Bind(R.id.mTvAnswer6)
    TextView        mTvAnswer6;
    @Bind(R.id.mRbAnswer1)
    RadioButton     mRbAnswer1;
    @Bind(R.id.mRbAnswer2)
    RadioButton     mRbAnswer2;
    @Bind(R.id.mRbAnswer3)
    RadioButton     mRbAnswer3;
    @Bind(R.id.mRbAnswer4)
    RadioButton     mRbAnswer4;
    @Bind(R.id.mRbAnswer5)
    RadioButton     mRbAnswer5;
    @Bind(R.id.mRbAnswer6)
    RadioButton     mRbAnswer6;

    /**
     * Receives (position, option) on each click; it is set by setAnswerListener, and while it is
     * null onRadioClick returns at once.
     */
    ProgressListener answerListener;
    /**
     * Question item read from the arguments in onViewCreated; its topic fills the title and its
     * options fill the rows.
     */
    TestAnswerItem   question;
    /**
     * Question position from the arguments, used as the title prefix and passed back with each
     * chosen option.
     */
    int              position;

    /**
     * Values travel in the arguments Bundle so they survive the system recreating the fragment;
     * the keys must match those read in onViewCreated. selectedOption is 1 to 6 for an earlier
     * choice or -1 for none, as checkSelectedOption expects.
     */
    public static TestingFragment newInstance(TestAnswerItem options, int qPosition, int selectedOption) {
        TestingFragment fragment = new TestingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_options", options);
        bundle.putInt("key_position", qPosition);
        bundle.putInt("key_selected_option", selectedOption);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Option numbers are 1-based to match the values onRadioClick reports, so option 3 checks the
     * third button; -1 and any value outside 1 to 6 check nothing.
     */
    private void checkSelectedOption(int option) {
        if (option == -1) {
            return;
        }

        switch (option) {
            case 1:
                mRbAnswer1.setChecked(true);
                break;
            case 2:
                mRbAnswer2.setChecked(true);
                break;
            case 3:
                mRbAnswer3.setChecked(true);
                break;
            case 4:
                mRbAnswer4.setChecked(true);
                break;
            case 5:
                mRbAnswer5.setChecked(true);
                break;
            case 6:
                mRbAnswer6.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_testing;
    }

    /**
     * Subscriptions are disposed before the base class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    /**
     * Each row shares a case with its radio button, so either tap gives the same result; for
     * example, tapping mViewAnswer3 checks mRbAnswer3 and reports onProgress(position, 3).
     * Checking the button here keeps the shown selection in step with the reported option
     * whichever view was tapped, and ids outside the twelve listed fall through with no effect.
     */
    @OnClick({R.id.mViewAnswer1, R.id.mViewAnswer2, R.id.mViewAnswer3, R.id.mViewAnswer4, R.id.mViewAnswer5, R.id.mViewAnswer6, R.id.mRbAnswer1, R.id.mRbAnswer2, R.id.mRbAnswer3, R.id.mRbAnswer4, R.id.mRbAnswer5, R.id
            .mRbAnswer6})
    public void onRadioClick(View view) {
        // With no listener, not even the visual check happens, because the check runs only after
        // this test.
        if (answerListener == null) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.mViewAnswer1:
            case R.id.mRbAnswer1:
                mRbAnswer1.setChecked(true);
                answerListener.onProgress(position, 1);
                break;

            case R.id.mViewAnswer2:
            case R.id.mRbAnswer2:
                mRbAnswer2.setChecked(true);
                answerListener.onProgress(position, 2);
                break;

            case R.id.mViewAnswer3:
            case R.id.mRbAnswer3:
                mRbAnswer3.setChecked(true);
                answerListener.onProgress(position, 3);
                break;

            case R.id.mViewAnswer4:
            case R.id.mRbAnswer4:
                mRbAnswer4.setChecked(true);
                answerListener.onProgress(position, 4);
                break;

            case R.id.mViewAnswer5:
            case R.id.mRbAnswer5:
                mRbAnswer5.setChecked(true);
                answerListener.onProgress(position, 5);
                break;

            case R.id.mViewAnswer6:
            case R.id.mRbAnswer6:
                mRbAnswer6.setChecked(true);
                answerListener.onProgress(position, 6);
                break;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定按钮注解事件
        ButterKnife.bind(this, view);
        // position is read before the null check, so it is set even when no question was passed;
        // with no question, the title and rows stay as the layout defines them.
        question = getArguments().getParcelable("key_options");
        position = getArguments().getInt("key_position");
        if (question == null) {
            return;
        }
        // For example, position 2 and topic "Sleep" give the title "2、Sleep".
        mTvQuestionTitle.setText(position + "、" + question.getTopic());
        // The earlier choice is restored before the rows are revealed; a missing key makes getInt
        // return 0, which checks no button.
        int selectedoption = getArguments().getInt("key_selected_option");
        checkSelectedOption(selectedoption);
        List<String> options = question.getOptions();

        // Questions with four or more options place the title 20dp from the top, and shorter ones
        // 64dp; the cast requires the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvQuestionTitle.getLayoutParams();
        if (options.size() >= 4) {
            layoutParams.topMargin = ScreenUtil.dip2px(getContext(), 20);
        } else {
            layoutParams.topMargin = ScreenUtil.dip2px(getContext(), 64);
        }
        // Setting the params again makes the view lay itself out with the changed margin.
        mTvQuestionTitle.setLayoutParams(layoutParams);

        // Option index i reveals row i+1, so three options show rows 1 to 3 while rows 4 to 6 keep
        // the visibility set in the layout; every index of 5 or more writes into row 6, so the
        // last of those options is the one left shown there.
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            if (i == 0) {
                mViewAnswer1.setVisibility(View.VISIBLE);
                // VdsAgent.onSetViewVisibility reports each visibility change to the GrowingIO SDK
                // after the view itself has changed.
                VdsAgent.onSetViewVisibility(mViewAnswer1, View.VISIBLE);
                mTvAnswer1.setText(option);
            } else if (i == 1) {
                mViewAnswer2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewAnswer2, View.VISIBLE);
                mTvAnswer2.setText(option);
            } else if (i == 2) {
                mViewAnswer3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewAnswer3, View.VISIBLE);
                mTvAnswer3.setText(option);
            } else if (i == 3) {
                mViewAnswer4.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewAnswer4, View.VISIBLE);
                mTvAnswer4.setText(option);
            } else if (i == 4) {
                mViewAnswer5.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewAnswer5, View.VISIBLE);
                mTvAnswer5.setText(option);
            } else {
                mViewAnswer6.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewAnswer6, View.VISIBLE);
                mTvAnswer6.setText(option);
            }
        }
    }

    /**
     * Only the referent present at this call is kept, and it is stored in a plain field; if the
     * reference has already been cleared, answerListener becomes null and clicks are ignored.
     */
    public void setAnswerListener(WeakReference<ProgressListener> answerListener) {
        this.answerListener = answerListener.get();
    }
}
