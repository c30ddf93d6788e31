package com.seldania.pi.report;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class Dbg {
    static void dump(View v, String indent) {
        if (v == null) { System.out.println("(no window)"); return; }
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        if (v.getVisibility() != View.VISIBLE) { System.out.println(indent + v.getClass().getSimpleName() + " #" + id + " (hidden " + v.getVisibility() + ")"); return; }
        System.out.println(indent + v.getClass().getSimpleName() + " #" + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
