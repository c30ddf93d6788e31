/*
 * Shows a single system notice. start passes the message id and title as extras; onCreate binds
 * views, sets the header title, shows loading and requests the item by id. showDetail fills in the
 * time, title and text, and fills the reply section only when feedback text exists. Loading ends
 * on either completion or error, and onDestroy disposes the pending request.
 */
package com.seldania.pi.feature.messageCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.api.NoticeApi;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.BackCallback;
import com.seldania.pi.feature.messageCenter.bean.NoticeSystemDetailListEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.utils.DateUtil;

import io.reactivex.disposables.Disposable;

public class NoticeDetailActivity extends BaseActivity  implements BackCallback {
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.hl_header)
    HeaderLayout mHlHeader;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_detail)
    TextView mTvDetail;
    @Bind(R.id.ll_reply_layout)
    LinearLayout mLlReplyLayout;
    @Bind(R.id.tv_reply_time)
    TextView mTvReplyTime;
    @Bind(R.id.tv_reply_name)
    TextView mTvReplyName;
    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;

    /**
     * The two extra keys must match the ones initData reads. FLAG_ACTIVITY_NEW_TASK allows
     * launching from a Context that is not an Activity.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("key_message_id", id);
        intent.putExtra("key_title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        mHlHeader.setListener(this);
        initData();
        // Opening a detail screen sets the session's last-active value to 0, the same as the
        // center list does when it shows rows.
        SessionManager.getInstance().setLastActive(0L);
    }

    private void initData() {
        // If either extra is missing, getStringExtra returns null. A null title goes to the header
        // and a null id goes to the request.
        String title = getIntent().getStringExtra("key_title");
        String messageId = getIntent().getStringExtra("key_message_id");
        mHlHeader.setTitle(title);
        showLoading();
        fetchDetail(messageId);
    }

    private void fetchDetail(String messageId) {
        NoticeApi.getSystemNoticeItem(messageId, new NObserver<NoticeSystemDetailListEntity.Item>() {
            @Override
            public void onNext(NoticeSystemDetailListEntity.Item item) {
                // A null item leaves every text view as the layout sets it; loading is still
                // dismissed in onComplete.
                if (item != null) {
                    showDetail(item);
                }
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void onBack() {
        finish();
    }
    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    private void showDetail(NoticeSystemDetailListEntity.Item item) {
        // pusher_time is shown exactly as received, while feedback_time below is reformatted.
        mTvTime.setText(item.pusher_time);
        mTvName.setText(item.title);
        mTvDetail.setText(item.content);
        // When feedback_content is empty or null, the reply section's visibility is left as the
        // layout sets it.
        if (!TextUtils.isEmpty(item.feedback_content)) {
            mLlReplyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLlReplyLayout, View.VISIBLE);
            // Parses the reply time with seconds and prints it again without seconds.
            mTvReplyTime.setText(DateUtil.formatDate(item.feedback_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            mTvReplyName.setText(item.feedback_name);
            mTvReplyContent.setText(item.feedback_content);
        }
    }

    @Override
    public void onClose() {

    }
}
