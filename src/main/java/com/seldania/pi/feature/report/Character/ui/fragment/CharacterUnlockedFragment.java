/*
 * Shows a fully unlocked character report from a CharacterReportEntity and flags passed in the
 * fragment arguments, filling header, section texts and lists, then adding a recommendations
 * block. onViewCreated fixes the order: views are bound, arguments read, adapters created in
 * initRecyclerViews, and only then filled by bindHeader, bindReportHead and bindContent. Scrolling
 * is turned into a 0–255 index sent to the host activity through ReportIndexListener. The share
 * button starts a presenter request, and showShareInfo, part of the CharacterShareView this
 * fragment implements, opens the share dialog and, after a successful share, queries points to
 * pick a toast.
 */
package com.seldania.pi.feature.report.Character.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseFragment;
import com.seldania.pi.callback2.ReportCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.callback.ReportIndexListener;
import com.seldania.pi.characterreport.presenter.CharacterSharePresenter;
import com.seldania.pi.characterreport.view.CharacterShareView;
import com.seldania.pi.data.model.CharacterReportEntity;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareInfoEntity;
import com.seldania.pi.ui.adapter.CharacterContentAdapter;
import com.seldania.pi.ui.adapter.ContentTextListAdapter;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.ReportHeadLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;
import com.seldania.utils.autoheightview.AutoHeightRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;

import me.kareluo.ui.R;

/**
 * The generic arguments tie the base fragment to CharacterSharePresenter, which createPresenter
 * builds with this fragment as its view.
 */
public class CharacterUnlockedFragment extends RxBaseFragment<CharacterShareView, CharacterSharePresenter> implements CharacterShareView {



    @Bind(R.id.scrollView)
    CustomScrollView mScrollView;
    @Bind(R.id.reportHeadLayout)
    ReportHeadLayout reportHeadLayout;
    @Bind(R.id.tvNickName2)
    TextView tvNickName2;
    @Bind(R.id.tvReportName2)
    TextView tvReportName2;
    @Bind(R.id.ivLink)
    ImageView ivLink;
    @Bind(R.id.tvFleetTime)
    TextView tvFleetTime;
    @Bind(R.id.rvLeadLanguage)
    RecyclerView rvLeadLanguage;
    @Bind(R.id.tvCharacterTitle)
    TextView tvCharacterTitle;
    @Bind(R.id.tvAdvantageTitle)
    TextView tvAdvantageTitle;
    @Bind(R.id.advantageList)
    AutoHeightRecyclerView advantageList;
    @Bind(R.id.tvWorseTitle)
    TextView tvWorseTitle;
    @Bind(R.id.tvWorseContent)
    TextView tvWorseContent;
    @Bind(R.id.tvCareerTitle)
    TextView tvCareerTitle;
    @Bind(R.id.emotionList)
    AutoHeightRecyclerView emotionList;
    @Bind(R.id.tvOldAgeTitle)
    TextView tvOldAgeTitle;
    @Bind(R.id.tvOldAgeContent)
    TextView tvOldAgeContent;
    @Bind(R.id.tvRunningYearTitle)
    TextView tvRunningYearTitle;
    @Bind(R.id.tvGoalTitle)
    TextView tvGoalTitle;
    @Bind(R.id.tvTopicTitle)
    TextView tvTopicTitle;
    @Bind(R.id.tvTopicContent)
    TextView tvTopicContent;
    /**
     * These adapters are created in initRecyclerViews and filled in bindContent, so they are null
     * until onViewCreated runs.
     */
    ContentTextListAdapter leadLanguageAdapter;
    CharacterContentAdapter advantageAdapter;
    CharacterContentAdapter emotionAdapter;
    ContentTextListAdapter characterAdapter;
    ContentTextListAdapter runningAdapter;
    ContentTextListAdapter goalAdapter;
    ContentTextListAdapter careerAdapter;
    @Bind(R.id.llMainLayout)
    LinearLayout llMainLayout;
    @Bind(R.id.llLink1)
    LinearLayout llLink1;
    @Bind(R.id.rvCharacterContent)
    AutoHeightRecyclerView rvCharacterContent;
    @Bind(R.id.rvRunningContent)
    AutoHeightRecyclerView rvRunningContent;
    @Bind(R.id.rvGoalContent)
    AutoHeightRecyclerView rvGoalContent;
    @Bind(R.id.rvCareerContent)
    AutoHeightRecyclerView rvCareerContent;
    @Bind(R.id.mMoreHotRecommendLayout)
    MoreHotRecommendLayout mMoreHotRecommendLayout;
    /**
     * reportEntity is set from the arguments in onViewCreated. Every bind method and the share
     * flow read it without a null check, so newInstance must be given a non-null entity.
     */
    CharacterReportEntity reportEntity;
    String friendId;
    /**
     * When true, the recommendations list is hidden instead of loaded.
     */
    boolean fromBought;

