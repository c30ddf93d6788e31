/*
 * Lets the user edit a remark for another user, who is shown by nickname. onCreate reads the uid,
 * nickname and current remark from intent extras, fills the edit box, caps its input with
 * LengthFilterUtil at 16 and opens the keyboard. The header's confirm action arrives as onClose,
 * which compares the trimmed text with the original remark: if nothing changed it just finishes,
 * otherwise it shows loading and passes the new text to saveRemark. The header's back action
 * finishes without comparing.
 */
package com.seldania.pi.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.net.R;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.utils.LengthFilterUtil;
import com.seldania.utils.WindowUtil;

import java.lang.ref.WeakReference;

public class LetterFriendEditActivity extends BaseActivity implements BackCallback {
    String uid;

    /**
     * Remark value passed in when the screen opened; onClose compares the edited text against it.
     */
    String originalRemark;

    String nickname;

    @Bind(R.id.et_remark)
    EditText mEtRemark;

    @Bind(R.id.tv_nickname)
    TextView mTvNickname;

    @Bind(R.id.header_layout)
    HeaderLayout mHlHeader;

    @Bind(R.id.top_view)
    View mTopView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_letter_friend_edit;
    }

    /**
     * The header reports its back and confirm taps to this activity through the BackCallback
     * methods.
     */
    private void setupHeader() {
        mHlHeader.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupHeader();
        setStatusBarHeight(mTopView);
        mHlHeader.setTitle(getString(R.string.title_edit_remark));
        mHlHeader.setSkipText(getString(R.string.btn_confirm));
        mHlHeader.setSkipTextColor(R.color.header_skip_text);
        originalRemark = getIntent().getStringExtra("key_remark");
        nickname = getIntent().getStringExtra("key_nickname");
        uid = getIntent().getStringExtra("key_uid");
        getIntent().getStringExtra("key_gender");
        mTvNickname.setText(nickname);
        // A null or empty original remark becomes an empty field. The cursor is then placed after
        // the last character, so typing continues the existing text.
        mEtRemark.setText(TextUtils.isEmpty(originalRemark) ? "" : originalRemark);
        mEtRemark.setSelection(mEtRemark.getText().toString().length());
        mEtRemark.requestFocus();
        mEtRemark.setFocusable(true);
        LengthFilterUtil.lengthFilter(this, mEtRemark, 16, null);
        // The field and the activity are handed over as weak references, so holding them there
        // does not keep this screen alive.
        WindowUtil.showKeyboard(new WeakReference<>(mEtRemark), new WeakReference<Activity>(this));
    }

    @Override
    public void onClose() {
        String remark = mEtRemark.getText().toString().trim();
        // Text is trimmed before the comparison. For example, an original "Tom" with "Tom  " typed
        // counts as unchanged and finishes without saving.
        if (TextUtils.equals(originalRemark, remark)) {
            finish();
            return;
        }
        showLoading();
        saveRemark(uid, remark);
    }

    @Override
    public void onBack() {
        finish();
    }

    public void saveRemark(String uid, final String remark) {
    }
}
