/*
 * Shows an unlocked report built only from the arguments given to newInstance: a header, lead
 * lines, four paragraph sections, a five-axis radar chart and, when the report is not bought, more
 * recommendations. onAttach captures optional activity callbacks, then onViewCreated binds views,
 * reads the arguments, sets up the lists and fills every section in turn. Scrolling reports a
 * capped distance to the activity's listener. The share button asks the presenter for share info,
 * which returns through showShareInfo and opens a share dialog. A successful share then queries
 * points to pick the toast text.
 */
package com.seldania.pi.feature.report.Cause.ui.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.app.App;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.data.model.ParagraphsEntity;
import com.seldania.pi.data.model.PrivateCauseDevEntity;
import com.seldania.pi.feature.report.Cause.ui.WuWeiShareDialog;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.privatecause.presenter.PrivateCauseSharePresenter;
import com.seldania.pi.privatecause.view.PrivateCauseShareView;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.pi.ui.adapter.PrivateCauseDevAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.radar.RadarData;
import com.seldania.pi.util.radar.RadarView2;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.kareluo.ui.R;

/**
 * Acts as the view for PrivateCauseSharePresenter, so the presenter delivers its results back
 * through the overridden view methods below.
 */
public class CauseUnlockedFragment extends RxBaseFragment<PrivateCauseShareView, PrivateCauseSharePresenter> implements PrivateCauseShareView {

    /**
     * Stays null unless the host activity implements the interface, so every use is null-checked.
     */
    ReportIndexListener reportIndexListener;
    /**
     * Handed unchanged to the recommendation footer, so it may be null there too.
     */
    ReportCallback reportCallback;

