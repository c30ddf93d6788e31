/*
 * Collects one to four short text entries (nicknames by default, job or project names for two
 * report ids) and passes them to a StringArrayCallback. onViewCreated binds the views and reads
 * the arguments that newInstance stored. It sets the hints and title, caps each input at 6
 * characters, prefills from a saved name list, and shows as many input rows as the type string
 * asks for. onViewClicked dispatches on that same type to a submit method. The submit method
 * requires every visible input to be non-empty before calling listener.onValuesReady with the
 * texts and the type; otherwise it shows emptyHint as a toast. setListener must be called first,
 * or a valid submit reaches no one.
 */
package com.seldania.pi.feature.tarotmulti;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseFragment;
import com.seldania.pi.feature.tarotyear.callback.StringArrayCallback;
import com.seldania.utils.ToastUtil;

public class TMNameInputFragment extends BaseFragment {

    @Bind(R.id.tarot_check_et_a)
    EditText tarotCheckEtA;
    @Bind(R.id.tarot_check_ll_a)
    LinearLayout tarotCheckLlA;
    @Bind(R.id.tarot_check_et_b)
    EditText tarotCheckEtB;
    @Bind(R.id.tarot_check_ll_b)
    LinearLayout tarotCheckLlB;
    @Bind(R.id.tarot_check_et_c)
    EditText tarotCheckEtC;
    @Bind(R.id.tarot_check_ll_c)
    LinearLayout tarotCheckLlC;
    @Bind(R.id.tarot_check_et_d)
    EditText tarotCheckEtD;
    @Bind(R.id.tarot_check_ll_d)
    LinearLayout tarotCheckLlD;
    @Bind(R.id.tv_tarot_title)
    TextView tvTarotTitle;
    @Bind(R.id.button_submit)
    TextView buttonSubmit;

    /**
     * Taken from the bound view and used only as the toast context.
     */
    Context context;
    /**
     * Rebuilt on each successful submit; it holds only the inputs that submit checked.
     */
    private String[] selectedNames;
    /**
     * May be null; every submit path checks for it before calling.
     */
    StringArrayCallback listener;
    /**
     * Expected to be "1_1", "2_1", "3_1" or "4_1", with the first digit as the number of inputs.
     * Any other value leaves the layout's default row visibility, and submit does nothing.
     */
    private String type;
    /**
     * Toast text shown when a required input is empty. By default it asks for a nickname, and
     * onViewCreated replaces it for the "tlms002" and "tlms003" report ids.
     */
    String emptyHint = "请先填写昵称";

    private String reportId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tarot_name_result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        ButterKnife.bind(this, view);
        // Arguments are assumed to have been set through newInstance. "tlms002" switches the hint
        // and empty message to job wording and "tlms003" to project-name wording. A missing or
        // unlisted id keeps the nickname defaults.
        reportId = getArguments().getString("key_report_id");
        if (!TextUtils.isEmpty(reportId)) {
            if (TextUtils.equals(reportId, "tlms002")) {
                emptyHint = "请先填写工作";
                tarotCheckEtA.setHint("点击输入工作");
                tarotCheckEtB.setHint("点击输入工作");
                tarotCheckEtC.setHint("点击输入工作");
                tarotCheckEtD.setHint("点击输入工作");
            } else if (TextUtils.equals(reportId, "tlms003")) {
                emptyHint = "请先填写项目名称";
                tarotCheckEtA.setHint("点击输入项目名称");
                tarotCheckEtB.setHint("点击输入项目名称");
                tarotCheckEtC.setHint("点击输入项目名称");
                tarotCheckEtD.setHint("点击输入项目名称");
            }
        }
        // The layout's title text is replaced only when a non-empty title was passed.
        String titleString = getArguments().getString("key_title_name");
        if (!TextUtils.isEmpty(titleString)) {
            tvTarotTitle.setText(titleString);
        }
        // The filters are installed before the prefill below, so they limit pasted text and typed
        // text to 6 characters alike.
        tarotCheckEtA.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        tarotCheckEtB.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        tarotCheckEtC.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        tarotCheckEtD.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        type = getArguments().getString("type");
        // Each slot is filled only if the array reaches that index and the entry is non-null and
        // non-empty. For example, {"Ann", null, ""} fills only input A. The cursor is placed at
        // the end of each prefilled text.
        String[] nameList = getArguments().getStringArray("key_name_list");
        if (null != nameList) {
            if (nameList.length > 0 && nameList[0] != null && nameList[0].length() > 0) {
                tarotCheckEtA.setText(nameList[0]);
                tarotCheckEtA.setSelection(nameList[0].length());
            }
            if (nameList.length > 1 && nameList[1] != null && nameList[1].length() > 0) {
                tarotCheckEtB.setText(nameList[1]);
                tarotCheckEtB.setSelection(nameList[1].length());
            }
            if (nameList.length > 2 && nameList[2] != null && nameList[2].length() > 0) {
                tarotCheckEtC.setText(nameList[2]);
                tarotCheckEtC.setSelection(nameList[2].length());
            }
            if (nameList.length > 3 && nameList[3] != null && nameList[3].length() > 0) {
                tarotCheckEtD.setText(nameList[3]);
                tarotCheckEtD.setSelection(nameList[3].length());
            }
        }

