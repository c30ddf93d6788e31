/*
 * Shows a centered, dimmed dialog that pages through a list of CenterData entries, one
 * HumanEnergyDetailFragment per entry, with a CirclePageIndicator following the pager. newInstance
 * stores the start page and the list as arguments. onCreateView sizes the window to 315 dp wide
 * with the context kept from onAttach, and onViewCreated binds the views, reads the arguments back
 * and builds the pages.
 */
package com.seldania.pi.feature.humanMap.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.viewpagerindicator.CirclePageIndicator;
import com.seldania.pi.base.BaseDialogFragment;
import com.seldania.pi.feature.humanMap.adapter.FragmentTabPagerAdapter;
import com.seldania.pi.feature.humanMap.bean.CenterData;
import com.seldania.pi.feature.humanMap.fragment.HumanEnergyDetailFragment;
import com.seldania.pi.net.R;
import com.seldania.utils.ScreenUtil;

import java.util.ArrayList;

public class EnergyDetailPopDialog extends BaseDialogFragment {

    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;
    FragmentTabPagerAdapter adapter;
    /**
     * Kept from onAttach so onCreateView can turn the 315 dp width into pixels.
     */
    Context context;

    /**
     * Keys must match those read in onViewCreated; unlike the design dialog, no design flag is
     * stored.
     */
    public static EnergyDetailPopDialog newInstance(int tabIndex, ArrayList<CenterData> beanList) {
        EnergyDetailPopDialog energyDialog = new EnergyDetailPopDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("key_position", tabIndex);
        bundle.putParcelableArrayList("key_list", beanList);
        energyDialog.setArguments(bundle);
        return energyDialog;
    }

    /**
     * 设置dialog大小位置
     */
    protected void setDialogSize(int width, int height) {
        // Centers the window, dims the screen behind it to 0.6 and sets the animation style; the
        // empty ColorDrawable swaps out the default window background so only the layout's
        // background is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.6f;
        // 设置窗口弹出动画
        lp.windowAnimations = R.style.StampDialogAnimation;
        win.setAttributes(lp);
        win.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 为Dialog设置自定义的theme
        setStyle(STYLE_NO_TITLE, R.style.StampDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 设置样式没有标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //获取window，调整大小
        setDialogSize(ScreenUtil.dip2px(context, 315.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The null parent drops the root's layout parameters, leaving the window attributes above
        // to decide the size.
        return inflater.inflate(R.layout.dialog_detail_pop, null);
    }

    @Override
    public void onDestroy() {
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        //设置可以cancel
        this.getDialog().setCanceledOnTouchOutside(true);
        this.getDialog().setCancelable(true);
        // The back key is consumed because the listener returns true, so pressing back does not
        // dismiss the dialog; an outside touch still cancels it.
        this.getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        int tabIndex = getArguments().getInt("key_position", 0);
        ArrayList<CenterData> beanList = getArguments().getParcelableArrayList("key_list");
        // A missing list means no adapter and no pages, and the start index goes unused.
        if (beanList != null) {
            String[] tabTitles = new String[beanList.size()];
            ArrayList<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                // Each title is its position as text, such as "0" and "1" for two entries.
                tabTitles[i] = "" + i;
                fragments.add(HumanEnergyDetailFragment.newInstance(beanList.get(i)));
            }
            adapter = new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
            mViewPager.setAdapter(adapter);
            mIndicator.setViewPager(mViewPager);
            // ViewPager clamps out-of-range indexes: an index of 3 with two entries opens page 1.
            mViewPager.setCurrentItem(tabIndex);
        }
    }
}
