/*
 * Sets a TextView's text color from a level string, matching it exactly and case-sensitively
 * against fixed codes. Several codes share one color, such as "12", "13", "14" and their
 * year-suffixed forms, or "11" and its year forms. Any code not listed gets the default color.
 */
package com.seldania.pi.level;

import android.graphics.Color;
import android.widget.TextView;

public class LevelTextColorHelper {
    public static void applyLevelColor(String level, TextView plevel) {
        // A switch on a String first calls level.hashCode(), so a null level throws
        // NullPointerException before it can reach the default.
        switch (level) {
            // Year-suffixed codes are listed one by one, so an unlisted year such as "12-2019"
            // gets the default color, not this group's color.
            case "12-2022":
            case "13":
            case "12-2021":
            case "14":
            case "14-2020":
            case "12-2020":
            case "14-2021":
            case "14-2022":
            case "12":
                // Color.parseColor accepts upper- and lower-case hex digits alike, and both forms
                // appear in this switch.
                plevel.setTextColor(Color.parseColor("#bc8e47"));
                break;
            case "11-2021":
            case "11-2020":
            case "11-2022":
            case "11":
                plevel.setTextColor(Color.parseColor("#b50000"));
                break;
            case "10":
                plevel.setTextColor(Color.parseColor("#3362ee"));
                break;
            case "rms001":
                plevel.setTextColor(Color.parseColor("#8f5cfb"));
                break;
            case "rml001":
                plevel.setTextColor(Color.parseColor("#f035b1"));
                break;
            case "pde001":
                plevel.setTextColor(Color.parseColor("#E884C6"));
                break;
            case "prt001":
                plevel.setTextColor(Color.parseColor("#FCB041"));
                break;
            case "pea001":
                plevel.setTextColor(Color.parseColor("#CE41E7"));
                break;
            case "15":
                plevel.setTextColor(Color.parseColor("#3a5198"));
                break;
            case "tarot":
                plevel.setTextColor(Color.parseColor("#2A2774"));
                break;
            // Reached by every code not matched above.
            default:
                plevel.setTextColor(Color.parseColor("#4a4a4a"));
        }
    }

}
