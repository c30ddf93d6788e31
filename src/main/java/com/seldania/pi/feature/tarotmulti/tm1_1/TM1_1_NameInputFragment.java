/*
 * Collects one nickname for a "1_1" reading. onViewCreated binds the views, caps the input at six
 * characters, shows the question text from the arguments, reads the type, pre-fills the first
 * supplied name and reveals the input layout when the type is "1_1". A submit click runs through
 * onViewClicked to submitName, which rejects empty input with a toast. Otherwise it hands a
 * one-element name array and the type to submitListener.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.feature.tarotyear.callback.StringArrayCallback;
import com.seldania.pi.base.BaseFragment;
import com.seldania.utils.ToastUtil;

public class TM1_1_NameInputFragment extends BaseFragment {

    Context context;

    /**
     * Receives the names and type on submit; while it is null, a valid submit does nothing
     * further.
     */
    StringArrayCallback submitListener;


    /**
     * Read from the "type" argument; only "1_1" reveals the name layout and allows submission.
     */
    private String type;
    private String[] names;
    @Bind(R.id.tarot_check_et_a)
    EditText tarotCheckEtA;
    @Bind(R.id.tarot_check_ll_a)
    LinearLayout tarotCheckLlA;
    @Bind(R.id.tv_question)
    TextView mTvQuestion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tm_one_vs_one_name_input2;
    }

    private void submitName() {
        // Empty input shows a centered toast and stops before the listener is called.
        if (tarotCheckEtA.getText().length() <= 0) {
            ToastUtil.showCenter(context, "请先填写昵称");
            return;
        }
        if (submitListener != null) {
            // Stores the entered name as the only element of the names array before passing it on.
            names = new String[]{tarotCheckEtA.getText().toString()};
            submitListener.onValuesReady(names, type);
        }
    }

    private void showNameLayout() {
        if (type.equals("1_1")) {
            tarotCheckLlA.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlA, View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btn_input_submit)
    public void onViewClicked() {
        if (type.equals("1_1")) submitName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);


        tarotCheckEtA.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});


        // Defaults to an empty string when no report name was passed.
        String question = getArguments().getString("key_report_name", "");

        mTvQuestion.setText(question);

        type = getArguments().getString("type");

        // This local array shadows the names field; only its first element is used, and only when
        // it is non-empty.
        String[] names = getArguments().getStringArray("key_name_list");
        if (names != null && names.length > 0) {
            if (names[0] != null && names[0].length() > 0) {
                tarotCheckEtA.setText(names[0]);
                // Places the cursor at the end of the pre-filled name.
                tarotCheckEtA.setSelection(names[0].length());
            }
        }
        // Runs after the type has been read, since the layout depends on it.
        showNameLayout();


    }
}
