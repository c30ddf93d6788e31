/*
 * Shows a centered dialog that edits a WishFilterParams by gender, master code (1 to 9 or all),
 * age range and reply status. newInstance packs the params and a count text into the arguments.
 * onViewCreated binds the views, reads the arguments back and falls back to default params when
 * none were passed. It then wires listeners that write each choice into filterParams, after which
 * the four restore methods copy the params into the views. Reset swaps in default params and
 * repeats those restores. Confirm copies the adapter's selected codes into the params, hands them
 * to the listener and dismisses the dialog.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.seldania.pi.R;
import com.seldania.pi.feature.style.callback.WishFilterListener;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.data.model.wishingWall.WishFilterParams;
import com.seldania.pi.data.model.wishingWall.WishingMasterCodeEntity;
import com.seldania.pi.feature.wishingWall.adapter.WishingMasterCodeAdapter;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.ScreenUtil;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class WishingFilterDialog extends BaseDialogFragment {

    /**
     * Set in onAttach and used for the screen width, the colors and the grid layout manager, so
     * all of those calls depend on onAttach having run first.
     */
    Context context;

    @Bind(R.id.tv_wishingCount)
    TextView mTvWishingCount;

    @Bind(R.id.ll_gender_female)
    LinearLayout mLlGenderFemale;

    @Bind(R.id.ll_gender_male)
    LinearLayout mLlGenderMale;

    @Bind(R.id.rg_gender_choose)
    MultiRadioGroup mRgGenderChoose;

    @Bind(R.id.rb_gender_female)
    RadioButton mRbGenderFemale;

    @Bind(R.id.rb_gender_male)
    RadioButton mRbGenderMale;

    @Bind(R.id.rb_gender_all)
    RadioButton mRbGenderAll;

    @Bind(R.id.tv_gender_female)
    TextView mTvGenderFemale;

    @Bind(R.id.tv_gender_male)
    TextView mTvGenderMale;


    @Bind(R.id.rb_no_wish_back)
    RadioButton mRbNoWishBack;

    @Bind(R.id.rb_wish_backed)
    RadioButton mRbWishBacked;

    @Bind(R.id.rb_wish_all)
    RadioButton mRbWishAll;

    @Bind(R.id.master_code_recyclerView)
    RecyclerView mMasterRecyclerView;

    @BindDimen(R.dimen.dp8)
    int dp8;

    @Bind(R.id.range_age_bar)
    RangeSeekBar mRangeAgeBar;

    @Bind(R.id.tv_age_18)
    TextView mTvAge18;
    @Bind(R.id.tv_age_22)
    TextView mTvAge22;
    @Bind(R.id.tv_age_25)
    TextView mTvAge25;
    @Bind(R.id.tv_age_30)
    TextView mTvAge30;
    @Bind(R.id.tv_age_35)
    TextView mTvAge35;
    @Bind(R.id.tv_age_40)
    TextView mTvAge40;
    @Bind(R.id.tv_age_more)
    TextView mTvAgeMore;

    // 愿点回报过滤
    @Bind(R.id.rg_wish_radio)
    MultiRadioGroup mRgWishRadio;

    /**
     * Never null once onViewCreated has run, because a missing argument is replaced by a default
     * instance; reset replaces it with a new default instance.
     */
    WishFilterParams filterParams;

    @BindDimen(R.dimen.dp10)
    int dp10;

    /**
     * Created in onViewCreated before the restore calls use it; confirm reads the selected codes
     * from it.
     */
    WishingMasterCodeAdapter masterCodeAdapter;

    /**
     * 年龄刻度步长，拖动时吸附到该步长的整数倍
     */
    private float ageStep = 20.0f;

    /**
     * May be null. Confirm then still dismisses, but the edited filter is not delivered and the
     * selected codes are not copied into filterParams.
     */
    WishFilterListener filterListener;

    /**
     * 构建 1–9 号 + 全部（默认全选）。
     */
    private List<WishingMasterCodeEntity> buildDefaultMasterCodes() {
        // Nine entries with codes 1 to 9 and titles such as "3号人", then a tenth entry with code -1
        // titled "全部". Every entry starts selected, which stands for no master-code restriction.
        List<WishingMasterCodeEntity> masterCodeEntityList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            WishingMasterCodeEntity masterCodeEntity = new WishingMasterCodeEntity();
            masterCodeEntity.isSelected = true;
            masterCodeEntity.masterCode = i + 1;
            masterCodeEntity.title = masterCodeEntity.masterCode + "号人";
            masterCodeEntityList.add(masterCodeEntity);
        }
        WishingMasterCodeEntity masterCodeEntity = new WishingMasterCodeEntity();
        masterCodeEntity.isSelected = true;
        masterCodeEntity.masterCode = -1;
        masterCodeEntity.title = "全部";
        masterCodeEntityList.add(masterCodeEntity);
        return masterCodeEntityList;
    }

    /**
     * Moves the range bar thumbs to the saved min and max and lights the matching age tabs, so the
     * tabs agree with the bar without waiting for a drag.
     */
    private void restoreAgeFilter() {
        mRangeAgeBar.setProgress(filterParams.getMinAge(), filterParams.getMaxAge());
        updateAgeTabs(filterParams.getMinAge(), filterParams.getMaxAge());
    }

    /**
     * Gender 1 checks the male button, 2 the female button, and any other value, including the 0
     * the listener writes, checks the all button. The tints are set alongside because checking a
     * button does not change its background tint.
     */
    private void restoreGenderFilter() {
        if (filterParams.getGender() == 1) {
            mRbGenderMale.setChecked(true);
            setButtonTint(mRbGenderMale, R.color.maleColor);
            setButtonTint(mRbGenderFemale, R.color.c_14224);
        } else if (filterParams.getGender() == 2) {
            mRbGenderFemale.setChecked(true);
            setButtonTint(mRbGenderFemale, R.color.maleColor);
            setButtonTint(mRbGenderMale, R.color.c_14224);
        } else {
            mRbGenderAll.setChecked(true);
            setButtonTint(mRbGenderMale, R.color.c_14224);
            setButtonTint(mRbGenderFemale, R.color.c_14224);
        }
    }

    /**
     * 反显：masterCodeList 中命中者选中；masterCodeList 为空则全选（默认）。
     */
    private void restoreMasterCodeFilter() {
        List<WishingMasterCodeEntity> masterCodeEntityList = buildDefaultMasterCodes();
        // A non-empty saved list rebuilds the ten entries with only the listed codes selected and
        // the "全部" entry unselected. Codes are matched as strings, so only "1" to "9" can hit and
        // any other value is ignored; for example, ["2","5"] selects entries 2 and 5. A null or
        // empty list keeps the all-selected default.
        if (filterParams.getMasterCodeList() != null && filterParams.getMasterCodeList().size() > 0) {
            masterCodeEntityList = new ArrayList<>();
            for (int i = 0; i < 9; i++) {
                WishingMasterCodeEntity masterCodeEntity = new WishingMasterCodeEntity();
                for (int j = 0; j < filterParams.getMasterCodeList().size(); j++) {
                    if (filterParams.getMasterCodeList().get(j).equals((i + 1) + "")) {
                        masterCodeEntity.isSelected = true;
                        break;
                    }
                }
                masterCodeEntity.masterCode = i + 1;
                masterCodeEntity.title = masterCodeEntity.masterCode + "号人";
                masterCodeEntityList.add(masterCodeEntity);
            }
            WishingMasterCodeEntity masterCodeEntity = new WishingMasterCodeEntity();
            masterCodeEntity.isSelected = false;
            masterCodeEntity.masterCode = -1;
            masterCodeEntity.title = "全部";
            masterCodeEntityList.add(masterCodeEntity);
        }

        // Both branches reach this point with a ten-entry list; reset calls this method again with
        // a freshly built list.
        masterCodeAdapter.addAll(masterCodeEntityList);

    }

    private void restoreWishStatusFilter() {
        if (filterParams.getWishStatus() == 1) {
            mRbNoWishBack.setChecked(true);
        } else if (filterParams.getWishStatus() == 2) {
            mRbWishBacked.setChecked(true);
        } else {
            mRbWishAll.setChecked(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later calls that need a Context.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, or it does not take effect.
        setStyle(android.app.DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The width is the screen width in pixels minus 200 pixels, and the height wraps the
        // content. setDialogSize needs getDialog() to be non-null and context to be set by
        // onAttach.
        setDialogSize(ScreenUtil.getScreenWidth(context) - 200, WindowManager.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent drops the root's layout params, so the window size set
        // above decides the dialog's size.
        return inflater.inflate(R.layout.dialog_wishing_filter, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every later use of a bound field, including in the restore methods, needs this call
        // first.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);

        // Puts the views into a neutral state (all genders, any reply status) before the arguments
        // are read; the restore calls at the end overwrite it with the saved choices.
        selectGenderAll(true);
        mRbWishAll.setChecked(true);

        // A null or empty count text hides the count view. VdsAgent is informed of each visibility
        // change right after setVisibility.
        String countStr = getArguments().getString("key_count_str");
        if (!TextUtils.isEmpty(countStr)) {
            mTvWishingCount.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvWishingCount, View.VISIBLE);
            mTvWishingCount.setText(countStr);
        } else {
            mTvWishingCount.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvWishingCount, View.GONE);
        }

        // The key must match the one newInstance writes. A missing parcel falls back to a default
        // WishFilterParams, so the restores below never see null.
        filterParams = (WishFilterParams) getArguments().getParcelable("key_data");

        if (filterParams == null) {
            filterParams = new WishFilterParams();
        }

        // Maps the checked button to a gender code (female 2, male 1, anything else 0) and
        // restyles the rows to match.
        mRgGenderChoose.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_gender_female) {
                    selectFemale(true);
                    filterParams.setGender(2);
                } else if (checkedId == R.id.rb_gender_male) {
                    selectMale(true);
                    filterParams.setGender(1);
                } else {
                    selectGenderAll(true);
                    filterParams.setGender(0);
                }
            }
        });

        mRgWishRadio.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_no_wish_back) {
                    filterParams.setWishStatus(1);
                } else if (checkedId == R.id.rb_wish_backed) {
                    filterParams.setWishStatus(2);
                } else {
                    filterParams.setWishStatus(0);
                }
            }
        });


        // Five columns, so the ten master-code entries fill two rows.
        mMasterRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));

        // Draws dividers in color_e0e0e0, using the dp8 and dp10 pixel sizes bound from resources.
        mMasterRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(context, R.color.color_e0e0e0), dp8, dp10, -1));
        // The adapter must exist before restoreMasterCodeFilter calls addAll at the end of this
        // method.
        mMasterRecyclerView.setAdapter(masterCodeAdapter = new WishingMasterCodeAdapter());

        // Only the release of a thumb is handled and the values reported while dragging are
        // ignored, so filterParams changes once per drag.
        mRangeAgeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft, float leftValue, float rightValue) {
                // 吸附到离散刻度
                float snappedLeft = snapToAgeStep(leftValue);
                float snappedRight = snapToAgeStep(rightValue);
                // The bar is reset to the snapped values so the thumbs land on a tick. The tabs
                // and params then use the same numbers, stored as ints.
                mRangeAgeBar.setProgress(snappedLeft, snappedRight, false);
                updateAgeTabs(snappedLeft, snappedRight);
                filterParams.setMinAge((int) snappedLeft);
                filterParams.setMaxAge((int) snappedRight);
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Runs after every listener and the adapter are in place, so the saved filter replaces the
        // neutral defaults set above.
        restoreGenderFilter();
        restoreMasterCodeFilter();
        restoreAgeFilter();
        restoreWishStatusFilter();
    }


    /**
     * A tab is lit when its tick lies within min..max, with ticks 0, 20, …, 120 for the seven tabs
     * in order. For example, min 20 and max 60 light mTvAge22, mTvAge25 and mTvAge30 only.
     * mTvAge18 lights only when min is 0, and mTvAgeMore lights only when min or max is exactly
     * 120.
     */
    private void updateAgeTabs(float min, float max) {
        mTvAge18.setSelected(min == 0);
        mTvAge22.setSelected(min == 20 || (min < 20 && max >= 20));
        mTvAge25.setSelected(min == 40 || (min < 40 && max >= 40));
        mTvAge30.setSelected(min == 60 || (min < 60 && max >= 60));
        mTvAge35.setSelected(min == 80 || (min < 80 && max >= 80));
        mTvAge40.setSelected(min == 100 || (min < 100 && max >= 100));
        mTvAgeMore.setSelected(min == 120 || (min < 120 && max == 120));
    }

    /**
     * Rounds to the nearest multiple of ageStep, with halves rounding up. For 47, base is 2 and
     * the remainder 7 is below 10, giving 40. For 55, the remainder 15 gives 60. For 50, the
     * remainder 10 is not below 10, so it also gives 60.
     */
    private float snapToAgeStep(float value) {
        // 吸附到最近的刻度
        int base = (int) (value / ageStep);
        return ageStep * ((value % ageStep) < ageStep / 2.0f ? base : base + 1);
    }

    @OnClick({R.id.ll_gender_female,
            R.id.ll_gender_male,
            R.id.tv_reset,
            R.id.tv_confirm, R.id.iv_filter_cancel})
    public void onFilterBtnClick(View view) {
        // Dispatches on the id of the clicked view; any other id falls through with no effect.
        switch (view.getId()) {

            case R.id.ll_gender_female:
                // Only the views change in this branch; nothing here writes the gender into
                // filterParams.
                selectFemale(true);
                break;
            case R.id.ll_gender_male:
                selectMale(true);
                break;
            case R.id.tv_reset:
                //重置：恢复默认筛选条件并刷新页面
                filterParams = new WishFilterParams();
                restoreGenderFilter();
                restoreMasterCodeFilter();
                restoreAgeFilter();
                restoreWishStatusFilter();
                break;

            case R.id.tv_confirm:
                if (filterListener != null) {
                    // Master-code choices live only in the adapter until this line copies them
                    // back, so they reach filterParams only on confirm.
                    filterParams.setMasterCodeList(masterCodeAdapter.getSelectedMasterCodes());
                    filterListener.onFilterApplied(filterParams);
                }
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved.
                dismissAllowingStateLoss();
                break;

            case R.id.iv_filter_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }


    /**
     * Every caller passes true. That selects the female row, text and button and clears the male
     * ones and the all button. The tints are set the same way whatever the argument.
     */
    private void selectFemale(boolean notify) {
        mLlGenderFemale.setSelected(notify);
        mRbGenderFemale.setChecked(notify);
        mTvGenderFemale.setSelected(notify);
        mLlGenderMale.setSelected(!notify);
        mRbGenderMale.setChecked(!notify);
        mTvGenderMale.setSelected(!notify);

        setButtonTint(mRbGenderMale, R.color.c_14224);
        setButtonTint(mRbGenderFemale, R.color.maleColor);

        mRbGenderAll.setChecked(!notify);
    }

    /**
     * Mirror of selectFemale: true selects the male row, text and button, clears the female ones
     * and the all button, and tints only the male button with maleColor.
     */
    private void selectMale(boolean notify) {
        mLlGenderMale.setSelected(notify);
        mRbGenderMale.setChecked(notify);
        mTvGenderMale.setSelected(notify);
        mLlGenderFemale.setSelected(!notify);
        mRbGenderFemale.setChecked(!notify);
        mTvGenderFemale.setSelected(!notify);

        setButtonTint(mRbGenderMale, R.color.maleColor);
        setButtonTint(mRbGenderFemale, R.color.c_14224);

        mRbGenderAll.setChecked(!notify);
    }

    /**
     * With true, checks the all button, clears both gender rows, texts and buttons, and gives both
     * buttons the c_14224 tint.
     */
    private void selectGenderAll(boolean notify) {

        mRbGenderAll.setChecked(notify);
        mLlGenderMale.setSelected(!notify);
        mRbGenderMale.setChecked(!notify);
        mTvGenderMale.setSelected(!notify);

        setButtonTint(mRbGenderMale, R.color.c_14224);
        setButtonTint(mRbGenderFemale, R.color.c_14224);

        mLlGenderFemale.setSelected(!notify);
        mRbGenderFemale.setChecked(!notify);
        mTvGenderFemale.setSelected(!notify);
    }


    private void setButtonTint(RadioButton radioButton, int color) {
        // Below Lollipop nothing is applied, so the buttons keep the styling from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置按钮背景颜色
            radioButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, color)));
        }
    }

    /**
     * Removes the decor padding so the layout reaches the window edges, centers the window, dims
     * what lies behind it to half, and applies the LeftInOutAnimation style. The empty
     * ColorDrawable is transparent, so only the layout's own background shows.
     */
    protected void setDialogSize(int w, int h) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = w;
        lp.height = h;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.5f;
        lp.windowAnimations = R.style.LeftInOutAnimation;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Either argument may be null, because onViewCreated handles null params and an empty count
     * text.
     */
    public static WishingFilterDialog newInstance(WishFilterParams filterParams, String countStr) {
        WishingFilterDialog upgradeDlg = new WishingFilterDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", filterParams);
        bundle.putString("key_count_str", countStr);
        upgradeDlg.setArguments(bundle);

        return upgradeDlg;
    }

    public void setFilterListener(WishFilterListener filterListener) {
        // Read only when confirm is clicked, so it can be set before or after the dialog is shown.
        this.filterListener = filterListener;
    }
}
