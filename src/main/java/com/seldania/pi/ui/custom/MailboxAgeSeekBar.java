/*
 * Combines an age-range seekbar, a three-way sex choice (none, male, female) and a switch into one
 * panel that reports choices through a RangeCallback. initView inflates the layout, binds the
 * fields through ButterKnife, and makes the switch disable every control when checked and
 * re-enable them when unchecked. setAgeRange seeds the thumbs and adds listeners that update the
 * two age labels while dragging and send the final range on release. The sex click handlers send
 * an index of 0, 1 or 2 and keep sexType in step. enableAll and setSexType use sexType to restore
 * which choice is shown as selected.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.seldania.pi.R;
import com.seldania.pi.callback2.RangeCallback;
import com.seldania.pi.seekbar.listener.OnRangeSeekbarChangeListener;
import com.seldania.pi.seekbar.listener.OnRangeSeekbarFinalValueListener;
import com.seldania.pi.seekbar.widget.CrystalRangeSeekbar;
import com.seldania.pi.widget.MultiRadioGroup;

public class MailboxAgeSeekBar extends RelativeLayout {
   @Bind(R.id.seekColorBar)
    CrystalRangeSeekbar mSeekbar;

    @Bind(R.id.tv_min_age)
    TextView mTvMinAge;
    @Bind(R.id.tv_max_age)
    TextView mTvMaxAge;

    @Bind(R.id.ll_none)
    LinearLayout mLlNone;
    @Bind(R.id.rb_none)
    RadioButton mRbNone;
    @Bind(R.id.tv_none)
    TextView mTvNone;

    @Bind(R.id.ll_male)
    LinearLayout mLlMale;
    @Bind(R.id.rb_male)
    RadioButton mRbMale;
    @Bind(R.id.tv_male)
    TextView mTvMale;

    @Bind(R.id.ll_female)
    LinearLayout mLlFemale;
    @Bind(R.id.rb_female)
    RadioButton mRbFemale;
    @Bind(R.id.tv_female)
    TextView mTvFemale;

    @Bind(R.id.multiRadioGroup)
    MultiRadioGroup mMultiRadioGroup;
    @Bind(R.id.switchButton)
    Switch mSwitchButton;

    @Bind(R.id.receiveSwitchLayout)
    FrameLayout mReceiveSwitchLayout;

    /**
     * Last chosen index: 1 male, 2 female, 0 none. Any other value passed to setSexType is
     * highlighted as none.
     */
    int sexType = 0;    //sex的类型

    /**
     * Must be set through setMailboxSeekbarListener before any sex tap or seekbar release, since
     * both call it without a null check.
     */
    RangeCallback listener;

    public MailboxAgeSeekBar(Context context) {
        super(context);
        initView(context);
    }

    public MailboxAgeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MailboxAgeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mailbox_age_seek_bar, this);
        // Binding must come before the switch listener is attached, because mSwitchButton is null
        // until ButterKnife fills it.
        ButterKnife.bind(this,view);
        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Checking the switch greys out the seekbar and all three choices and clears their
                // selection. Unchecking restores them and re-selects the choice held in sexType.
                if (isChecked) {
                    disableAll();
                } else {
                    enableAll();
                }
            }
        });

    }

    public void setAgeRange(int min, int max) {

        // min and max become the starting thumb positions; the listeners below are added only
        // after the start values are applied.
        mSeekbar.setMinStartValue(min)
                .setMaxStartValue(max)
                .apply();

        mSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {

                String minStr;
                String maxStr;
                // A minimum of 14 gets the label "0" plus the suffix; any other value is
                // concatenated as is, for example 25 gives "25" plus the suffix. The Number's own
                // text form is used here, not intValue.
                if (minValue.intValue() == 14)
                    minStr = "0\u5c81";
                else
                    minStr = minValue + "\u5c81";

                // A maximum of 61 gets a fixed text instead of a number; any other value follows
                // the same pattern as the minimum.
                if (maxValue.intValue() == 61)
                    maxStr = "\u4e0d\u9650\u5e74\u9f84";
                else
                    maxStr = maxValue + "\u5c81";

                mTvMinAge.setText(minStr);
                mTvMaxAge.setText(maxStr);
            }
        });

        mSeekbar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                // The callback uses the same two endpoint mappings: 14 is sent as 0 and 61 as 110.
                // So (14, 61) arrives as (0, 110), while (20, 45) passes unchanged.
                int min = minValue.intValue() == 14 ? 0 : minValue.intValue();
                int max = maxValue.intValue() == 61 ? 110 : maxValue.intValue();
                listener.onRangeChanged(min, max);
            }
        });

    }

    //左侧性别的选取
    @OnClick({R.id.rb_none, R.id.ll_none})
    public void onNoneClick() {
        // While the switch is checked, the tap is ignored, so neither the callback nor sexType nor
        // the selection changes.
        if (mSwitchButton.isChecked()) {
            return;
        }
        // The callback is told first, then sexType is stored, then the three setters leave exactly
        // one choice selected.
        listener.onIndexChanged(0);
        sexType = 0;
        setSexUnknownRadioButtonChecked(true);
        setSexMaleRadioButtonChecked(false);
        setSexFemaleRadioButtonChecked(false);
    }

    @OnClick({R.id.ll_male, R.id.rb_male})
    public void onMaleClick() {
        if (mSwitchButton.isChecked()) {
            return;
        }
        listener.onIndexChanged(1);
        sexType = 1;
        setSexUnknownRadioButtonChecked(false);
        setSexMaleRadioButtonChecked(true);
        setSexFemaleRadioButtonChecked(false);
    }

    @OnClick({R.id.ll_female, R.id.rb_female})
    public void onFemaleClick() {
        if (mSwitchButton.isChecked()) {
            return;
        }
        listener.onIndexChanged(2);
        sexType = 2;
        setSexUnknownRadioButtonChecked(false);
        setSexMaleRadioButtonChecked(false);
        setSexFemaleRadioButtonChecked(true);
    }

    /**
     * Disabling also clears every selection, but sexType keeps the last choice so that enableAll
     * can restore it.
     */
    public void disableAll() {
        disableSeekbar();
        disableNone();
        disableMale();
        disableFemale();
    }

    /**
     * Enabling by itself leaves nothing selected, so the stored sexType is applied again. For
     * example, with sexType 2, only the female views end up selected.
     */
    public void enableAll() {
        enableSeekbar();
        enableNone();
        enableMale();
        enableFemale();
        //根据存储的类型设置默认选中项
        if (sexType == 1) {
            setSexMaleRadioButtonChecked(true);
        } else if (sexType == 2) {
            setSexFemaleRadioButtonChecked(true);
        } else {
            setSexUnknownRadioButtonChecked(true);
        }
    }

    protected void disableSeekbar() {
        // The bar colour and all four thumb drawables are swapped so the bar looks inactive, and
        // then setEnabled(false) turns off input.
        mSeekbar.setBarHighlightColor(Color.parseColor( "#9B9B9B"));
        mSeekbar.setLeftThumbDrawable(R.drawable.ic_mailbox_age_thumb_disabled);
        mSeekbar.setLeftThumbHighlightDrawable(R.drawable.ic_mailbox_age_thumb_disabled);
        mSeekbar.setRightThumbDrawable(R.drawable.ic_mailbox_age_thumb_disabled);
        mSeekbar.setRightThumbHighlightDrawable(R.drawable.ic_mailbox_age_thumb_disabled);
        mSeekbar.setEnabled(false);
    }

    protected void enableSeekbar() {
        mSeekbar.setBarHighlightColor(Color.parseColor( "#648AFF"));
        mSeekbar.setLeftThumbDrawable(R.drawable.ic_mailbox_age_thumb_enabled);
        mSeekbar.setLeftThumbHighlightDrawable(R.drawable.ic_mailbox_age_thumb_enabled);
        mSeekbar.setRightThumbDrawable(R.drawable.ic_mailbox_age_thumb_enabled);
        mSeekbar.setRightThumbHighlightDrawable(R.drawable.ic_mailbox_age_thumb_enabled);
        mSeekbar.setEnabled(true);
    }

    protected void disableMale() {
        mRbMale.setEnabled(false);
        mLlMale.setEnabled(false);
        mTvMale.setEnabled(false);
        // Clearing the selection here is what leaves no choice shown while the panel is disabled.
        setSexMaleRadioButtonChecked(false);
    }

    protected void enableMale() {
        mRbMale.setEnabled(true);
        mLlMale.setEnabled(true);
        mTvMale.setEnabled(true);
    }

    private void disableFemale() {
        mRbFemale.setEnabled(false);
        mLlFemale.setEnabled(false);
        mTvFemale.setEnabled(false);
        setSexFemaleRadioButtonChecked(false);
    }

    private void enableFemale() {
        mRbFemale.setEnabled(true);
        mLlFemale.setEnabled(true);
        mTvFemale.setEnabled(true);
    }

    protected void disableNone() {
        mRbNone.setEnabled(false);
        mTvNone.setEnabled(false);
        setSexUnknownRadioButtonChecked(false);
    }

    protected void enableNone() {
        mRbNone.setEnabled(true);
        mTvNone.setEnabled(true);
    }

    /**
     * Stores the choice and selects its views without calling the listener. Only the matching
     * choice is set; the other two keep whatever selected state they already had.
     */
    public void setSexType(int sexType) {
        this.sexType = sexType;
        //根据存储的类型设置默认选中项
        if (sexType == 1) {
            setSexMaleRadioButtonChecked(true);
        } else if (sexType == 2) {
            setSexFemaleRadioButtonChecked(true);
        } else {
            setSexUnknownRadioButtonChecked(true);
        }
    }

    private void setSexFemaleRadioButtonChecked(boolean checked) {
        // The radio button, row and label all get the same selected state so that they change
        // together.
        mRbFemale.setSelected(checked);
        mLlFemale.setSelected(checked);
        mTvFemale.setSelected(checked);
    }

    private void setSexMaleRadioButtonChecked(boolean checked) {
        mRbMale.setSelected(checked);
        mLlMale.setSelected(checked);
        mTvMale.setSelected(checked);
    }

    private void setSexUnknownRadioButtonChecked(boolean checked) {
        // The none choice has no row layout updated here; only its button and label are marked.
        mRbNone.setSelected(checked);
        mTvNone.setSelected(checked);
    }

    public int getReceivedEnableStatus() {
        // Returns 1 when the switch is on and 0 when it is off.
        return mSwitchButton.isChecked()?1:0;
    }

    public int getSelectedSexType() {
        // Reads the radio group's checked id rather than sexType. Any id other than the three
        // buttons returns 0, the same value as none.
        if (mMultiRadioGroup.getCheckedRadioButtonId() == R.id.rb_none) {
            return 0;
        } else if (mMultiRadioGroup.getCheckedRadioButtonId() == R.id.rb_male) {
            return 1;
        } else if (mMultiRadioGroup.getCheckedRadioButtonId() == R.id.rb_female) {
            return 2;
        }
        return 0;
    }

    /**
     * Receives onIndexChanged from the sex handlers and onRangeChanged when a seekbar drag ends.
     */
    public void setMailboxSeekbarListener(RangeCallback callback) {
        this.listener = callback;
    }

}
