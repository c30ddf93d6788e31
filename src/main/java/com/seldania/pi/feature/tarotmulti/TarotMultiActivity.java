/*
 * Hosts a multi-card tarot flow in one container, chosen by the "key_to" extra that the three
 * static start methods write. "to_detail" shows a result fragment picked by "key_multi_type" and
 * fed the "key_data" string. "to_shuffle" reads a TarotYearFortune and either opens a shuffle
 * fragment directly or runs a picker, then a name-input step, then the shuffle fragment that
 * matches the chosen type. currentFragmentName records which step is showing. From name input, the
 * back button or back key returns to the picker and keeps the typed names in inputNames; from any
 * other step it finishes the activity.
 */
package com.seldania.pi.feature.tarotmulti;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.common.event.ShareClickEvent;
import com.seldania.pi.manager.SessionManager;
import com.seldania.pi.data.model.tarot.TarotYearFortune;
import com.seldania.pi.feature.tarotmulti.sample3_1.Sample3_1_DetailFragment;
import com.seldania.pi.feature.tarotmulti.sample3_1.Sample3_1_ShuffleFragment;
import com.seldania.pi.feature.tarotmulti.sample4_1.Sample4_1_DetailFragment;
import com.seldania.pi.feature.tarotmulti.sample4_1.Sample4_1_ShuffleFragment;
import com.seldania.pi.feature.tarotmulti.simple2_1.Sample2_1_DetailFragment;
import com.seldania.pi.feature.tarotmulti.simple2_1.Simple2_1_ShuffleFragment;
import com.seldania.pi.feature.tarotmulti.tm1_1.TM1_1_DetailFragment;
import com.seldania.pi.feature.tarotmulti.tm1_1.TM1_1_ShuffleFragment;
import com.seldania.pi.feature.tarotmulti.tm2_1.TM2_1_DetailFragment;
import com.seldania.pi.feature.tarotmulti.tm2_1.TM2_1_ShuffleFragment;
import com.seldania.pi.feature.tarotmulti.tm3_1.TM3_1_DetailFragment;
import com.seldania.pi.feature.tarotmulti.tm3_1.TM3_1_ShuffleFragment;
import com.seldania.pi.feature.tarotmulti.tm4_1.TM4_1_DetailFragment;
import com.seldania.pi.feature.tarotmulti.tm4_1.TM4_1_ShuffleFragment;
import com.seldania.pi.net.R;
import com.seldania.pi.service.EventBusHelper;
import com.seldania.pi.feature.tarotyear.callback.DismissCallback;
import com.seldania.pi.feature.tarotyear.callback.StringArrayCallback;
import com.seldania.pi.feature.tarotyear.callback.TextCallback;

