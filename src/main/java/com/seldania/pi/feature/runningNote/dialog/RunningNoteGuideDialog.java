/*
 * Shows a centred guide dialog with fixed explanatory text and two buttons: one closes the dialog,
 * and the other opens RunningNoteGuideActivity while leaving the dialog open. The context captured
 * in onAttach is used both to size the window in onCreateView and to start that activity.
 */
package com.seldania.pi.feature.runningNote.dialog;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.feature.runningNote.RunningNoteGuideActivity;
import com.seldania.utils.ScreenUtil;

public class RunningNoteGuideDialog extends BaseDialogFragment {

    @Bind(R.id.tv_content)
    TextView mTvContent;
    Context context;

    public static RunningNoteGuideDialog newInstance() {
        RunningNoteGuideDialog fragment = new RunningNoteGuideDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after the dialog exists. It drops the title, clears the decor padding, centres the
     * window at the given size, dims what lies behind to 0.4 and sets an empty ColorDrawable
     * background.
     */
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

    @OnClick({R.id.btn_ok, R.id.btn_see_detail})
    public void onBtnClick(View view) {
        // Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.btn_ok:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_see_detail:
                // The dialog is not dismissed here, so it stays open behind the started activity.
                RunningNoteGuideActivity.start(context);
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NO_TITLE, R.style.StampDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDialogSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = inflater.inflate(R.layout.dialog_running_note_guide, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before mTvContent is used below; without this, the setText call would
        // hit a null field.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        // The \n breaks split the text into five lines.
        mTvContent.setText("每个人的人生都是9年一循环,\n列出自己每个流年中所发生的大事件,\n找到其中的规律,\n为自己的流年生日地图解码,\n从而在下一个9年预见更好的自己!");
    }
}