    /**
     * Both listeners come from the host activity in onAttach and stay null if it does not
     * implement the matching interface.
     */
    ReportIndexListener hostListener;
    ReportCallback footerListener;


    /**
     * Each list gets a LinearLayoutManager whose canScrollVertically returns false. The lists
     * therefore never scroll on their own, and the outer scroll view moves the whole report. This
     * method must run before bindContent, which calls setLines and setEntities on these adapters.
     */
    private void initRecyclerViews() {

        runningAdapter = new ContentTextListAdapter(1);
        goalAdapter = new ContentTextListAdapter(1);
        careerAdapter = new ContentTextListAdapter(1);
        leadLanguageAdapter = new ContentTextListAdapter(6);
        advantageAdapter = new CharacterContentAdapter(1);
        emotionAdapter = new CharacterContentAdapter(2);
        characterAdapter = new ContentTextListAdapter(1);


        LinearLayoutManager advantageLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        LinearLayoutManager emotionLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        LinearLayoutManager characterLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        LinearLayoutManager runningLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        LinearLayoutManager goalLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager careerLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // rvLeadLanguage is a plain RecyclerView rather than an AutoHeightRecyclerView, but it
        // gets the same non-scrolling manager.
        LinearLayoutManager leadLanguageLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvCharacterContent.setLayoutManager(characterLayoutManager);
        rvRunningContent.setLayoutManager(runningLayoutManager);
        rvGoalContent.setLayoutManager(goalLayoutManager);
        rvCareerContent.setLayoutManager(careerLayoutManager);

        rvCareerContent.setAdapter(careerAdapter);
        rvGoalContent.setAdapter(goalAdapter);
        rvRunningContent.setAdapter(runningAdapter);
        rvCharacterContent.setAdapter(characterAdapter);
        advantageList.setLayoutManager(advantageLayoutManager);
        emotionList.setLayoutManager(emotionLayoutManager);
        advantageList.setAdapter(advantageAdapter);
        emotionList.setAdapter(emotionAdapter);
        rvLeadLanguage.setLayoutManager(leadLanguageLayoutManager);
        rvLeadLanguage.setAdapter(leadLanguageAdapter);
    }

    private void bindReportHead() {
        // Passes the life number, the literal 3 and a localized label to the head layout. How
        // these are drawn is decided inside ReportHeadLayout.
        reportHeadLayout.bindNumbers(reportEntity.getLife_number(), 3, App.getInstance().getString(R.string.report_head_life_number));
    }

    /**
     * CRLF pairs are replaced before lone LF so that each Windows break becomes a single tag. For
     * example, "a\r\nb" gives "a<br />b"; replacing \n first would leave "a\r<br />b".
     */
    private String toHtmlLineBreaks(String text) {
        return text.replace("\r\n", "<br />")
                .replace("\n", "<br />");
    }

