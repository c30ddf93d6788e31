/*
 * Maps a year number from 1 to 9 to the colours and drawables that theme one note row;
 * NoteItemAdapter looks these values up with each note's fleeting_time. Every method is a plain
 * switch, so out-of-range input such as 0 or 10 falls to a default rather than failing. The
 * defaults differ. The two colour methods and getTagBackground fall back to the year-9 value. The
 * year image, container background and marker image fall back to the year-1 drawable.
 */
package com.seldania.pi.feature.runningNote;

import android.graphics.Color;

import com.seldania.pi.R;

public class RunningNoteStyles {
    /**
     * Returns a packed ARGB int parsed from a hex string, not a resource ID, so the caller passes
     * it to setBackgroundColor; the adapter uses it for the row's divider line. The string is
     * parsed again on every call.
     */
    public static int getBackgroundColor(int fleetingTime) {
        switch (fleetingTime) {
            case 1:
                return Color.parseColor("#92E3E9");
            case 2:
                return Color.parseColor("#FFD5B5");
            case 3:
                return Color.parseColor("#A8E9E1");
            case 4:
                return Color.parseColor("#FFD3DE");
            case 5:
                return Color.parseColor("#E2F1CB");
            case 6:
                return Color.parseColor("#FFC3B2");
            case 7:
                return Color.parseColor("#BCF2E6");
            case 8:
                return Color.parseColor("#B2DFFF");
            case 9:
                return Color.parseColor("#FFC3DE");
            // Values outside 1 to 9, such as 0 or 10, share the year-9 colour.
            default:
                return Color.parseColor("#FFC3DE");
        }
    }

    /**
     * Text colour for the date and the tag labels, chosen by the same year as getBackgroundColor;
     * it is also a parsed colour int, not a resource ID. Example: year 4 pairs a pale pink
     * background with a stronger pink text colour.
     */
    public static int getTextColor(int fleetingTime) {
        switch (fleetingTime) {
            case 1:
                return Color.parseColor("#1880A7");
            case 2:
                return Color.parseColor("#C15957");
            case 3:
                return Color.parseColor("#238B98");
            case 4:
                return Color.parseColor("#F46A8A");
            case 5:
                return Color.parseColor("#6CB0AA");
            case 6:
                return Color.parseColor("#ED7167");
            case 7:
                return Color.parseColor("#56AEAE");
            case 8:
                return Color.parseColor("#506D79");
            case 9:
                return Color.parseColor("#DF589E");
            default:
                return Color.parseColor("#DF589E");
        }
    }

    /**
     * Returns a drawable resource ID, which goes to setImageResource. Year 1 has no case of its
     * own; the default serves it, and that default also catches any out-of-range value.
     */
    public static int getYearImage(int fleetingTime) {
        switch (fleetingTime) {
            case 2:
                return R.drawable.ic_note_year_2;
            case 3:
                return R.drawable.ic_note_year_3;
            case 4:
                return R.drawable.ic_note_year_4;
            case 5:
                return R.drawable.ic_note_year_5;
            case 6:
                return R.drawable.ic_note_year_6;
            case 7:
                return R.drawable.ic_note_year_7;
            case 8:
                return R.drawable.ic_note_year_8;
            case 9:
                return R.drawable.ic_note_year_9;
            default:
                return R.drawable.ic_note_year_1;
        }
    }

    /**
     * Uses the same fallback as getYearImage, so year 1 and any unknown value get the first
     * container background.
     */
    public static int getContainerBackground(int fleetingTime) {
        switch (fleetingTime) {
            case 2:
                return R.drawable.bg_note_container_2;
            case 3:
                return R.drawable.bg_note_container_3;
            case 4:
                return R.drawable.bg_note_container_4;
            case 5:
                return R.drawable.bg_note_container_5;
            case 6:
                return R.drawable.bg_note_container_6;
            case 7:
                return R.drawable.bg_note_container_7;
            case 8:
                return R.drawable.bg_note_container_8;
            case 9:
                return R.drawable.bg_note_container_9;
            default:
                return R.drawable.bg_note_container_1;
        }
    }

    /**
     * Values other than 2 to 9 yield the year-1 marker, in the same way as getYearImage.
     */
    public static int getMarkerImage(int fleetingTime) {
        switch (fleetingTime) {
            case 2:
                return R.drawable.ic_note_marker_2;
            case 3:
                return R.drawable.ic_note_marker_3;
            case 4:
                return R.drawable.ic_note_marker_4;
            case 5:
                return R.drawable.ic_note_marker_5;
            case 6:
                return R.drawable.ic_note_marker_6;
            case 7:
                return R.drawable.ic_note_marker_7;
            case 8:
                return R.drawable.ic_note_marker_8;
            case 9:
                return R.drawable.ic_note_marker_9;
            default:
                return R.drawable.ic_note_marker_1;
        }
    }

    /**
     * Unlike the other drawable lookups, year 1 has its own case and year 9 is the fallback, so 0
     * or 10 gets the year-9 tag background.
     */
    public static int getTagBackground(int fleetingTime) {
        switch (fleetingTime) {
            case 1:
                return R.drawable.bg_note_tag_1;
            case 2:
                return R.drawable.bg_note_tag_2;
            case 3:
                return R.drawable.bg_note_tag_3;
            case 4:
                return R.drawable.bg_note_tag_4;
            case 5:
                return R.drawable.bg_note_tag_5;
            case 6:
                return R.drawable.bg_note_tag_6;
            case 7:
                return R.drawable.bg_note_tag_7;
            case 8:
                return R.drawable.bg_note_tag_8;
            default:
                return R.drawable.bg_note_tag_9;
        }
    }

}
