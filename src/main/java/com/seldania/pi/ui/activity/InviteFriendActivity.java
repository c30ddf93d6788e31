/*
 * Shows the invite-friends screen: a list of coupons the user can pick, an invitation text that
 * follows the pick, a summary of past invites and four fixed instruction lines. onCreate binds
 * views and builds the adapter and list, then initData asks the CouponPresenter for the invite
 * coupons and the invite record. The results are shown through the CouponView methods below.
 * showCouponResult stores a text template, and buildInviteText fills it each time a coupon is
 * selected. The invite button requests share info, which showShareInfo turns into a share dialog.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.coupon.CouponRecordInfo;
import com.seldania.pi.data.model.coupon.InviteCouponEntity;
import com.seldania.pi.presenter.CouponPresenter;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.view.CouponView;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.adapter.CouponAdapter;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.guide.util.ScreenUtils;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class InviteFriendActivity extends RxBaseActivity<CouponView, CouponPresenter> implements CouponView {


    @Bind(R.id.view_top)
    View            mTopView;
    @Bind(R.id.tv_title)
    TextView        mTvTitle;
    @Bind(R.id.tv_invite_label)
    TextView        mTvInviteLabel;
    @Bind(R.id.recycler_view)
    AutoHeightRecyclerView mRecyclerView;
    @Bind(R.id.fl_invite_back_layout)
    FrameLayout     mFlInviteBackLayout;
    @Bind(R.id.tv_invite_back_info)
    TextView        mTvInviteBackInfo;
    @Bind(R.id.tv_note_1)
    TextView        mTvNote1;
    @Bind(R.id.tv_note_2)
    TextView        mTvNote2;
    @Bind(R.id.tv_note_3)
    TextView        mTvNote3;
    @Bind(R.id.tv_note_4)
    TextView        mTvNote4;

    /**
     * 优惠券列表适配器
     */
    CouponAdapter         adapter;
    /**
     * 邀请文案模板，含[name]、[type]占位符
     */
    String              inviteCode;
    /**
     * 上下文
     */
    Context             context;

    private void showInviteLabel(String labelString){
        // When the SessionManager flag is set, one fixed phrase in the label is swapped for
        // another before the HTML is parsed.
        if (SessionManager.getInstance().isHuawei()){
            // String.replace is literal and changes every occurrence of the phrase, not just the
            // first.
            String string = labelString.replace("塔罗解惑","天使卡");
            mTvInviteLabel.setText(Html.fromHtml(string));
        } else {
            mTvInviteLabel.setText(Html.fromHtml(labelString));
        }
    }

    /**
     * 启动当前Activity
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initData() {
        // Both requests start behind one loading indicator, which hideLoading dismisses.
        showLoading();
        presenter.loadInviteCoupon();
        presenter.loadCouponRecord();
    }

    private void initNoteText() {
        // Html.fromHtml lets the marked phrases render bold and in the accent color.
        mTvNote1.setText(Html.fromHtml("选择兑换券，发出邀请"));
        mTvNote2.setText(Html.fromHtml("好友用<strong><font color='#FE775D'>手机号</font></strong>领券"));
        mTvNote3.setText(Html.fromHtml("好友在<strong><font color='#FE775D'>密码派APP</font></strong>，用<strong><font color='#FE775D'>同一手机号</font></strong>注册"));
        mTvNote4.setText(Html.fromHtml("好友在<strong><font color='#FE775D'>「我的-优惠券」</font></strong>中查看兑换券，你在<strong><font color='#FE775D'>「我的-余额」</font></strong>中查看充值"));
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showCouponResult(String code, String invite) {
        // The template is kept for later coupon selections, while the ready-made invite text is
        // shown right away.
        this.inviteCode = code;
        showInviteLabel(invite);
    }

    @Override
    public void showInviteCoupons(List<InviteCouponEntity> coupons) {
        // A null or empty coupon list is ignored and leaves any rows already shown.
        if (coupons != null && coupons.size() > 0) {
            if (adapter != null) {
                adapter.addAll(coupons);
            }
        }
    }

    @OnClick(R.id.header_left_container)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);
        mTvTitle.setText(getString(R.string.invite_friend));
        // Kept for the layout manager and for starting the record screen from a click.
        context = this;
        // Each selection rebuilds the label from the stored template and the chosen coupon.
        adapter = new CouponAdapter(new CouponAdapter.OnCouponSelectedListener() {
            @Override
            public void onCouponSelected(InviteCouponEntity entity) {
                showInviteLabel(buildInviteText(inviteCode, entity));
            }
        });
        // The divider height is 10dp, converted to pixels by ScreenUtils.dp2px.
        mRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.FFF1F2F6), 0, ScreenUtils.dp2px(this, 10), Color.WHITE));
        // Scrolling is turned off in both directions, so the list itself never scrolls.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);
        // Runs after setAdapter, so showInviteCoupons finds a non-null adapter when results come
        // back.
        initData();
        initNoteText();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @OnClick(R.id.tv_invite_check_all)
    public void onInviteCheckAll() {
        InviteFriendRecordActivity.start(context);
    }

    @OnClick(R.id.tv_invite)
    public void onInviteClick() {
        // Without a selected coupon the tap does nothing; otherwise the loading indicator stays up
        // until hideLoading is called.
        InviteCouponEntity entity = adapter.getSelectedCoupon();
        if (entity != null) {
            showLoading();
            presenter.loadShareInfo(entity.getId());
        }
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    /**
     * 构建邀请内容文本
     */
    private String buildInviteText(String inviteCode, InviteCouponEntity coupon) {
        // Example: the template "送你[name]([type])" with name "A" and type "B" becomes "送你A(B)".
        // The brackets are escaped because replaceAll takes a regex.
        if (!TextUtils.isEmpty(inviteCode) && coupon != null) {
            return inviteCode.replaceAll("\\[name]", coupon.getName())
                    .replaceAll("\\[type]", coupon.getCoupont_type());
        }
        // With an empty template or no coupon, the template comes back unchanged.
        return inviteCode;
    }

    @Override
    public void showShareInfo(ShareInfoEntity entity) {
        // Only a non-empty image URL gets the thumbnail query suffix, and the entity passed in is
        // modified in place.
        if (!TextUtils.isEmpty(entity.getWeixin_share_img())) {
            entity.setWeixin_share_img(entity.getWeixin_share_img() + "?imageMogr2/thumbnail/!30p");
        }
        CommonShareDialog shareDialog = new CommonShareDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 4);
        shareDialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(entity);
        // Each share channel gets its own content type from ShareUtil constants.
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_TEXT);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_MULTI);
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                return null;
            }

            @Override
            public void success() {
                // The application context is used for the toast, so it does not depend on this
                // activity still being shown.
                ToastUtil.show(App.getInstance(), R.string.share_success);
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onError() {

            }
        });
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void showCouponRecord(CouponRecordInfo info) {
        // Both pattern and color_pattern must be non-empty, though only color_pattern is rendered
        // as HTML. Otherwise a fixed zero-invites message is shown.
        if (info != null && !TextUtils.isEmpty(info.getPattern()) && !TextUtils.isEmpty(info.getColor_pattern())) {
            mTvInviteBackInfo.setText(Html.fromHtml(info.getColor_pattern()));
        } else {
            mTvInviteBackInfo.setText("已邀请0人，快去邀请好友吧");
        }
    }
}
