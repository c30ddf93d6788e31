/*
 * Runs the daily tarot screen: it asks the presenter for today's reading, then through the
 * TarotView callbacks shows either a theme list, a preset theme or an already drawn card. Picking
 * a theme loads it into a rotating card layout. The activity registers itself as listener of the
 * theme list, the card layouts and the header, and their callbacks move the screen to signing, to
 * the expanded card or back to the list. The themeSelectPending and themeChosen flags record that
 * progress for handleBack. Sharing is started from the expanded card layout, and EventBus events
 * hide its share panel or save its image to the gallery.
 */
package com.seldania.pi.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.api.JiFenApi;
import com.seldania.pi.api.ReportApi2;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.manager.TarotUtils;
import com.seldania.pi.core.event.TarotSaveImageEvent;
import com.seldania.pi.core.event.TarotShareHideEvent;
import com.seldania.pi.event.TarotFortuneHolder;
import com.seldania.pi.app.App;
import com.seldania.pi.base.RxBaseActivity;
import com.seldania.pi.callback2.OverlayCallback;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.presenter.TarotPresenter;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.view.TarotView;
import com.seldania.pi.data.model.HomeDataEntity;
import com.seldania.pi.data.model.ReportLinkEntity;
import com.seldania.pi.data.model.tarot.TarotEntity;
import com.seldania.pi.data.model.tarot.TarotThemeEntity;
import com.seldania.pi.net.NObserver;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;
import com.seldania.pi.ui.custom.tarot.TarotCardExpandLayout;
import com.seldania.pi.ui.custom.tarot.TarotCardRotateLayout;
import com.seldania.pi.ui.custom.tarot.TarotThemeSelectLayout;
import com.seldania.pi.ui.custom.tarot.TarotThemeSelectedLayout;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.XYString;
import com.seldania.utils.FileUtil;
import com.seldania.utils.ScreenUtil;
import com.seldania.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TarotActivity extends RxBaseActivity<TarotView, TarotPresenter> implements TarotView,
        TarotThemeSelectLayout.OnThemeSelectListener, TarotCardExpandLayout.ShareListener2, OverlayCallback {
    /**
     * Opens the screen with an empty extras bundle, so key_theme_id is absent and themeId stays
     * -1; the user then picks a theme from the list.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, TarotActivity.class);
        intent.putExtras(new Bundle());
        ctx.startActivity(intent);
    }


    @Bind(R.id.headerLayout)
    ReportNavLayout headerLayout;
    @Bind(R.id.tarotThemeSelectLayout)
    TarotThemeSelectLayout tarotTypeSelectLayout;
    @Bind(R.id.mTarotThemeSelectedLayout)
    TarotThemeSelectedLayout mTarotThemeSelectedLayout;
    @Bind(R.id.mTarotCardExpandLayout)
    TarotCardExpandLayout mTarotCardExpandLayout;
    @Bind(R.id.mLayoutTarotContainer)
    FrameLayout mLayoutTarotContainer;
    @Bind(R.id.mLayoutContainer)
    FrameLayout mLayoutContainer;
    @Bind(R.id.mEmptyLayout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.layout_sign)
    FrameLayout mLayoutSign;
    @Bind(R.id.iv_background)
    ImageView mIvBackground;

    /**
     * Replaced by resetCardLayout each time the screen returns to theme selection. showTheme and
     * onDisplay use it, so it must exist before either runs.
     */
    TarotCardRotateLayout cardRotateLayout;
    /**
     * True while a theme may be chosen again: it starts true, is set again when the card overlay
     * is dismissed, and is cleared by showTheme. handleBack only returns to the theme list while
     * it is true.
     */
    boolean themeSelectPending = true;
    /**
     * Set once the user asks to sign with a theme. After that, back closes the screen instead of
     * returning to the list.
     */
    boolean themeChosen;
    /**
     * Today's reading, set by showTarot. showTheme and showTarotEmpty read it, so they depend on
     * showTarot having run first.
     */
    TarotEntity tarotEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tarot;
    }

    /**
     * One dialog instance serves every share. onShare checks isAdded so this instance is not shown
     * twice at once.
     */
    private CommonShareDialog shareDialog = new CommonShareDialog();
    private ShareEntity shareEntity;

    /**
     * Throws away the previous card layout and its drawing cache, then adds a new one with this
     * activity as its item listener. A theme picked again therefore starts in a new layout instead
     * of one left in its old state.
     */
    private void resetCardLayout() {
        if (cardRotateLayout != null) {
            cardRotateLayout.removeAllViews();
            cardRotateLayout.destroyDrawingCache();
        }
        mLayoutTarotContainer.removeAllViews();
        cardRotateLayout = new TarotCardRotateLayout(this);
        cardRotateLayout.setOnItemClickListener(this);
        mLayoutTarotContainer.addView(cardRotateLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBusHelper.register(this);
        headerLayout.hidePiButtons();
        headerLayout.setNavBackgroundAlpha(0);
        if (SessionManager.getInstance().isHuawei()) {
            headerLayout.setTitle("今日指南");
        } else {
            headerLayout.setTitle(getString(R.string.tarot_title));
        }
        // The value is -1 when the extra is missing. Any value above 0 makes showTarot open that
        // theme directly and makes back close the screen.
        themeId = getIntent().getIntExtra("key_theme_id", -1);
        setStatusBarHeight(headerLayout.getStatusBarView());
        applyImmersion(false);
        // The card layout and all listeners are set up before the load request, so presenter
        // callbacks that arrive afterwards find them in place.
        resetCardLayout();
        initListeners();

        presenter.loadDailyTarot();
        Bundle mBundle = new Bundle();
        // The dialog reads its share type from these arguments. They are set once here, before any
        // call to show.
        mBundle.putInt("share_type", 8);
        shareDialog.setArguments(mBundle);

        adjustThemeSelectedHeight();
    }

    @Override
    public void onMessage(String themeName) {
        mTarotThemeSelectedLayout.setVisibility(View.GONE);
        themeChosen = true;
        presenter.signTarot(themeName);
    }

    @Override
    public PointF locate(View shareView) {
        PointF point = mTarotCardExpandLayout.getCardPoint();
        point.x -= ScreenUtil.dip2px(App.getInstance(), 7);
        point.y = point.y - headerLayout.getHeight() - ScreenUtil.dip2px(App.getInstance(),
                12);
        return point;
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TarotShareHideEvent message) {
        mTarotCardExpandLayout.hideShareLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(TarotSaveImageEvent message) {
        if (mTarotCardExpandLayout.getShareView() == null) {
            ToastUtil.show(App.getInstance(), App.getInstance().getString(R.string.save_image_failed));
            return;
        }
        BitmapUtil.saveToGallery(TarotActivity.this,
                ScreenUtil.shotView(mTarotCardExpandLayout.getShareView()),
                App.getInstance().getString(R.string.share_title_plan_success),
                App.getInstance().getString(R.string.save_image_failed));
    }

    @Override
    protected TarotPresenter createPresenter() {
        return new TarotPresenter(this);
    }

    @Override
    public void showTarot(TarotEntity tarotEntity) {
        this.tarotEntity = tarotEntity;
        tarotTypeSelectLayout.setData(tarotEntity.getThemes());
        mTarotCardExpandLayout.setData(tarotEntity);
        loadReportLinks("tdly");
        mEmptyLayout.hide();
        mLayoutContainer.setVisibility(View.VISIBLE);
        if (tarotEntity.getTheme_id() == 0) {//还没有自己开始占卜
            // A preset theme skips the list only when its id is among today's themes. If the id is
            // not found, no visibility is changed here.
            if (themeId > 0) {
                TarotThemeEntity entity = findThemeById(themeId, tarotEntity.getThemes());
                if (entity != null) {
                    tarotTypeSelectLayout.setVisibility(View.GONE);
                    mTarotThemeSelectedLayout.setVisibility(View.VISIBLE);
                    showTheme(entity);
                }
            } else {
                // With no preset theme, the expanded card stays INVISIBLE, so it keeps its layout
                // space, while the sign panel and background show.
                mTarotCardExpandLayout.setVisibility(View.INVISIBLE);
                mLayoutSign.setVisibility(View.VISIBLE);
                mIvBackground.setVisibility(View.VISIBLE);
            }

        } else {//已经开始了占卜
            mIvBackground.setVisibility(View.GONE);
            mTarotCardExpandLayout.setVisibility(View.VISIBLE);
            mLayoutSign.setVisibility(View.GONE);
            // The reading already has a theme, so the first entry of the theme list is shown
            // together with the stored theme id and summary.
            mTarotCardExpandLayout.setThemeData(tarotEntity.getThemes().get(0), tarotEntity.getTheme_id(), tarotEntity.getSummary());
        }
    }


    /**
     * Linear search by theme id. It returns the first match, or null for a null list or when no
     * theme matches.
     */
    private TarotThemeEntity findThemeById(int themeId, List<TarotThemeEntity> themes) {
        if (themes == null) return null;
        for (int i = 0; i < themes.size(); i++) {
            if (themes.get(i).getTheme_id() == themeId) return themes.get(i);
        }
        return null;
    }

    private void loadReportLinks(String reportName) {
        // The subscription is handed to the base activity through addDisposable.
        ReportApi2.getReportLinks(reportName, new NObserver<List<ReportLinkEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ReportLinkEntity> reports) {
                // A null or empty result leaves the recommendation area untouched.
                if (reports == null || reports.size() <= 0) return;
                //去除本页面的
                for (int i = 0; i < reports.size(); i++) {
                    // Removes every entry whose id equals this page's own report name. After each
                    // removal i is stepped back, because the next element shifts into the freed
                    // index. Example: [tdly, tdly, x] removes index 0, rechecks index 0, removes
                    // it again and leaves [x].
                    if (TextUtils.equals(reports.get(i).getId(), reportName)) {
                        reports.remove(i);
                        i--;
                    }
                }
                // The remaining links are converted to tarot label details and shown under this
                // report's name.
                mTarotCardExpandLayout.setRecommendData(reportName, TarotUtils.toTarotLabelDetails(reports));
            }
        });
    }


    @Override
    public void showTarotLoading() {
        mEmptyLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showTarotEmpty() {
        // Builds a fortune record from the stored reading, marked is_decode = 1, and posts it on
        // EventBus wrapped in a TarotFortuneHolder.
        String date = tarotEntity.getDate();
        // 日期带有时间部分时只保留日期
        if (date != null && date.contains(" ")) {
            String[] parts = date.split(" ");
            // The first part replaces the whole value only if it matches yyyy.MM.dd. A value that
            // contains a space but has another format is posted unchanged.
            if (XYString.isRightDateStr(parts[0], "yyyy.MM.dd")) {
                date = parts[0];
            }
        }
        HomeDataEntity.TarotFortune fortune = new HomeDataEntity.TarotFortune();
        fortune.is_decode = 1;
        fortune.current_date = date;
        fortune.is_up = tarotEntity.getIs_up();
        fortune.card_name = tarotEntity.getCard_name();
        fortune.card_url = tarotEntity.getCard_url();
        EventBusHelper.post(new TarotFortuneHolder(fortune));
    }

    @Override
    public void onShare() {
        // Returns early while the dialog is already added, so a repeated tap cannot show the same
        // fragment again.
        if (shareDialog.isAdded()) return;
        shareEntity = new ShareEntity();
        // All five share targets are set to image sharing with no share info. The image itself is
        // produced in getShareEntity below.
        shareEntity.setShareInfo(null);
        shareEntity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareEntity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
        shareDialog.setShareEntity(shareEntity);
        shareDialog.setClickCallback(new ShareAdapter() {
            @Override
            public ShareEntity getShareEntity() {
                // Captures the card's share view and writes it to a temp image file. If the view,
                // the bitmap or the file path is missing, it returns null instead of a partly
                // filled entity.
                if (mTarotCardExpandLayout == null || mTarotCardExpandLayout.getShareView() == null) {
                    return null;
                }
                Bitmap bitmap = ScreenUtil.shotView(mTarotCardExpandLayout.getShareView());
                if (bitmap == null) {
                    return null;
                }
                ShareEntity shareEntity = new ShareEntity();
                String imgPath = FileUtil.getTempImageFile(TarotActivity.this);
                if (TextUtils.isEmpty(imgPath)) {
                    return null;
                }
                FileUtil.createFile(imgPath);
                FileUtil.saveBitmap(bitmap, imgPath);
                shareEntity.setImgPath(imgPath);
                shareEntity.setImgBitmap(bitmap);
                return shareEntity;
            }

            @Override
            public void success() {
                // After a successful share, this requests the score for type 7. A score from 1 to
                // 3 shows the reward toast, and any other score shows the plain success toast; a
                // failed request also falls back to the plain toast.
                JiFenApi.fetchIntegerByType(7, new NObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer score) {
                        if (score > 0 && score <= 3) {
                            ToastUtil.show(App.getInstance(), R.string.share_success_reward);
                        } else {
                            ToastUtil.show(App.getInstance(), R.string.share_success);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(App.getInstance(), R.string.share_success);
                    }
                });
            }

            @Override
            public void onError() {

            }

            @Override
            public void cancel() {


            }
        });
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onDismiss() {
        themeSelectPending = true;
    }

    @Override
    public void onDisplay() {
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(300);
        mTarotCardExpandLayout.startAnimation(fadeIn);
        mTarotCardExpandLayout.setVisibility(View.VISIBLE);
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        cardRotateLayout.startAnimation(fadeOut);
        cardRotateLayout.setVisibility(View.GONE);
        mIvBackground.startAnimation(fadeOut);
        mIvBackground.setVisibility(View.GONE);
    }

    /**
     * Stays -1 unless the intent carried key_theme_id. showTarot and handleBack read it.
     */
    private int themeId = -1;

    @Override
    public void onThemeSelected(TarotThemeEntity themeEntity) {
        AnimationSet animSet = new AnimationSet(true);
        AlphaAnimation mTarotThemeSelectLayoutAnim = new AlphaAnimation(1, 0);
        mTarotThemeSelectLayoutAnim.setDuration(1000);
        animSet.addAnimation(mTarotThemeSelectLayoutAnim);
        tarotTypeSelectLayout.startAnimation(animSet);
        tarotTypeSelectLayout.setVisibility(View.GONE);

        animSet = new AnimationSet(true);
        AlphaAnimation mTarotThemeSelectedLayoutAnim = new AlphaAnimation(0, 1);
        mTarotThemeSelectedLayoutAnim.setDuration(2000);
        animSet.addAnimation(mTarotThemeSelectedLayoutAnim);
        mTarotThemeSelectedLayout.startAnimation(animSet);
        mTarotThemeSelectedLayout.setVisibility(View.VISIBLE);

        showTheme(themeEntity);
    }

    private void showTheme(TarotThemeEntity themeEntity) {
        // Clearing the flag means back does nothing until the overlay is dismissed or a theme is
        // signed. This method needs tarotEntity and cardRotateLayout to be set already.
        themeSelectPending = false;
        // The rotating layout receives the theme id as a string, plus the day's card image and its
        // orientation flag.
        cardRotateLayout.setData(String.valueOf(themeEntity.getTheme_id()), tarotEntity.getCard_url(), tarotEntity.isUp());
        mTarotCardExpandLayout.setThemeData(themeEntity, tarotEntity.getTheme_id(), tarotEntity.getSummary());
        // For Huawei sessions one specific theme title is replaced with different wording; all
        // other titles pass through unchanged.
        if (SessionManager.getInstance().isHuawei() && (themeEntity.getTheme_title().equals("今日财运"))) {
            mTarotThemeSelectedLayout.setThemeTitle("今日财富");
        } else {
            mTarotThemeSelectedLayout.setThemeTitle(themeEntity.getTheme_title());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through handleBack and false is returned without calling super, so the
        // default back handling never runs from this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBack() {
        // When the screen was opened with a preset theme, back always closes it.
        if (themeId > 0) {
            finish();
        } else {
            // Closes the screen when the theme list is already showing or a theme was signed.
            // Otherwise it returns to the list, rebuilding the card layout, only while
            // themeSelectPending is true. In the remaining case back is ignored.
            if (tarotTypeSelectLayout.getVisibility() == View.VISIBLE || themeChosen) {
                finish();
            } else if (themeSelectPending) {
                mTarotThemeSelectedLayout.setVisibility(View.GONE);
                tarotTypeSelectLayout.setVisibility(View.VISIBLE);
                resetCardLayout();
            }
        }
    }

    private void initListeners() {
        // Listeners go into public fields of the custom layouts. The header's back button shares
        // handleBack with the hardware back key.
        tarotTypeSelectLayout.listener = this;
        mTarotCardExpandLayout.shareListener = this;
        headerLayout.setListener(new ReportNavLayout.NavActionListener() {
            @Override
            public void onBackClick() {
                handleBack();
            }

            @Override
            public void onPiListClicked() {

            }
        });

        mEmptyLayout.setOnRetryListener(new EmptyLayout.RetryListener() {
            @Override
            public void onRetry() {
                // Retry switches the empty layout to its loading state and repeats the same load
                // that onCreate starts.
                mEmptyLayout.setType(EmptyLayout.Type.LOADING);
                presenter.loadDailyTarot();
            }
        });
    }

    /**
     * 根据屏幕尺寸，计算 mTarotThemeSelectedLayout统一的高度
     */
    private void adjustThemeSelectedHeight() {
        // Sets the selected-theme panel height to the app height minus the status bar, the nav
        // header and 50dp. Example: 1920 px app height, 60 px status bar, 150 px header, and 50dp
        // = 150 px at density 3 gives 1560 px. The cast requires the panel's parent to be a
        // FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTarotThemeSelectedLayout.getLayoutParams();
        int navHeight = getResources().getDimensionPixelSize(R.dimen.nav_header_height);
        int appHeight = ScreenUtil.getAppHeight(this) - ScreenUtil.getStatusBarHeight(this) - navHeight;
        appHeight -= ScreenUtil.dip2px(this, 50);
        params.height = appHeight;
        mTarotThemeSelectedLayout.setLayoutParams(params);
    }
}
