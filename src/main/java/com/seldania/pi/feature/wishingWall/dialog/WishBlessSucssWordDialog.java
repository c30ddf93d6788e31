/*
 * Dialog shown after a blessing succeeds, where the user writes a message, picks whether it is
 * public or private, and sends it. newInstance packs the wish id and wish data into arguments.
 * onViewCreated reads them back, binds the views and fills the message text. onBtnClick either
 * switches the visibility choice or posts the text through WishingWallApi. The holder learns the
 * dialog is done only through DismissCallback.onFinished, which fires when the entity is missing,
 * when the text is empty, and after a successful send, and nothing here calls dismiss.
 */
package com.seldania.pi.feature.wishingWall.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.api.WishingWallApi;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.data.model.wishingWall.WishLightRespEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.widget.MultiRadioGroup;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 祈福成功，发送留言
 */
public class WishBlessSucssWordDialog extends BaseDialogFragment {
    /**
     * Arguments survive fragment recreation, so the keys written here must match the ones read
     * back in onViewCreated.
     */
    public static WishBlessSucssWordDialog newInstance(String wish_id, WishLightRespEntity wishEntity) {
        WishBlessSucssWordDialog entity = new WishBlessSucssWordDialog();
        Bundle bundle = new Bundle();
        bundle.putString("key_wish_ID", wish_id);
        bundle.putParcelable("key_wish_data", wishEntity);
        entity.setArguments(bundle);
        return entity;
    }

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_msg)
    TextView mTvMsg;
    @Bind(R.id.radiogroup)
    MultiRadioGroup mRadioGroup;
    @Bind(R.id.rb_open)
    RadioButton mRbOpen;
    @Bind(R.id.rb_self)
    RadioButton mRbSelf;

    /**
     * These fields are filled in lifecycle callbacks rather than at construction: context in
     * onAttach, and the wish data and id in onViewCreated.
     */
    WishLightRespEntity wishEntity;
    String wishId;
    Context context;

    /**
     * Drops the title and the decor padding, centres the window at the given size with a 0.4 dim
     * behind it, and sets an empty ColorDrawable so the layout's own background is what shows.
     */
    protected void setWindowSize(int width, int height) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.4f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.tv_send_now, R.id.ll_open, R.id.rb_open, R.id.tv_open, R.id.ll_self, R.id.rb_self, R.id.tv_self})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_now:
                String contentStr = mEtContent.getText().toString().trim();
                // Blank or whitespace-only text, or missing wish data, sends nothing and only reports finished.
                if (TextUtils.isEmpty(contentStr) || wishEntity == null) {
                    if (callback != null) {
                        callback.onFinished();
                    }
                    return;
                }
                showLoading();
                // Visibility flag sent to the server: a checked rb_open gives "0", and anything
                // else, rb_self or no selection, gives "1".
                String checkedStr = mRadioGroup.getCheckedRadioButtonId() == R.id.rb_open ? "0" : "1";
                WishingWallApi.sendBlessingWords(wishId, wishEntity.getBlessing_record_id(), contentStr, checkedStr, new NObserver<WishLightRespEntity>() {
                    @Override
                    public void onNext(WishLightRespEntity o) {
                        // The result toast sits inside the callback check, so with no callback set
                        // the send still happens but no toast is shown.
                        if (callback != null) {
                            callback.onFinished();
                            ToastUtil.showCenter(context, o.getView_message());
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs first, then the spinner is
                        // cleared, and onFinished is not called on failure.
                        super.onError(e);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        // dismissLoading is reached from onNext, onError and onComplete, so a
                        // normal success calls it twice.
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the subscription to the base class's addDisposable so the request
                        // is tracked there.
                        addDisposable(d);
                    }
                });

                break;
            // The row, the radio button and its label all select the same choice, so a tap
            // anywhere in the row counts.
            case R.id.ll_open:
            case R.id.rb_open:
            case R.id.tv_open:
                mRbOpen.setChecked(true);
                break;
            case R.id.ll_self:
            case R.id.rb_self:
            case R.id.tv_self:
                mRbSelf.setChecked(true);
                break;

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The width is 200 less than the screen width ScreenUtil reports, so 1080 gives 880, and
        // the height wraps the content. context is already set here because onAttach runs before
        // onCreateView.
        setWindowSize(ScreenUtil.getScreenWidth(context) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        return inflater.inflate(R.layout.wish_bless_send_words, null);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Outside touches do not close the dialog, and the key listener below returns false, so
        // keys such as back keep their default handling.
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                return false;
            }
        });
        wishEntity = getArguments().getParcelable("key_wish_data");
        wishId = getArguments().getString("key_wish_ID");
        // Without wish data the views keep their layout defaults and the caller is told at once. A
        // later send tap also exits early on the same null check.
        if (wishEntity == null) {
            if (callback != null) callback.onFinished();
            return;
        }
        mTvMsg.setText(wishEntity.getView_message());
        // Open is the default, which sends the "0" flag unless the user picks self.
        mRbOpen.setChecked(true);


    }

    public interface DismissCallback {
        void onFinished();
    }

    /**
     * Optional, and every use checks it for null first.
     */
    DismissCallback callback;

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }
}
