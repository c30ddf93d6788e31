/*
 * Hosts one tarot reading flow in a single container and picks the first fragment from the launch
 * extras. A key_is_purchase of 2 shows BeforePurchaseFragment and 3 shows AfterPurchaseFragment,
 * both for a divination id string. Any other value shows TarotReadingFragment for a
 * TarotQuestionDivination parcel. The divination id is kept in one field, updated from the intent
 * and from the fragment callbacks onGoodsSelected and onReadingStarted. A NameHolder event
 * carrying that same id swaps the container to AfterPurchaseFragment. The activity is on the event
 * bus from onCreate until onDestroy.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.event.NameHolder;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.InputNameModel;
import com.seldania.pi.data.model.UserSimpleReportDataEntity;
import com.seldania.pi.data.model.tarot.TarotQuestionDivination;
import com.seldania.pi.data.model.tarot.TarotRecordEntity;
import com.seldania.pi.net.R;
import com.seldania.pi.service.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TarotReadingActivity extends BaseActivity implements TarotReadingCallback {

  @Bind(R.id.v_status_bar) View mTopView;
  @Bind(R.id.tv_reading_title) TextView mTvReadingTitle;

  /**
   * Optional model read from key_input_model; it is null when launched through launch or
   * launchFromString, and it is passed on to TarotReadingFragment.
   */
  InputNameModel inputModel;
  /**
   * Current divination id, compared against incoming NameHolder events. In the default branch it
   * stays null until the fragment reports an id.
   */
  private String divinationId;

  /**
   * Starts a new reading with the divination as a parcel under key_data. FLAG_ACTIVITY_NEW_TASK
   * lets a non-activity context start it.
   */
  public static void launch(Context context, TarotQuestionDivination data, int isPurchase) {
    Intent intent = new Intent(context, TarotReadingActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("key_data", data);
    bundle.putInt("key_is_purchase", isPurchase);
    intent.putExtras(bundle);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Same as launch, plus an input model whose name and labels personalize the shuffle tips in
   * TarotReadingFragment.
   */
  public static void launchWithModel(Context context, TarotQuestionDivination data, int isPurchase,
      InputNameModel model) {
    Intent intent = new Intent(context, TarotReadingActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("key_data", data);
    bundle.putInt("key_is_purchase", isPurchase);
    bundle.putParcelable("key_input_model", model);
    intent.putExtras(bundle);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Puts key_data as a String, which onCreate reads only for isPurchase 2 or 3. The from value
   * reaches AfterPurchaseFragment only when isPurchase is 3.
   */
  public static void launchFromString(Context context, String data, int isPurchase, int from) {
    Intent intent = new Intent(context, TarotReadingActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("key_data", data);
    bundle.putInt("key_is_purchase", isPurchase);
    bundle.putInt("key_from", from);
    intent.putExtras(bundle);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  public static void launchFromStringWithModel(Context context, String data, int isPurchase,
      int from, InputNameModel model) {
    Intent intent = new Intent(context, TarotReadingActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("key_data", data);
    bundle.putInt("key_is_purchase", isPurchase);
    bundle.putInt("key_from", from);
    bundle.putParcelable("key_input_model", model);
    intent.putExtras(bundle);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * Records the id of a saved reading so that a later NameHolder event for it is recognized.
   */
  @Override public void onGoodsSelected(String uuid) {
    this.divinationId = uuid;
  }

  @OnClick({ R.id.v_back_button }) public void onBtnClick(View view) {
    switch (view.getId()) {
      case R.id.v_back_button:
        finish();
        break;
    }
  }

  /**
   * Only the 2 and 3 branches take divinationId from the intent.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBusHelper.register(this);
    ButterKnife.bind(this);
    setStatusBarHeight(mTopView);
    applyImmersion(false);
    setSwipeBackEnable(false);

    // Defaults to 1 when the extra is absent, which falls through to a new reading.
    int isPurchase = getIntent().getIntExtra("key_is_purchase", 1);
    inputModel = getIntent().getParcelableExtra("key_input_model");
    // The title text depends on a SessionManager flag.
    if (SessionManager.getInstance().isHuawei()) {
      mTvReadingTitle.setText(getString(R.string.tarot_future));
    } else {
      mTvReadingTitle.setText(getString(R.string.tarot_reading_title));
    }
    // 2: report before purchase, 3: report after purchase, otherwise a new reading
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Example: launchFromString(ctx, id, 2, 0) lands here with divinationId = id.
    // commitAllowingStateLoss commits even after the state is saved instead of throwing.
    if (isPurchase == 2) {
      String divinationId = getIntent().getStringExtra("key_data");
      this.divinationId = divinationId;
      BeforePurchaseFragment beforePurchaseFragment =
          BeforePurchaseFragment.newInstanceWithData(divinationId);
      transaction.add(R.id.container, beforePurchaseFragment);
      transaction.commitAllowingStateLoss();
    } else if (isPurchase == 3) {
      String uuid = getIntent().getStringExtra("key_data");
      this.divinationId = uuid;
      // Defaults to 100; the event-driven swap in onReceiveMessage passes 101 instead.
      int from = getIntent().getIntExtra("key_from", 100);
      AfterPurchaseFragment afterPurchaseFragment = AfterPurchaseFragment.newInstance(uuid, from);
      transaction.add(R.id.container, afterPurchaseFragment);
      transaction.commitAllowingStateLoss();
    } else {
      TarotQuestionDivination data = getIntent().getParcelableExtra("key_data");
      TarotReadingFragment tarotReadingFragment =
          TarotReadingFragment.newInstance(data, inputModel);
      transaction.add(R.id.container, tarotReadingFragment);
      transaction.commitAllowingStateLoss();
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_tarot_reading;
  }

  @Override protected void onDestroy() {
    EventBusHelper.unregister(this);
    super.onDestroy();
  }

  /**
   * Runs on the main thread. It reacts only when the event's name matches divinationId under
   * TextUtils.equals, which also counts two nulls as equal.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onReceiveMessage(NameHolder s) {
    if (TextUtils.equals(s.name, divinationId)) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      AfterPurchaseFragment fragment = AfterPurchaseFragment.newInstance(divinationId, 101);
      // replace swaps out whatever fragment currently fills the container, whether a reading or a
      // before-purchase fragment.
      transaction.replace(R.id.container, fragment);
      transaction.commitAllowingStateLoss();
    }
  }

  /**
   * Reached from TarotReadingFragment.showTarotRecord. It stores the new id, then replaces the
   * reading fragment with BeforePurchaseFragment carrying the report summary, the record and the
   * input model.
   */
  @Override public void onReadingStarted(String tarotDivinationId, UserSimpleReportDataEntity entity,
      TarotRecordEntity tarotRecordEntity, InputNameModel readingModel) {
    this.divinationId = tarotDivinationId;

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

    BeforePurchaseFragment fragment =
        BeforePurchaseFragment.newInstance(tarotDivinationId, entity, tarotRecordEntity, readingModel);
    transaction.replace(R.id.container, fragment);
    transaction.commitAllowingStateLoss();
  }
}
