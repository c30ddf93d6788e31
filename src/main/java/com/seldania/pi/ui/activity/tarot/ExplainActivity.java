/*
 * Shows one tarot card's reading full screen and lets the user share it as an image. A caller
 * fills the intent through start or startWithName. onCreate reads those extras, strips '@'
 * markers, then fills two copies of the card: the visible one and a second layout inside
 * mShareScrollView. Both the share dialog's callback and the SaveImageEvent handler take a bitmap
 * of that scroll view, so whatever bindShareCard put there is what gets shared or saved.
 * Registration on the event bus in onCreate and unregistration in onDestroy bound when
 * onReceiveMessage can fire.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.common.api.ApiUrls;
import com.seldania.pi.core.event.SaveImageEvent;
import com.seldania.pi.app.App;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.callback2.ShareAdapter;
import com.seldania.pi.data.model.tarot.SimpleTarotCard;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.share.ShareEntity;
import com.seldania.pi.share.ShareUtil;
import com.seldania.pi.ui.dialog.CommonShareDialog;
import com.seldania.pi.util.BitmapUtil;
import com.seldania.pi.util.FileUtil;
import com.seldania.pi.util.XYConfigUtil;
import com.seldania.pi.util.glide.ImageLoadUtil;
import com.seldania.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExplainActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate; reading them before that gives
     * null.
     */
    @Bind(R.id.tv_db)
    TextView mTvDb;
    @Bind(R.id.top_view)
    View mTopView;
    @Bind(R.id.iv_qr)
    ImageView mIvQr;
    @Bind(R.id.tv_keyword)
    TextView mTvKeyword;
    @Bind(R.id.btn_share)
    TextView mBtnShare;
    @Bind(R.id.iv_zhan_bu)
    ImageView mIvZhanBu;
    @Bind(R.id.layout_dai_biao)
    LinearLayout mLayoutDaiBiao;

    @Bind(R.id.tv_ex_plain)
    TextView mTvExPlain;
    @Bind(R.id.tv_share_title)
    TextView mTvShareTitle;
    @Bind(R.id.tv_share_keyword)
    TextView mTvShareKeyword;
    @Bind(R.id.tv_tarot_share_name)
    TextView mTvTarotShareName;
    @Bind(R.id.share_scroll_view)
    ScrollView mShareScrollView;
    @Bind(R.id.iv_tarot_card)
    ImageView mIvTarotCard;
    @Bind(R.id.iv_tarot_share_card)
    ImageView mIvTarotShareCard;
    @Bind(R.id.tv_tarot_name)
    TextView mTvTarotName;

    /**
     * Packs the card, the share title and the chosen-way text into extras. FLAG_ACTIVITY_NEW_TASK
     * lets callers start this activity from a non-activity Context, such as a view's context. No
     * name extra is set, so onCreate shows chosenWay alone in the substitute row.
     */
    public static void start(Context context, SimpleTarotCard data, String chosenWay, String title) {
        Intent intent = new Intent(context, ExplainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        bundle.putString("key_title", title);
        bundle.putString("key_substitute", chosenWay);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as start plus key_name, which switches the substitute row to the highlighted-name forms
     * built in onCreate.
     */
    public static void startWithName(Context context, SimpleTarotCard data, String chosenWay, String title, String name) {
        Intent intent = new Intent(context, ExplainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        bundle.putString("key_title", title);
        bundle.putString("key_substitute", chosenWay);
        bundle.putString("key_name", name);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_explain;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the same animation pair that the close button and the back key use when
        // finishing.
        overridePendingTransition(R.anim.push_in, R.anim.push_right_out);
        EventBusHelper.register(this);
        // Binding must come before setStatusBarHeight and everything below it, since those steps
        // read the bound fields.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);
        setSwipeBackEnable(false);

        if (SessionManager.getInstance().isHuawei()) {
            mIvZhanBu.setImageResource(R.drawable.ic_zhanbu_huawei);
        } else {
            mIvZhanBu.setImageResource(R.drawable.ic_zhanbu_normal);
        }
        // The card extra may be absent. In that case both card areas keep their layout defaults,
        // but the substitute row is still handled below.
        SimpleTarotCard data = getIntent().getParcelableExtra("key_data");
        if (data != null) {
            // '@' markers are removed from the explanation and the title before binding, so the
            // visible copy and the share copy both show the cleaned text. Empty fields are left
            // untouched.
            if (!TextUtils.isEmpty(data.getExplanation())) {
                data.setExplanation(data.getExplanation().replace("@", ""));
            }
            if (!TextUtils.isEmpty(data.getCard_title())) {
                data.setCard_title(data.getCard_title().replace("@", ""));
            }
            bindCard(data);
            bindShareCard(data);
        }
        String substitute = getIntent().getStringExtra("key_substitute");
        String name = getIntent().getStringExtra("key_name");
        // The row is hidden only when both extras are empty. For example, start() with a non-empty
        // chosenWay always shows it.
        if (TextUtils.isEmpty(substitute) && TextUtils.isEmpty(name)) {
            mLayoutDaiBiao.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLayoutDaiBiao, View.GONE);
        }else {
            mLayoutDaiBiao.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLayoutDaiBiao, View.VISIBLE);
            // "-1" shows only the chosen name; a trailing "@" shows the substitute text on its own
            if(TextUtils.isEmpty(name)){
                // With no name, the substitute is shown verbatim, with any '@' still in it.
                mTvDb.setText(substitute);
            }else if(substitute.equals("-1")){
                // Wraps the name in a colored font tag, so Html.fromHtml renders name N as '选择'
                // followed by N in color.
                String text = "选择<font color='#00D7DD'>" + name + "</font>";
                mTvDb.setText(Html.fromHtml(text));
            }else if(substitute.endsWith("@")){
                mTvDb.setText(substitute.replace("@", ""));
            }else {
                // Example: substitute '事情的发展趋势' and name N give '选择' + colored N + '的事情的发展趋势'.
                String substituteText = substitute.replace("@", "");
                String text = "选择<font color='#00D7DD'>" + name + "</font>的" + substituteText;
                mTvDb.setText(Html.fromHtml(text));
            }
        }

    }

    /**
     * Fills the visible card: the image, the name with an upright or reversed suffix, the
     * keywords, and the explanation prefixed by a colored label.
     */
    private void bindCard(SimpleTarotCard data) {
        String imageUrl = data.getUrl();
        // Makes sure the temp image directory exists; mkdirs also creates any missing parent
        // directories.
        File file = FileUtil.getTempImageFilePath(App.getInstance());
        if (!file.exists()) {
            file.mkdirs();
        }
        ImageLoadUtil.displayTarotCardImage(this, imageUrl, mIvTarotCard);
        // Direction 2 flips the image 180 degrees and uses the 逆位 suffix. Every other value,
        // including 0, takes the 正位 branch.
        if (data.getDirection() == 2) {
            mIvTarotCard.setRotation(180);
            mTvTarotName.setText(data.getName() + "•逆位");
        } else {
            mTvTarotName.setText(data.getName() + "•正位");
        }
        mTvKeyword.setText(data.getKey_words());
        // The explanation also goes through Html.fromHtml, so any markup inside it is rendered
        // rather than shown as text.
        mTvExPlain.setText(Html.fromHtml("<font color='#ACECFF'>牌面解释：</font>" + data.getExplanation()));

    }

    /**
     * Fills the copy inside mShareScrollView that is captured for sharing and saving. It follows
     * bindCard's orientation rule and adds the share title and the QR image.
     */
    private void bindShareCard(SimpleTarotCard data) {
        ImageLoadUtil.displayTarotCardImage(this, data.getUrl(), mIvTarotShareCard);
        if (data.getDirection() == 2) {
            mIvTarotShareCard.setRotation(180);
            mTvTarotShareName.setText(data.getName() + "•逆位");
        } else {
            mTvTarotShareName.setText(data.getName() + "•正位");
        }
        String title = getIntent().getStringExtra("key_title");
        // The title row collapses with GONE when no title was passed, so the captured image has no
        // empty gap.
        if (!TextUtils.isEmpty(title)) {
            mTvShareTitle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTvShareTitle, View.VISIBLE);
            mTvShareTitle.setText(title);
        } else {
            mTvShareTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTvShareTitle, View.GONE);
        }

        mTvShareKeyword.setText(data.getKey_words());
        // When no remote config is loaded, the QR URL falls back to an empty string before the
        // prefix is applied.
        String image = XYConfigUtil.getInstance().getConfig() != null ? XYConfigUtil.getInstance().getConfig().download_qr : "";
        ImageLoadUtil.displayRectImage(this, ApiUrls.UrlUtil.ensureHttpPrefix(image), mIvQr);

    }

    /**
     * Handles both buttons; the binder wires this same method to ib_close and btn_share.
     */
    @OnClick({R.id.ib_close, R.id.btn_share})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                // Called right after finish, so the exit uses the same animations that onCreate
                // set for entry.
                overridePendingTransition(R.anim.push_in, R.anim.push_right_out);
                break;
            case R.id.btn_share:
                // The dialog receives share_type 3 in its arguments, plus an entity that marks
                // image sharing for each of the five platforms.
                CommonShareDialog commonShareDialog = new CommonShareDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("share_type", 3);
                commonShareDialog.setArguments(bundle);
                ShareEntity entity = new ShareEntity();
                entity.setWbShareType(ShareUtil.SHARE_TYPE_IMAGE);
                entity.setWxShareType(ShareUtil.SHARE_TYPE_IMAGE);
                entity.setWxCircleShareType(ShareUtil.SHARE_TYPE_IMAGE);
                entity.setQqShareType(ShareUtil.SHARE_TYPE_IMAGE);
                entity.setQzoneShareType(ShareUtil.SHARE_TYPE_IMAGE);
                commonShareDialog.setShareEntity(entity);
                commonShareDialog.setClickCallback(new ShareAdapter() {
                    @Override
                    public ShareEntity getShareEntity() {
                        // Captures the scroll view when the dialog asks for content, not when the
                        // button is pressed, so the bitmap reflects the views at that moment.
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setImgBitmap(BitmapUtil.shotScrollView(mShareScrollView));
                        return shareEntity;
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void success() {
                        // Only success gives feedback; errors and cancel are silent.
                        ToastUtil.show(App.getInstance(), R.string.tips_save_gallery_success);
                    }
                });
                commonShareDialog.show(getSupportFragmentManager(), "share");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops SaveImageEvent deliveries to an activity that
        // is being destroyed.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with the same animation pair as the close button and returns false instead
        // of passing the key to the superclass. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_in, R.anim.push_right_out);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Runs on the main thread because capturing the scroll view reads live views. Each
     * SaveImageEvent received while this activity is registered saves a fresh capture to the
     * gallery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(SaveImageEvent message) {
        Bitmap shareBitmap = BitmapUtil.shotScrollView(mShareScrollView);
        BitmapUtil.saveToGallery(this, shareBitmap, App.getInstance().getString(R.string.save_image_name), App.getInstance().getString(R.string.save_image_des));
    }
}
