// Stand-in for kareluo popmenu's me.kareluo.ui.OptionMenu (no registry serves it): one item of a popup
// menu, taken from a Menu item.
package me.kareluo.ui;

public class OptionMenu {
    private final int id;
    private final CharSequence title;

    public OptionMenu(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public CharSequence getTitle() {
        return title;
    }
}
