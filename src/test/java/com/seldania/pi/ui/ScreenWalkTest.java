package com.seldania.pi.ui;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.seldania.pi.manager.NewUserGuide;
import com.seldania.pi.manager.UserSession;
import com.seldania.pi.testing.Host;
import com.seldania.pi.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The screens on a phone of 360 by 740 dp, walked by touch from the start as a new user does. Each tap fails on a
 * control that is 0 px, out of sight or covered by another (Host.touch); on each screen every shown control must have
 * a size, lie within the screen's width (or in a scroller) and take a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void screensFromTheStartAreUsable() {
        StubServer server = host.startServer();
        UserSession.getInstance().clear();
        UserSession.getInstance().setGuest(null);
        NewUserGuide.getInstance().setGuideShown(false);
        host.launch();
        walk("tv_open", "rl_tarot_report", "rl_tarot_bottom_nav", "rl_mine", "btn_user_info", "btn_confirm");
        host.type("et_mobile", "13800000001");
        walk("btn_verify");
        host.type("et_code", server.lastSmsCode("13800000001"));
        walk("cb_agree", "btn_login");
        host.type("et_nickname", "小明");
        walk("fl_birthday", "tv_ok", "btn_confirm", "btn_open", "tips_image", "tips_discovery");
        host.back();
        assertTrue(host.activity() instanceof MainActivity);
        walk("rl_mine", "我的优惠券");
        host.back();
        walk("btn_setting", "退出登录");
    }

    /** Taps each in turn and checks the screen it leads to. */
    private void walk(String... taps) {
        for (String name : taps) {
            host.tap(name);
            List<String> faults = new ArrayList<>();
            View root = host.top();
            check(root, root, faults);
            assertTrue("after " + name + " on " + host.describe(root) + ": " + faults, faults.isEmpty());
        }
    }

    private void check(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.isClickable()) {
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
            Rect seen = new Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if ((at[0] < 0 || at[0] + view.getWidth() > root.getWidth()) && !scrolled(view)) {
                faults.add(name + " lies beyond the screen's width");
            } else if (view.getGlobalVisibleRect(seen)) {
                View taker = Host.taker(root, seen.exactCenterX(), seen.exactCenterY());
                if (!Host.within(taker, view) && !modal(root, taker)) faults.add(name + " is covered");
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** True when the view lies in a clickable layer over the whole window (a picker's or guide's), which covers on purpose. */
    private static boolean modal(View root, View taker) {
        for (Object at = taker; at instanceof View && at != root; at = ((View) at).getParent()) {
            View layer = (View) at;
            if (layer.isClickable() && layer.getWidth() == root.getWidth() && layer.getHeight() == root.getHeight()) return true;
        }
        return false;
    }

    /** True for a view in a list, pager or scroll view, which the person scrolls into sight. */
    private static boolean scrolled(View view) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at instanceof ScrollView || at instanceof HorizontalScrollView || at instanceof AbsListView
                    || at.getClass().getName().matches(".*(RecyclerView|ViewPager|NestedScrollView).*")) return true;
        }
        return false;
    }
}
