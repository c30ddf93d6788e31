// Stand-in for me.kareluo.ui.PopupMenuHelper of the kareluo popmenu copy (no registry serves it): a
// builder that fills a PopupMenuView from a menu resource and shows it at a view.
package me.kareluo.ui;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

public class PopupMenuHelper {

    public static class Builder {
        private final int itemLayout;
        private int menuRes;
        private int orientation = LinearLayout.HORIZONTAL;
        private int[] sites;
        private PopupMenuView.OnMenuClickListener listener;

        /** itemLayout: the layout of each item, as in PopupMenuView. */
        public Builder(int itemLayout) {
            this.itemLayout = itemLayout;
        }

        public Builder setMenu(int menuRes) {
            this.menuRes = menuRes;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setSites(int... sites) {
            this.sites = sites;
            return this;
        }

        public Builder setMenuListener(PopupMenuView.OnMenuClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PopupMenuView show(View anchor) {
            Context context = anchor.getContext();
            MenuBuilder menu = new MenuBuilder(context);
            new MenuInflater(context).inflate(menuRes, menu);
            PopupMenuView view = new PopupMenuView(context, itemLayout);
            view.setOrientation(orientation);
            if (sites != null) {
                view.setSites(sites);
            }
            view.setOnMenuClickListener(listener);
            view.inflate(menu);
            view.show(anchor);
            return view;
        }
    }
}
