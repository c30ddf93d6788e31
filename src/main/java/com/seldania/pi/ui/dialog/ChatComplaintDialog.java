/*
 * Shows a centered complaint form in which the user picks one reason from a radio group and may
 * type details, then posts the complaint. On a non-null reply it notifies a listener and closes.
 * The layout is inflated in onCreateView and bound in onViewCreated, and the radio and text
 * listeners set there share complaintType and the confirm button's enabled state. The "other"
 * reason needs at least five trimmed characters before the button turns on, while every other
 * reason enables it at once. confirm() reads the current fields and hands them to submitComplaint,
 * which wraps the request in a loading indicator.
 */
package com.seldania.pi.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.ApiRequests;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.ClickUtil;
import com.seldania.utils.ScreenUtil;

public class ChatComplaintDialog extends BaseDialogFragment {

    @Bind(R.id.ll_other_view)
    LinearLayout mLlOtherView;
    @Bind(R.id.edit_detail)
    EditText mEtDetail;
    @Bind(R.id.rg_view)
    MultiRadioGroup mRgView;
    @Bind(R.id.btn_confirm)
    Button mBtnConfirm;
    @Bind(R.id.tv_tip)
    TextView mTvTip;
    @Bind(R.id.tv_content_tip)
    TextView mTvContentTip;

    /**
     * Stored in onAttach and used in onCreateView to read the screen width.
     */
    Context context;
    /**
     * Set from the checked radio button to a value from 1 to 6, in the order of the switch below;
     * it stays 0 until a reason is picked.
     */
    int complaintType;
    String orderId;
    String goodsId;
    String userId;
    /**
     * Passed to submitComplaint as its goodsFrom argument.
     */
    int type;

    /**
     * Must be non-null for a successful reply to close the dialog; see onNext below.
     */
    ComplaintResultListener listener;

    /**
     * Applies the given width and height to the dialog window and centers it. It also removes the
     * decor padding and the default background so the layout fills exactly that size.
     */
    protected void setDialogSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = width;
        p.height = height;
        p.gravity = Gravity.CENTER;
        p.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(p);
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        // ClickUtil decides from its own timing whether this tap came too soon after the previous
        // one; if it did, nothing is sent.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The details are trimmed, and for reasons other than "other" they may be empty.
        String data = mEtDetail.getText().toString().trim();
        // The argument order maps type to goodsFrom and complaintType to appealType.
        submitComplaint(goodsId, type, complaintType, userId, data, orderId);
    }

    private void submitComplaint(String goodsId, int goodsFrom, int appealType, String appealUser, String appealData, String orderId) {
        // The loading indicator is cleared in onComplete or onError; onNext does not clear it.
        showLoading();
        // ApiRequests takes the values in its own order: goods id, details, user, appeal type,
        // goods-from, order id.
        ApiRequests.submitComplaint(goodsId, appealData, appealUser, appealType, goodsFrom, orderId, new NObserver<Object>() {
            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onNext(Object data) {
                // A null reply or a missing listener leaves the dialog open; otherwise the
                // listener runs before the dismiss.
                if (data != null && listener != null) {
                    listener.onSubmitted();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.ComplainDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The width is the screen width less 100 pixels, so a 1080-pixel screen gives a 980-pixel
        // dialog; the height follows the content.
        setDialogSize(ScreenUtil.getScreenWidth(context) - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with no parent, so no container supplies layout params for its
        // root.
        return inflater.inflate(R.layout.dialog_chat_complaint, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listeners below, because they read the bound fields.
        ButterKnife.bind(this, view);
        getDialog().setCanceledOnTouchOutside(true);
        hideKeyboardOnTouch();
        mRgView.setOnCheckedChangeListener(new MultiRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiRadioGroup group, int checkedId) {
                // The checked id is read from the group rather than from the checkedId argument.
                // An id not listed here leaves complaintType unchanged.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_no_author:
                        complaintType = 1;
                        break;
                    case R.id.rb_no_delta:
                        complaintType = 2;
                        break;
                    case R.id.rb_low_s_r:
                        complaintType = 3;
                        break;
                    case R.id.rb_low_r:
                        complaintType = 4;
                        break;
                    case R.id.rb_low_p:
                        complaintType = 5;
                        break;
                    case R.id.rb_other:
                        complaintType = 6;
                        break;
                    default:
                        break;
                }

                // Picking "other" shows the hint and turns the button off if fewer than five
                // trimmed characters are typed. With five or more, the button keeps whatever state
                // it had.
                if (group.getCheckedRadioButtonId() == R.id.rb_other) {
                    mTvContentTip.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mTvContentTip, View.VISIBLE);
                    if (mEtDetail.getText().toString().trim().length() < 5) {
                        mBtnConfirm.setEnabled(false);
                        mBtnConfirm.setSelected(false);
                    }
                } else {
                    // INVISIBLE keeps the hint's space in the layout, so the form does not shift
                    // when the reason changes.
                    mTvContentTip.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(mTvContentTip, View.INVISIBLE);
                    mBtnConfirm.setEnabled(true);
                    mBtnConfirm.setSelected(true);
                }
            }
        });

        mEtDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The new text is counted after trimming, so five spaces count as zero. When any
                // reason other than "other" is checked, the button state set by the radio listener
                // is left alone.
                int length = s.toString().trim().length();
                // Only the "other" reason is gated on length. Four characters keep the button off
                // and five turn it on. Trimmed length is counted here.
                if (mRgView.getCheckedRadioButtonId() == R.id.rb_other) {
                    if (length < 5) {
                        mBtnConfirm.setEnabled(false);
                        mBtnConfirm.setSelected(false);
                    } else {
                        mBtnConfirm.setEnabled(true);
                        mBtnConfirm.setSelected(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /*点击空白区域隐藏键盘*/
    private void hideKeyboardOnTouch() {
        // Any touch on the window's decor view hides the soft keyboard of the focused view, and
        // only on ACTION_DOWN.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                        manager.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                // Returning false leaves the touch unconsumed, so normal handling such as
                // cancel-on-outside-touch still happens.
                return false;
            }
        });
    }

    /**
     * Implemented by the caller to learn that a complaint was accepted; it is called before the
     * dialog dismisses itself.
     */
    public interface ComplaintResultListener {
        void onSubmitted();
    }
}