    /**
     * The argument keys must match the ones read in onViewCreated. m has to be non-null, because
     * the header and content binding dereference it.
     */
    public static CauseUnlockedFragment newInstance(PrivateCauseDevEntity m, boolean isBought, String reportId, String friendId) {
        CauseUnlockedFragment fragment = new CauseUnlockedFragment();
        Bundle  bundle = new Bundle();
        bundle.putParcelable("key_data", m);
        bundle.putBoolean("key_bought",isBought);
        bundle.putString("key_report_id",reportId);
        bundle.putString("key_friend_id",friendId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cause_unlocked;
    }

    @Override
    protected PrivateCauseSharePresenter createPresenter() {
        return new PrivateCauseSharePresenter(this);
    }
    /**
     * Left empty because everything shown comes from the arguments and not from a load.
     */
    @Override
    protected void loadData() {
    }
    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.reportHeadLayout)
    ReportHeadLayout reportHeadLayout;
    @Bind(R.id.tvNickname)
    TextView tvNickname;
    @Bind(R.id.ivTitleIcon)
    ImageView  ivTitleIcon;
    @Bind(R.id.ivLink)
    ImageView ivLink;
    @Bind(R.id.tvReportName2)
    TextView tvReportName2;
    @Bind(R.id.tvMoneyLuck2)
    TextView tvMoneyLuck2;
    @Bind(R.id.rvLeadLanguage)
    RecyclerView rvLeadLanguage;
    @Bind(R.id.rvContent)
    RecyclerView rvContent;
    @Bind(R.id.mMoreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    @Bind(R.id.mRadarView)
    RadarView2 mRadarView;
    @Bind(R.id.mRadarContainer)
    LinearLayout mRadarContainer;

    LinearLayoutManager leadLayoutManager;
    LinearLayoutManager contentLayoutManager;
    PrivateCauseDevAdapter contentAdapter;
    ContentTextListAdapter leadLanguageAdapter;
    PrivateCauseDevEntity entity;
    boolean isBought;
    String friendId;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before initScrollListener, since mScrollView is null until the binding has
        // run.
        ButterKnife.bind(this,view);
        initScrollListener();
        //读取要显示的报告信息
        Bundle bundle = getArguments();
        // getArguments is only non-null when the fragment was created through newInstance, so any
        // other construction fails here.
        entity =  bundle.getParcelable("key_data");
        isBought = bundle.getBoolean("key_bought");
        bundle.getString("key_report_id");
        friendId = bundle.getString("key_friend_id");

        initRecyclerViews();

        // Sizes the radar to a square of screen width minus 60dp. For example, a 1080 px screen at
        // density 3 gives 1080 - 180 = 900, so the radar is 900x900 px.
        mRadarContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRadarContainer, View.VISIBLE);
        LinearLayout.LayoutParams radarViewLayoutParams = (LinearLayout.LayoutParams) mRadarView.getLayoutParams();
        radarViewLayoutParams.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 60);
        radarViewLayoutParams.height = radarViewLayoutParams.width;
        mRadarView.setLayoutParams(radarViewLayoutParams);

        // Must follow initRecyclerViews, because both bind methods use leadLanguageAdapter and
        // contentAdapter.
        bindHeader();
        bindContentSection();
        // Reports a distance of 0 so the listener starts from the unscrolled state before the
        // smooth scroll to the top.
        if (null != reportIndexListener) {
            reportIndexListener.onIndexChanged(0);
        }
        scrollToTop();
    }

    /**
     * Both lists sit inside the outer scroll view. Their layout managers refuse vertical scrolling
     * so only CustomScrollView scrolls and the lists never capture the gesture.
     */
    private void initRecyclerViews() {
        contentAdapter = new PrivateCauseDevAdapter();
        leadLanguageAdapter = new ContentTextListAdapter(9);

        contentLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        contentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leadLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        leadLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeadLanguage.setLayoutManager(leadLayoutManager);
        rvLeadLanguage.setAdapter(leadLanguageAdapter);
        rvContent.setLayoutManager(contentLayoutManager);
        rvContent.setAdapter(contentAdapter);

    }
    /**
     * Labels, value texts and plotted floats are built in the same five-item order, so index i in
     * each list describes the same axis.
     */
    private void bindRadarData(PrivateCauseDevEntity m) {
        ArrayList<String> tabs = new ArrayList<>();
        Collections.addAll(tabs, "学习力", "创造力", "抗压力", "凝聚力", "沟通力");
        mRadarView.setVertexText(tabs);
        List<String> vertexValueTextList = new ArrayList<>();
        String[] vertexValueTextArray = {m.getLearning(), m.getCreative(), m.getResistance(), m.getCohesion(), m.getCommunication()};
        Collections.addAll(vertexValueTextList, vertexValueTextArray);
        mRadarView.setVertexValueText(vertexValueTextList);
        List<Float> floatList = new ArrayList<>();
        // parseScore turns any empty or non-numeric score into 0, so a bad value plots at the
        // centre while its raw text is still shown.
        Collections.addAll(floatList,
                parseScore(m.getLearning()),
                parseScore(m.getCreative()),
                parseScore(m.getResistance()),
                parseScore(m.getCohesion()),
                parseScore(m.getCommunication()));
        RadarData data1 = new RadarData(floatList);
        data1.setValueTextEnable(true);
        data1.setValueTextSize(ScreenUtil.dip2px(getContext(),10));
        data1.setLineWidth(ScreenUtil.dip2px(getContext(),1));
        data1.setColor(Color.parseColor("#9d61fb"));
        data1.setmPointColor(Color.parseColor("#9d61fb"));

        // Clearing first stops data from an earlier bind from piling up under the new series.
        mRadarView.clearRadarData();
        mRadarView.setMaxValue(12);
        mRadarView.showCenterText(false);
        mRadarView.setChangeTextPosition(true);
        mRadarView.showLastLineDash(true);
        mRadarView.setLastLineDashColor(Color.parseColor("#7D648AFF"));
        mRadarView.setVertexValueTextColor(Color.parseColor("#F32500"));
        mRadarView.setVertexValueTextSize(ScreenUtil.dip2px(getContext(),14));
        mRadarView.addData(data1);
        mRadarView.setVertexTextSize(ScreenUtil.dip2px(getContext(),14));
        mRadarView.setSuitableColor(Color.parseColor("#648AFF"));
    }


    //滚动监听
    private void initScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // 滑动距离
                int dis = ScreenUtil.px2dip(activity,y) * 10;
                if (dis > 255){
                    dis = 255;
                }
                if (null != reportIndexListener) {
                    reportIndexListener.onIndexChanged(dis);
                }
            }
        });
    }

    /**
     * Returns 0 for null, empty or unparsable text. For example, "7.5" gives 7.5 and "abc" gives
     * 0.
     */
    private float parseScore(String string){
        if (TextUtils.isEmpty(string)){
            return 0;
        }
        try {
            return Float.parseFloat(string);
        }catch (Exception e){
            return 0;
        }
    }

    private void bindContentSection(){
        // bindHeader already set the same lead lines. This repeats them before adding the top
        // padding.
        leadLanguageAdapter.setLines(entity.getLead_languages());
        rvLeadLanguage.setPadding(0,ScreenUtil.dip2px(activity,14),0,0);
        rvContent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rvContent, View.VISIBLE);
        // The four paragraphs always go in this fixed order, even when a getter returns null, so
        // the adapter sees exactly four entries.
        List<ParagraphsEntity> list = new ArrayList<>();
        list.add(entity.getInborn_advantages());
        list.add(entity.getFeature_expression());
        list.add(entity.getWeakness());
        list.add(entity.getAdjustment_direction());
        contentAdapter.setItems(list);
        bindRadarData(entity);
        loadRecommendations(entity.getArticle_id());
    }
    //更多好文加载及点击事件
    private void loadRecommendations(String articleId){
        mMoreHotRecommendLayout.setAboutLifeVisible(true);
        mMoreHotRecommendLayout.setFooterClickListener(reportCallback);
        // Recommendations load only for reports that are not bought. Bought reports hide that
        // content, while the life section and footer callback are set either way.
        if (!isBought) {
            mMoreHotRecommendLayout.loadReportsByType("15", articleId, true,friendId,3);
        } else {
            mMoreHotRecommendLayout.hideRecommendContent();
        }
    }

    private void bindHeader(){
        // A non-empty note takes precedence over the nickname.
        tvNickname.setText(TextUtils.isEmpty(entity.getNote()) ? entity.getNickname() : entity.getNote());
        tvReportName2.setText(entity.getBirthday());
        tvMoneyLuck2.setText(String.format(getString(R.string.profile_master_code), String.valueOf(entity.getMaster_code())));
        // The title icon shows unless is_locked equals 1.
        ivTitleIcon.setVisibility(entity.getIs_locked()==1 ? View.GONE : View.VISIBLE);
        reportHeadLayout.bindNumbers(entity.getLife_number(),5,getString(R.string.report_head_life_number) );
        leadLanguageAdapter.setLines(entity.getLead_languages());
        // Origin 2 swaps the birthday and link for the master-code line. The other branch leaves
        // tvMoneyLuck2 at whatever visibility the layout gives it.
        if (entity.getOrigin() == 2) {
            tvReportName2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvReportName2, View.GONE);
            ivLink.setVisibility(View.GONE);
            tvMoneyLuck2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvMoneyLuck2, View.VISIBLE);
        } else {
            tvReportName2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvReportName2, View.VISIBLE);
            ivLink.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }
    public void scrollToTop() {
        if (null != mScrollView) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void showMessage(String msg) {
        // The message text is discarded; only the loading indicator is cleared.
        dismissLoading();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast happens only when the activity implements that interface, so an unrelated host
        // leaves the callbacks null.
        if (activity instanceof ReportIndexListener) {
            reportIndexListener = (ReportIndexListener) activity;
        }
        if (activity instanceof ReportCallback){
            reportCallback = (ReportCallback)activity;
        }
    }

    @OnClick({R.id.btnScrollToTop, R.id.ivShare, R.id.btnWeekSummaryDistribute})
    public void onBtnClick(View v){
        // Ids not listed below fall through and do nothing.
        switch (v.getId()){
            case R.id.btnScrollToTop:{
                scrollToTop();
            }break;
            case R.id.btnWeekSummaryDistribute:{
                if (null!=entity) {
                    // The null check matters here because the dialog is built from entity.
                    WuWeiShareDialog.newInstance(entity).show(getChildFragmentManager(),"wuwei_share_dlg");
                }
            } break;
            case R.id.ivShare: {
                // Both hideLoading and showMessage dismiss this indicator. The share info itself
                // arrives later through showShareInfo.
                showLoading();
                presenter.loadShareInfo(entity.getUser_report_record_id());

            } break;
        }
    }
    @Override
    public void onDestroy() {
        // The presenter is detached before super, which stops a late share-info result from
        // reaching this fragment. The recommendation layout is released along with it.
        presenter.detach();
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    @Override
    public void showShareInfo(ShareInfoEntity shareInfo) {

        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 10);
        bundle.putString("share_report_name", entity.getReport_name());
        CommonShareDialog dialog = new CommonShareDialog();
        dialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfo);
        shareEntity.setWbShareType(1002);
        shareEntity.setWxShareType(1002);
        shareEntity.setWxCircleShareType(1002);
        shareEntity.setQqShareType(1002);
        shareEntity.setQzoneShareType(1002);
        dialog.setShareEntity(shareEntity);
        dialog.setClickCallback(new ShareAdapter() {
            @Override
            public void success() {
                // On success, queries points with type 7. A result of 1 to 3 shows the points
                // toast, and any other result or an error shows the plain share-done toast.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_done_with_points);
                        }else {
                            ToastUtil.show(App.getInstance(), R.string.share_done);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_done);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered through addDisposable so the query's lifetime is tied to this
                        // fragment.
                        CauseUnlockedFragment.this.addDisposable(d);
                    }
                });

            }

            @Override
            public ShareEntity getShareEntity() {
                // Returns null; the dialog already received its share entity through
                // setShareEntity above.
                return null;
            }

            @Override
            public void onError() {
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show(getChildFragmentManager(), "share");
    }
}