    private void setupScrollListener() {
        mScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy) {
                // The vertical offset is converted with ScreenUtil.px2dip, multiplied by ten and
                // capped at 255. A px2dip result of 20 gives 200, while 30 gives 300, which is
                // clipped to 255. The horizontal and old offsets are not used.
                int yDistance = ScreenUtil.px2dip(activity, y) * 10;
                if (yDistance > 255) {
                    yDistance = 255;
                }
                // hostListener is null when the host activity does not implement
                // ReportIndexListener; scrolling then has no effect outside the fragment.
                if (hostListener != null) {
                    hostListener.onIndexChanged(yDistance);
                }
            }
        });

    }

    private void loadRecommendations(String article_id) {
        // The about-life section and the footer callback are set in both branches. footerListener
        // may be null if the host does not implement ReportCallback.
        mMoreHotRecommendLayout.setAboutLifeVisible(true);
        mMoreHotRecommendLayout.setFooterClickListener(footerListener);
        if (!fromBought) {
            // Loads recommendations for the literal type "10" with this article id and friendId;
            // the remaining arguments are passed as they stand.
            mMoreHotRecommendLayout.loadReportsByType("10", article_id, true, friendId, -1);
        }else {
            mMoreHotRecommendLayout.hideRecommendContent();
        }
    }

    private void bindContent() {
        //显示推荐
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMoreHotRecommendLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_unlocked_content);
        mMoreHotRecommendLayout.setLayoutParams(layoutParams);
        llMainLayout.setPadding(0, 0, 0, 0);

        //数据绑定
        if (!TextUtils.isEmpty(reportEntity.getLead_languages())) {
            // Lines are split on CRLF only, so "a\r\nb" yields two list items, while a lone \n
            // stays inside one item.
            leadLanguageAdapter.setLines(Arrays.asList(reportEntity.getLead_languages().split("\r\n")));
        }
        advantageAdapter.setEntities(reportEntity.getAdvantage());
        emotionAdapter.setEntities(reportEntity.getEmotion());

        tvCharacterTitle.setText(reportEntity.getCharacter().getTitle());
        characterAdapter.setLines(Arrays.asList(reportEntity.getCharacter().getParagraph().split("\r\n")));

        tvAdvantageTitle.setText(reportEntity.getAdvantage_title());

        tvWorseTitle.setText(reportEntity.getWorth_sense().getTitle());
        // Each CRLF is doubled before conversion, so "a\r\nb" becomes "a<br /><br />b" and
        // paragraphs render with a blank line between them. The old-age text below is handled the
        // same way.
        tvWorseContent.setText(Html.fromHtml(toHtmlLineBreaks(reportEntity.getWorth_sense().getParagraph().replace("\r\n", "\r\n\r\n"))));

        tvCareerTitle.setText(reportEntity.getCareer().getTitle());
        careerAdapter.setLines(Arrays.asList(reportEntity.getCareer().getParagraph().split("\r\n")));

        tvOldAgeTitle.setText(reportEntity.getOld_age_life().getTitle());
        tvOldAgeContent.setText(Html.fromHtml(toHtmlLineBreaks(reportEntity.getOld_age_life().getParagraph().replace("\r\n", "\r\n\r\n"))));

        tvRunningYearTitle.setText(reportEntity.getFleet_time_description().getTitle());
        runningAdapter.setLines(Arrays.asList(reportEntity.getFleet_time_description().getParagraph().split("\r\n")));
        tvGoalTitle.setText(reportEntity.getLife_goal().getTitle());
        goalAdapter.setLines(Arrays.asList(reportEntity.getLife_goal().getParagraph().split("\r\n")));

        tvTopicTitle.setText(reportEntity.getLife_topic().getTitle());
        // The topic text is not doubled, so each break here becomes a single <br />.
        tvTopicContent.setText(Html.fromHtml(toHtmlLineBreaks(reportEntity.getLife_topic().getParagraph())));

        // The link row is made visible and recommendations are loaded last, after the section
        // texts are in place.
        llLink1.setVisibility(View.VISIBLE);
        loadRecommendations(reportEntity.getArticle_id());


    }

    private void bindHeader() {
        // A non-empty note replaces the nickname.
        tvNickName2.setText(TextUtils.isEmpty(reportEntity.getNote()) ? reportEntity.getNickname() : reportEntity.getNote());
        tvReportName2.setText(reportEntity.getBirthday());
        // The master code is converted to text and formatted into the profile_master_code string.
        tvFleetTime.setText(String.format(getString(R.string.profile_master_code), String.valueOf(reportEntity.getMaster_code())));
        // Origin 2 hides the birthday and link icon and shows the master-code line. Any other
        // origin shows the birthday and icon and leaves the master-code line at its layout
        // visibility.
        if (reportEntity.getOrigin() == 2) {
            tvReportName2.setVisibility(View.GONE);
            ivLink.setVisibility(View.GONE);
            tvFleetTime.setVisibility(View.VISIBLE);
        } else {
            tvReportName2.setVisibility(View.VISIBLE);
            ivLink.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideLoading() {
        dismissLoading();
    }

    public void scrollToTop() {
        if (mScrollView != null) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * Only ends the loading indicator started by a share click; the message text s is not used.
     */
    @Override
    public void showMessage(String s) {
        dismissLoading();
    }

    /**
     * The host may implement either interface, both or neither. Each is checked separately, and a
     * missing one leaves its field null.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof ReportIndexListener) {
            hostListener = (ReportIndexListener) context;
        }
        if (context instanceof ReportCallback) {
            footerListener = (ReportCallback) context;

        }
    }

    /**
     * Handles both the back-to-top and share buttons, told apart by view id. Share shows the
     * loading indicator and asks the presenter for share info for this report record; hideLoading
     * and showMessage are the view methods here that dismiss it.
     */
    @OnClick({R.id.back_up, R.id.share_layout})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back_up:
                scrollToTop();
                break;
            case R.id.share_layout:
                showLoading();
                presenter.loadShareInfo(reportEntity.getUser_report_record_id());

                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both cleanups run before super.onDestroy, while the presenter and the recommendations
        // layout are still set.
        presenter.detachView();
        mMoreHotRecommendLayout.release();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setupScrollListener and the bind methods below use them.
        ButterKnife.bind(this, view);
        setupScrollListener();
        Bundle bundle = getArguments();
        // These keys must match the ones written in newInstance; every bind step below depends on
        // reportEntity.
        reportEntity = bundle.getParcelable("key_data");
        bundle.getString("key_report_id");
        friendId = bundle.getString("key_friend_id");
        fromBought = bundle.getBoolean("key_from_bought");
        // Adapters are created first because bindContent fills them.
        initRecyclerViews();
        bindHeader();
        bindReportHead();
        bindContent();
        //初始状态
        if (hostListener != null) {
            hostListener.onIndexChanged(0);
        }
        scrollToTop();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_character_unlocked;
    }


    @Override
    protected void loadData() {
    }

    /**
     * Packs the entity and flags into the argument bundle, so they are kept when the fragment is
     * re-created and are read back in onViewCreated under the same keys.
     */
    public static CharacterUnlockedFragment newInstance(CharacterReportEntity entity, boolean fromBought, String reportId, String friendId) {
        CharacterUnlockedFragment fragment = new CharacterUnlockedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", entity);
        bundle.putString("key_report_id", reportId);
        bundle.putBoolean("key_from_bought", fromBought);
        bundle.putString("key_friend_id", friendId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CharacterSharePresenter createPresenter() {
        return new CharacterSharePresenter(this);
    }

    /**
     * Builds a CommonShareDialog with share type 10 and the report name as arguments. It also
     * builds a ShareEntity that carries the presenter's share info and sets the same type, 1002,
     * for every platform.
     */
    @Override
    public void showShareInfo(ShareInfoEntity shareInfoEntity) {

        Bundle bundle = new Bundle();
        bundle.putInt("share_type", 10);
        bundle.putString("share_report_name", reportEntity.getReport_name());
        CommonShareDialog shareDialog = new CommonShareDialog();
        shareDialog.setArguments(bundle);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setShareInfo(shareInfoEntity);
        shareEntity.setWbShareType(1002);
        shareEntity.setWxShareType(1002);
        shareEntity.setWxCircleShareType(1002);
        shareEntity.setQqShareType(1002);
        shareEntity.setQzoneShareType(1002);
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {

            @Override
            public void success() {
                // After a successful share, points are queried with type 7. A result from 1 to 3
                // shows the points toast; anything else, such as 0 or 4, shows the plain done
                // toast, and an error also shows the plain toast.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer > 0 && integer <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_done_with_points);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_done);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_done);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
            }

            @Override
            public ShareEntity getShareEntity() {
                return null;
            }


            // Errors and cancellation of the share itself give no feedback.
            @Override
            public void onError() {

            }

            @Override
            public void cancel() {

            }
        });
        // The dialog is shown through the child fragment manager, so it is tied to this fragment
        // rather than to the activity.
        shareDialog.show(getChildFragmentManager(), "share");
    }
}