        // Needs type, which is read above; calling it earlier would switch on an unset value.
        updateInputVisibility();
    }


    /**
     * The first argument is stored under "key_report_name", which onViewCreated does not read. The
     * id that drives hints is the fourth argument (report_id), stored under "key_report_id".
     */
    public static TMNameInputFragment newInstance(String reportId, String type, String title, String report_id, String[] nameList) {
        TMNameInputFragment tarotNameResultFragment = new TMNameInputFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_report_name", reportId);
        bundle.putString("type", type);
        bundle.putString("key_title_name", title);
        bundle.putString("key_report_id", report_id);
        bundle.putStringArray("key_name_list", nameList);
        tarotNameResultFragment.setArguments(bundle);
        return tarotNameResultFragment;
    }

    /**
     * Only input A is checked. When the listener is null, a non-empty entry is silently dropped
     * and selectedNames stays unchanged.
     */
    private void submitSingleName() {
        //小于，必须输入
        if (tarotCheckEtA.getText().length() <= 0) {
            ToastUtil.showCenter(context, emptyHint);
            return;
        }
        if (null != listener) {
            selectedNames = new String[]{tarotCheckEtA.getText().toString()};
            listener.onValuesReady(selectedNames, type);
        }
    }

    private void submitTwoNames() {
        //必须输入两个以上才能提交
        int numA = tarotCheckEtA.getText().length();
        int numB = tarotCheckEtB.getText().length();
        if (numA > 0 && numB > 0) {
            if (null != listener) {
                selectedNames = new String[]{tarotCheckEtA.getText().toString(), tarotCheckEtB.getText().toString()};
                listener.onValuesReady(selectedNames, type);
            }
        } else {
            ToastUtil.showCenter(context, emptyHint);
        }
    }

    /**
     * Unlike the one- and two-input paths, selectedNames is updated here even when no listener is
     * set.
     */
    private void submitThreeNames() {
        //必须输入三个以上才能提交
        int numA = tarotCheckEtA.getText().length();
        int numB = tarotCheckEtB.getText().length();
        int numC = tarotCheckEtC.getText().length();
        if (numA > 0 && numB > 0 && numC > 0) {
            selectedNames = new String[]{tarotCheckEtA.getText().toString(), tarotCheckEtB.getText().toString(), tarotCheckEtC.getText().toString()};
            if (null != listener) {
                listener.onValuesReady(selectedNames, type);
            }
        } else {
            ToastUtil.showCenter(context, emptyHint);
        }
    }

    /**
     * All four inputs must be non-empty. For example, A, B and C filled with D empty shows the
     * toast and sends nothing.
     */
    private void submitFourNames() {
        //必须输入四个以上才能提交
        int numA = tarotCheckEtA.getText().length();
        int numB = tarotCheckEtB.getText().length();
        int numC = tarotCheckEtC.getText().length();
        int numD = tarotCheckEtD.getText().length();
        if (numA > 0 && numB > 0 && numC > 0 && numD > 0) {
            selectedNames = new String[]{tarotCheckEtA.getText().toString(), tarotCheckEtB.getText().toString(), tarotCheckEtC.getText().toString(), tarotCheckEtD.getText().toString()};
            if (null != listener) {
                listener.onValuesReady(selectedNames, type);
            }
        } else {
            ToastUtil.showCenter(context, emptyHint);
        }
    }

    /**
     * Shows rows A through N, where N is the first digit of type, and hides the rest with GONE so
     * they take no space. Each change is also reported to VdsAgent. An unrecognised type leaves
     * the layout defaults.
     */
    private void updateInputVisibility() {
        if (type.equals("1_1")) {
            tarotCheckLlA.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlA, View.VISIBLE);
            tarotCheckLlB.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tarotCheckLlB, View.GONE);
            tarotCheckLlC.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tarotCheckLlC, View.GONE);
            tarotCheckLlD.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tarotCheckLlD, View.GONE);
        } else if (type.equals("2_1")) {
            tarotCheckLlA.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlA, View.VISIBLE);
            tarotCheckLlB.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlB, View.VISIBLE);
            tarotCheckLlC.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tarotCheckLlC, View.GONE);
            tarotCheckLlD.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tarotCheckLlD, View.GONE);
        } else if (type.equals("3_1")) {
            tarotCheckLlA.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlA, View.VISIBLE);
            tarotCheckLlB.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlB, View.VISIBLE);
            tarotCheckLlC.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlC, View.VISIBLE);
            tarotCheckLlD.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tarotCheckLlD, View.GONE);
        } else if (type.equals("4_1")) {
            tarotCheckLlA.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlA, View.VISIBLE);
            tarotCheckLlB.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlB, View.VISIBLE);
            tarotCheckLlC.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlC, View.VISIBLE);
            tarotCheckLlD.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tarotCheckLlD, View.VISIBLE);
        }
    }


    /**
     * Returns all four texts in order A to D, whatever type is, so hidden rows contribute their
     * text, possibly empty. It needs the views to be bound, between onViewCreated and
     * onDestroyView.
     */
    public String[] getInputs() {
        return new String[]{tarotCheckEtA.getText().toString(), tarotCheckEtB.getText().toString(), tarotCheckEtC.getText().toString(), tarotCheckEtD.getText().toString()};
    }

    public void setListener(StringArrayCallback callback) {
        this.listener = callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is destroyed; any later getInputs or submit
        // call would hit null fields.
        ButterKnife.unbind(this);
    }

    /**
     * Same type-to-count mapping as updateInputVisibility, so only inputs that are visible are
     * validated and sent.
     */
    @OnClick(R.id.button_submit)
    public void onViewClicked() {
        if (type.equals("1_1")) {
            submitSingleName();
        } else if (type.equals("2_1")) {
            submitTwoNames();
        } else if (type.equals("3_1")) {
            submitThreeNames();
        } else if (type.equals("4_1")) {
            submitFourNames();
        }
    }
}
