/*
 * Shows a dialog holding a year-and-month wheel picker and hands the chosen month to a listener as
 * a "yyyy-MM" string. The fragment lifecycle drives it: onAttach keeps the context, onCreateView
 * sizes the window and inflates the layout, and onViewCreated binds the views and builds the
 * picker inside mPickerContainer. Pressing the OK button makes the picker report its selection.
 * That formats the date, notifies the listener if one is set, and dismisses the dialog.
 */
package com.seldania.pi.feature.runningNote.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.utils.DateUtil;
import com.seldania.utils.ScreenUtil;

import java.util.Calendar;
import java.util.Date;

public class RunningNoteDateChooseDialog extends BaseDialogFragment {
    @Bind(R.id.picker_container)
    FrameLayout mPickerContainer;
    Context context;
    private TimePickerView pickerView;
    /**
     * Stays null unless setListener is called; in that case a selection only dismisses the dialog.
     */
    OnDateSelectedListener listener;

    private void initPicker() {
        // Calendar months are zero-based, so this preselects 1 January 2021 and the range below
        // runs from 10 February 1900 to 31 December 2040; unset fields keep the current time of
        // day.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(2021, 0, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 10);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 11, 31);
        //时间选择器
        // 时间选择器 ，自定义布局
        TimePickerBuilder pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // For example, a selection in March 2021 becomes "2021-03"; the day is dropped.
                String dateStr = DateUtil.dateToString(date, "yyyy-MM");
                if (listener != null) {
                    listener.onDateSelected(dateStr);
                }
                // The state-loss-tolerant dismiss lets the callback close the dialog even after
                // the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        pvCustomTime.setLayoutRes(R.layout.pickerview_running_note_date, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        });
        // Only the first two wheels, year and month, are shown; the six labels line up with the
        // six wheel slots.
        pvCustomTime.setType(new boolean[]{true, true, false, false, false, false});
        pvCustomTime.setLabel("年", "月", "", "", "", "");
        pvCustomTime.setDividerColor(Color.parseColor("#648AFF"));
        pvCustomTime.setDividerType(WheelView.DividerType.WRAP);
        pvCustomTime.setContentTextSize(16);
        pvCustomTime.setTextColorCenter(Color.parseColor("#000000"));
        pvCustomTime.setTextColorOut(Color.parseColor("#515151"));
        pvCustomTime.setDate(selectedDate);
        pvCustomTime.setLineSpacingMultiplier(2.6f);
        pvCustomTime.setRangDate(startDate, endDate);
        // Attaching to mPickerContainer puts the picker inside this dialog's layout rather than
        // the activity window, so the container must already be bound.
        pvCustomTime.setDecorView(mPickerContainer);
        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        pvCustomTime.setOutSideColor(-1);
        pvCustomTime.setOutSideCancelable(false);

        pickerView = pvCustomTime.build();
        // Back presses and outside taps can't cancel the picker itself; the dialog still closes on
        // outside touch, as set in onViewCreated.
        pickerView.setKeyBackCancelable(false);
        pickerView.show(mPickerContainer, false);
    }

    public static RunningNoteDateChooseDialog newInstance() {
        RunningNoteDateChooseDialog fragment = new RunningNoteDateChooseDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    protected void setDialogSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = window.getAttributes();

        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        params.dimAmount = .4f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick(R.id.btn_ok)
    public void onBtnClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            if (pickerView != null) {
                // returnData makes the picker pass its current wheel date to onTimeSelect; the
                // null check covers clicks that arrive before initPicker has run.
                pickerView.returnData();
            }
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String birthday);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.StampDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The width is 200 less than the width ScreenUtil reports, and the height wraps the
        // content; context comes from onAttach, which runs before this.
        setDialogSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.dialog_running_note_date_choose, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initPicker, which reads mPickerContainer.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        initPicker();
    }

}
