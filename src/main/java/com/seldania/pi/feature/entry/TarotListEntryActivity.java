/*
 * Hosts a single TarotListEntryFragment and hands it a sort value and an optional category id
 * taken from its launch intent. The three static starters put whichever extras they have into the
 * intent and set the new-task flag, so a non-activity context can launch it. onCreate reads the
 * extras, with sort defaulting to 0 and category to null, and adds the fragment only on a fresh
 * start.
 */
package com.seldania.pi.feature.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.base.BaseActivity;
import com.seldania.pi.net.R;

public class TarotListEntryActivity extends BaseActivity {
    int sortType;
    String categoryId;

    public static void startWithSort(Context context, int sort) {
        Intent intent = new Intent(context, TarotListEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_sort", sort);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithSortAndCategory(Context context, int sort, String id) {
        Intent intent = new Intent(context, TarotListEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_sort", sort);
        bundle.putString("key_category_id", id);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes no extras, so onCreate falls back to sort 0 and a null category id.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TarotListEntryActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tarot_list_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        applyImmersion(false);
        sortType = getIntent().getIntExtra("key_sort", 0);
        categoryId = getIntent().getStringExtra("key_category_id");
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would put a second copy into R.id.container.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        TarotListEntryFragment fragment =
                TarotListEntryFragment.newInstanceBySort(sortType, categoryId);
        // The add call runs first, as an argument, and VdsAgent is then given the same
        // transaction, container, fragment and its result.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, transaction.add(R.id.container, fragment));
        // Commits even if state has already been saved, in which case the add can be lost rather
        // than throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }
}
