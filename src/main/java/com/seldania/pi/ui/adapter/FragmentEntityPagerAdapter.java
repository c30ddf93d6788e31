/*
 * Supplies a ViewPager with fragments and page titles taken from a list of FragmentEntity items,
 * and can also remove those fragments from the FragmentManager. detachFragments rebuilds each
 * page's tag the way FragmentPagerAdapter names the fragments it adds, looks each one up, and
 * removes every one found in a single transaction. That transaction is committed at once, and the
 * field holding it is cleared afterwards.
 */
package com.seldania.pi.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.seldania.pi.data.model.FragmentEntity;

import java.util.List;

public class FragmentEntityPagerAdapter extends FragmentPagerAdapter {

    private List<FragmentEntity> entities;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;


    public FragmentEntityPagerAdapter(FragmentManager fm, List<FragmentEntity> entities) {
        super(fm);
        fragmentManager = fm;
        this.entities = entities;
    }

    /**
     * Must match the tag FragmentPagerAdapter gives its fragments, or lookups find nothing; view
     * id 7 and item id 2 give "android:switcher:7:2".
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 移除所有已添加到ViewPager上的Fragment。
     */
    public void detachFragments(ViewGroup viewPager) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // getItemId is not overridden, so the inherited default returns the position and the ids
        // here run from 0 to size minus one.
        for(int i =0; i < entities.size(); i++) {
            // 获取每个item的id
            long id = getItemId(i);
            // 通过ViewPager的id和Fragment的id获取Fragment的Tag
            String tag = makeFragmentName(viewPager.getId(), id);
            // 通过Tag找到已添加到ViewPager上的Fragment
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Pages the pager never created have no fragment under their tag, so a null lookup is
            // skipped.
            if (fragment != null) transaction.remove(fragment);
        }
        // 执行移除操作
        transaction.commitNowAllowingStateLoss();
        // 已提交的事务不能再次使用
        transaction = null;
    }

    @Override
    public Fragment getItem(int position) {
        // The base adapter calls this only when no fragment is found under the page's tag, so the
        // entity's fragment instance is what gets added.
        return entities.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return entities.get(position).getTitle();
    }
}