public class TarotMultiActivity extends BaseActivity implements DismissCallback {
    /**
     * Raw string from "key_data" in the detail path, handed unchanged to the chosen detail
     * fragment's newInstance.
     */
    private String detailData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tarot_multi;
    }

    @Bind(R.id.top_view) View mTopView;
    @Bind(R.id.btn_share) TextView mBtnShare;
    @Bind(R.id.tm_title) TextView mTvTmTitle;

    /**
     * Set only in the to_shuffle path; showSelectedFragment and both of its callbacks read its id
     * and report name.
     */
    TarotYearFortune fortune;
    /**
     * Kept so that onBackClick can read what the user has typed before the fragment is swapped
     * out.
     */
    TMNameInputFragment nameInputFragment;
    /**
     * Names saved from the name-input step when the user goes back. They are passed into the next
     * TMNameInputFragment, so going back to the picker and choosing again restores them. Null
     * until the first back from that step.
     */
    String[] inputNames;
    // simple name of the fragment currently shown; drives back navigation
    private String currentFragmentName = "";

    /**
     * Shared handler for the back and share buttons. For share, the activity only posts a
     * ShareClickEvent; any share behaviour depends on subscribers to that event.
     */
    @OnClick({R.id.back, R.id.btn_share})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackClick();
                break;
            case R.id.btn_share:
                EventBusHelper.post(new ShareClickEvent());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setStatusBarHeight, which uses mTopView.
        ButterKnife.bind(this);
        setStatusBarHeight(mTopView);
        applyImmersion(false);
        setSwipeBackEnable(false);

        // Selects the flow; only "to_detail" and "to_shuffle" are handled, and any other value
        // goes straight to the default title below.
        String to = getIntent().getStringExtra("key_to");
        if (to.equals("to_detail")) {

            String multiType = getIntent().getStringExtra("key_multi_type");
            // The type string drives the header title as well as the choice of fragment.
            setTitleForType(multiType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            detailData = getIntent().getStringExtra("key_data");

            // Each type maps to one detail fragment built from the same detailData; an unknown
            // type adds nothing and leaves the container empty.
            switch (multiType) {
                case "1_1":
                    TM1_1_DetailFragment fragment11 = TM1_1_DetailFragment.newInstance(detailData);
                    transaction.add(R.id.container, fragment11);
                    break;
                case "2_1":
                    TM2_1_DetailFragment fragment2 = TM2_1_DetailFragment.newInstance(detailData);
                    transaction.add(R.id.container, fragment2);
                    break;
                case "3_1":
                    TM3_1_DetailFragment fragment3 = TM3_1_DetailFragment.newInstance(detailData);
                    transaction.add(R.id.container, fragment3);
                    break;
                case "4_1":
                    TM4_1_DetailFragment fragment4 = TM4_1_DetailFragment.newInstance(detailData);
                    transaction.add(R.id.container, fragment4);
                    break;

                case "s_2_1":
                    Sample2_1_DetailFragment fragmentS21 = Sample2_1_DetailFragment.newInstance(detailData);
                    transaction.add(R.id.container, fragmentS21);
                    break;
                case "s_3_1":
                    Sample3_1_DetailFragment fragmentS31 = Sample3_1_DetailFragment.newInstance(detailData);
                    transaction.add(R.id.container, fragmentS31);
                    break;
                case "s_4_1":
                    Sample4_1_DetailFragment fragmentS41 = Sample4_1_DetailFragment.newInstance(detailData);
                    transaction.add(R.id.container, fragmentS41);
                    break;
            }

            // On recreation the fragment manager restores the earlier detail fragment itself, so
            // adding only on a fresh start avoids a second copy. commitAllowingStateLoss avoids
            // the exception a plain commit throws once state has been saved.
            if (savedInstanceState == null) transaction.commitAllowingStateLoss();
            // Returning here stops the default title set at the end of onCreate from overwriting
            // the type-specific title.
            return;
        } else if (to.equals("to_shuffle")) {
            fortune = getIntent().getParcelableExtra("key_data");

            // The three tarot001 ids open the single-card shuffle with an empty report id. The
            // tarot006 ids and tarot115-1 open it with names from "key_input_name". Every other id
            // goes through the picker and name-input steps.
            switch (fortune.getId()) {
                case "tarot001-1":
                case "tarot001-2":
                case "tarot001-3":
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Recording a shuffle fragment makes back finish the activity instead of
                    // returning to the picker.
                    currentFragmentName = TM1_1_ShuffleFragment.class.getSimpleName();
                    TM1_1_ShuffleFragment shuffleFragment = TM1_1_ShuffleFragment.newInstanceWithReportId(fortune,"");
                    transaction.replace(R.id.container, shuffleFragment);
                    transaction.commitAllowingStateLoss();
                    break;

                case "tarot006-1":
                case "tarot006-2":
                case "tarot006-3":
                case "tarot115-1":
                    // Switch cases share one scope, so this reuses the transaction variable
                    // declared in the case above. It must be assigned here because that case's
                    // initialiser did not run.
                    transaction = getSupportFragmentManager().beginTransaction();
                    currentFragmentName = TM1_1_ShuffleFragment.class.getSimpleName();
                    // Written only by startWithInputs; getStringArrayExtra returns null when the
                    // extra is absent, as it is after start.
                    String[] names = getIntent().getStringArrayExtra("key_input_name");
                    TM1_1_ShuffleFragment shuffleFragment11 = TM1_1_ShuffleFragment.newInstanceWithNames(fortune,names);
                    transaction.replace(R.id.container, shuffleFragment11);
                    transaction.commitAllowingStateLoss();
                    break;

                default:
                    // No type title is set here; the picker's onFirstText callback sets it later,
                    // after the default title below has been applied.
                    showSelectedFragment();
                    break;
            }
        }

        // Default header for the shuffle path; the _hw string variant is used when the
        // SessionManager flag checked here is true.
        if (SessionManager.getInstance().isHuawei()) {
            mTvTmTitle.setText(R.string.oracle_title_hw);
        } else {
            mTvTmTitle.setText(R.string.oracle_title);
        }
    }

    private void onBackClick() {
        // Only the name-input step has a previous step. From there the typed names are saved and
        // the picker is rebuilt. From the picker, a shuffle or detail fragment, or the empty
        // initial name, the activity finishes.
        if (currentFragmentName != null && currentFragmentName.equals(TMNameInputFragment.class.getSimpleName())) {
            inputNames = nameInputFragment.getInputs();
            showSelectedFragment();
        } else {
            finish();
        }
    }

    /**
     * Maps 1_1, 2_1 and 3_1 to their titles, and every other non-null value to the quaternity
     * title. A null type throws on equals. The _hw variants follow the same SessionManager flag as
     * onCreate.
     */
    private void setTitleForType(String multiType) {

        if (SessionManager.getInstance().isHuawei()) {
            if (multiType.equals("1_1")) {
                mTvTmTitle.setText(R.string.oracle_title_hw);
            }  else if (multiType.equals("2_1")) {
                mTvTmTitle.setText(R.string.dualistic_title_hw);
            } else if (multiType.equals("3_1")) {
                mTvTmTitle.setText(R.string.trinity_title_hw);
            } else {
                mTvTmTitle.setText(R.string.quaternity_title_hw);
            }
        } else {
            if (multiType.equals("1_1")) {
                mTvTmTitle.setText(R.string.oracle_title);
            } else if (multiType.equals("2_1")) {
                mTvTmTitle.setText(R.string.dualistic_title);
            } else if (multiType.equals("3_1")) {
                mTvTmTitle.setText(R.string.trinity_title);
            } else {
                mTvTmTitle.setText(R.string.quaternity_title);
            }
        }
    }

    /**
     * Returns a prompt string for the name-input field for the three tlms ids; any other id yields
     * an empty string, which is passed on unchanged.
     */
    private String getTypeHint(String id) {
        switch (id) {
            case "tlms001":
                return "请填写让你纠结的对象";
            case "tlms002":
                return "请填写让你纠结的工作机会";
            case "tlms003":
                return "请填写你想要投资的项目名称";
        }

        return "";
    }

    /**
     * Builds the picker for the fortune's id and chains the later steps through callbacks.
     * onFirstText receives the chosen type, sets the title and swaps in the name-input fragment,
     * whose onValuesReady then swaps in the shuffle fragment. onSecondText only replaces the
     * header text. Every swap uses replace without a back stack, so the container holds one of
     * these fragments at a time.
     */
    private void showSelectedFragment() {
        FragmentTransaction nameInputTrans = getSupportFragmentManager().beginTransaction();

        // Marks the picker as current, so back from here finishes the activity.
        currentFragmentName = TMSelectedFragment.class.getSimpleName();
        TMSelectedFragment fragment = TMSelectedFragment.newInstance(fortune.getId());
        fragment.setListener(new TextCallback() {
            @Override
            public void onFirstText(final String multiType) {
                setTitleForType(multiType);

                // Shadows the outer transaction, which has already been committed; a committed
                // transaction cannot be used again, so a fresh one is needed.
                FragmentTransaction nameInputTrans = getSupportFragmentManager().beginTransaction();
                currentFragmentName = TMNameInputFragment.class.getSimpleName();
                // inputNames carries any names saved by onBackClick, so returning to the picker
                // refills the form.
                nameInputFragment = TMNameInputFragment.newInstance(fortune.getReport_name(),multiType, getTypeHint(fortune.getId()), fortune.getId(), inputNames);

                nameInputFragment.setListener(new StringArrayCallback() {
                    @Override
                    public void onValuesReady(String[] names, String multiType) {
                        // tlms003 uses the Simple/Sample shuffle fragments and has no 1_1 branch;
                        // other ids use the TM fragments. A type that matches no branch leaves the
                        // name-input fragment in place and currentFragmentName unchanged.
                        if (fortune.getId().equals("tlms003")) {
                            if(multiType.equals("2_1")){
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                currentFragmentName = Simple2_1_ShuffleFragment.class.getSimpleName();
                                Simple2_1_ShuffleFragment shuffleFragment = Simple2_1_ShuffleFragment.newInstance(fortune, names);
                                transaction.replace(R.id.container, shuffleFragment);
                                transaction.commitAllowingStateLoss();
                            }
                            else if(multiType.equals("3_1")){
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                currentFragmentName = Sample3_1_ShuffleFragment.class.getSimpleName();
                                Sample3_1_ShuffleFragment shuffleFragmentS31 = Sample3_1_ShuffleFragment.newInstance(fortune, names);
                                transaction.replace(R.id.container, shuffleFragmentS31);
                                transaction.commitAllowingStateLoss();
                            }
                            else if(multiType.equals("4_1")){
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                currentFragmentName = Sample4_1_ShuffleFragment.class.getSimpleName();
                                Sample4_1_ShuffleFragment shuffleFragmentS41 = Sample4_1_ShuffleFragment.newInstance(fortune, names);
                                transaction.replace(R.id.container, shuffleFragmentS41);
                                transaction.commitAllowingStateLoss();
                            }
                        } else {
                            if(multiType.equals("1_1")){
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                currentFragmentName = TM1_1_ShuffleFragment.class.getSimpleName();
                                // Unlike the tarot001 launch, this 1_1 path passes the typed names
                                // instead of an empty report id.
                                TM1_1_ShuffleFragment shuffleFragment11 = TM1_1_ShuffleFragment.newInstanceWithNames(fortune, names);
                                transaction.replace(R.id.container, shuffleFragment11);
                                transaction.commitAllowingStateLoss();
                            }
                            else if(multiType.equals("2_1")){
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                currentFragmentName = TM2_1_ShuffleFragment.class.getSimpleName();
                                TM2_1_ShuffleFragment shuffleFragment = TM2_1_ShuffleFragment.newInstance(fortune, names);
                                transaction.replace(R.id.container, shuffleFragment);
                                transaction.commitAllowingStateLoss();
                            }
                            else if(multiType.equals("3_1")){
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                currentFragmentName = TM3_1_ShuffleFragment.class.getSimpleName();
                                TM3_1_ShuffleFragment shuffleFragment3 = TM3_1_ShuffleFragment.newInstance(fortune, names);
                                transaction.replace(R.id.container, shuffleFragment3);
                                transaction.commitAllowingStateLoss();
                            }
                            else if(multiType.equals("4_1")){
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                currentFragmentName = TM4_1_ShuffleFragment.class.getSimpleName();
                                TM4_1_ShuffleFragment shuffleFragment4 = TM4_1_ShuffleFragment.newInstance(fortune, names);
                                transaction.replace(R.id.container, shuffleFragment4);
                                transaction.commitAllowingStateLoss();
                            }
                        }
                    }
                });

                nameInputTrans.replace(R.id.container, nameInputFragment);
                nameInputTrans.commitAllowingStateLoss();
            }

            @Override
            public void onSecondText(String title) {
                mTvTmTitle.setText(title);
            }
        });
        nameInputTrans.replace(R.id.container, fragment);
        nameInputTrans.commitAllowingStateLoss();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is taken over; held-key repeats and other keys go to
        // super. Returning without calling super keeps super.onKeyDown's back handling from also
        // running.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackClick();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onDismiss() {
        // DismissCallback hook that shows the share button again; nothing in this class hides it.
        mBtnShare.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the shuffle or detail path with a parcelable fortune. FLAG_ACTIVITY_NEW_TASK lets a
     * context that is not an activity start it.
     */
    public static void start(Context context, TarotYearFortune data, String to) {
        Intent intent = new Intent(context, TarotMultiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        bundle.putString("key_to", to);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus the names that onCreate reads in the tarot006 and tarot115-1 branch.
     */
    public static void startWithInputs(Context context, TarotYearFortune data, String to, String[] names) {
        Intent intent = new Intent(context, TarotMultiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_data", data);
        bundle.putString("key_to", to);
        bundle.putStringArray("key_input_name", names);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Used for the detail path. data is a plain string, read back as detailData, and multiType
     * picks both the detail fragment and the title.
     */
    public static void startWithMultiType(Context context, String data, String multiType, String to) {
        Intent intent = new Intent(context, TarotMultiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_data", data);
        bundle.putString("key_to", to);
        bundle.putString("key_multi_type", multiType);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
