/*
 * Asks for a short name or label before a tarot reading and forwards it to the next screen. The
 * launchers store the divination, and optionally a year fortune, in the intent. onCreate reads the
 * divination back to fill the two labels and the input hint. The submit click then picks the next
 * activity from the divination's id.
 */
package com.seldania.pi.feature.tarotyear.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.tarot.TarotQuestionDivination;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.feature.tarotmulti.TarotMultiActivity;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.activity.tarot.TarotReadingActivity;

public class TYInputNameActivity extends BaseActivity {

    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.tv_reading_title)
    TextView mTvReadingTitle;
    @Bind(R.id.tarot_check_et)
    EditText tarotCheckEt;
    @Bind(R.id.tv_left_label)
    TextView mTvLeftLabel;
    @Bind(R.id.tv_label)
    TextView mTvLabel;
    @Bind(R.id.button_submit)
    TextView buttonSubmit;
    /**
     * Holds this activity so the click handler can start other screens with it.
     */
    Context context;
    /**
     * Read from the "key_data" extra in onCreate; the submit branch reads its id, so submitting
     * expects the screen to have been launched with a non-null divination.
     */
    TarotQuestionDivination divination;

    @Override
    protected int getLayoutId() {
        return R.layout.ty_activity_input_name;
    }

    public static void launch(Context context, TarotQuestionDivination divination) {
        Intent intent = new Intent(context, TYInputNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", divination);
        intent.putExtras(bundle);
        // NEW_TASK lets callers pass a non-Activity context, such as the application context, to
        // startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as launch, but also stores the year fortune under "key_year_data", which submit reads
     * for the multi-input ids.
     */
    public static void launchWithYearFortune(Context context, TarotQuestionDivination divination, TarotYearFortune tarotYearFortune) {
        Intent intent = new Intent(context, TYInputNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", divination);
        bundle.putParcelable("key_year_data", tarotYearFortune);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Binding must come before the view calls below, which use the bound fields.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);

        mTvReadingTitle.setText(getString(SessionManager.getInstance().isHuawei() ? R.string.ty_text_huawei_reading
                : R.string.ty_text_reading));

        // LengthFilter keeps the text at 6 characters at most; typed or pasted text that would
        // exceed that is cut to what fits.
        tarotCheckEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        divination = getIntent().getParcelableExtra("key_data");
        if (divination != null) {
            // TarotUtils builds the label and hint text from the divination id; without the extra,
            // the labels keep their layout values.
            InputNameModel inputNameModel = TarotUtils.buildInputNameModel(divination.getId());
            mTvLeftLabel.setText(inputNameModel.getFirstLabel());
            tarotCheckEt.setHint(inputNameModel.getInputHint());
            mTvLabel.setText(inputNameModel.getSecondLabel());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_back, R.id.button_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.button_submit:
                // Empty input does not advance; it only resets the hint through applyHintForTag,
                // and ids outside that method's cases change nothing.
                if (tarotCheckEt.getText().length() <= 0) {
                    applyHintForTag(divination.getId());
                } else {
                    String name = tarotCheckEt.getText().toString();
                    String divinationId = divination.getId();
                    boolean handled = false;
                    // These four ids go to TarotMultiActivity with the name as the only input; the
                    // year fortune comes from "key_year_data", which only launchWithYearFortune
                    // puts in the intent.
                    switch (divinationId) {
                        case "tarot115-1":
                        case "tarot006-1":
                        case "tarot006-2":
                        case "tarot006-3":
                            handled = true;
                            TarotYearFortune tarotYearFortune = getIntent().getParcelableExtra("key_year_data");
                            TarotMultiActivity.startWithInputs(context, tarotYearFortune, "to_shuffle", new String[]{name});
                            break;
                    }
                    // All other ids go to TarotReadingActivity; the model copies the labels as
                    // currently shown, either the TarotUtils text or the layout defaults, together
                    // with the typed name.
                    if (!handled) {
                        InputNameModel inputNameModel = new InputNameModel();
                        inputNameModel.setFirstLabel(mTvLeftLabel.getText().toString());
                        inputNameModel.setSecondLabel(mTvLabel.getText().toString());
                        inputNameModel.setName(name);
                        TarotReadingActivity.launchWithModel(context, divination, 1, inputNameModel);
                    }
                }
                break;
        }
    }

    /**
     * Maps a divination id to a fixed hint. Several ids share one hint; for example, "tarot115-1"
     * gets the same hint as "tarot115". An id that matches no case leaves the current hint
     * untouched.
     */
    private void applyHintForTag(String tag) {
        switch (tag) {
            case "tarot104":
            case "tarot105":
            case "tarot106":
            case "tarot103":
            case "tarot107":
            case "tarot006-1":
            case "tarot006-2":
            case "tarot006-3":
            case "tarot001-1":
            case "tarot001-2":
            case "tarot001-3":
                tarotCheckEt.setHint("点击输入昵称");
                break;
            case "tarot112":
                tarotCheckEt.setHint("请输入工作");
                break;
            case "tarot115":
            case "tarot115-1":
            case "tarot116":
            case "tarot117":
                tarotCheckEt.setHint("请输入项目");
                break;
        }

    }

}
