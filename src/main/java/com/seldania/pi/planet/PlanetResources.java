/*
 * Maps a short planet code to a drawable in one of three sizes. getIconRes, getLargeIconRes and
 * getSmallIconRes accept the same thirteen codes. Each method lowercases the code first, so "MARS"
 * and "mars" match alike. Any code not listed falls back to the sun image of that size.
 */
package com.seldania.pi.planet;

import com.seldania.pi.R;

public class PlanetResources {
    public static int getIconRes(String code) {
        // A null code throws NullPointerException here rather than reaching the fallback.
        switch (code.toLowerCase()) {
            case "mnde":
                return R.mipmap.big_minde_image;
            case "eart":
                return R.mipmap.big_eart_image;
            case "nept":
                return R.mipmap.big_nept_image;
            case "mars":
                return R.mipmap.big_mars_image;
            case "venu":
                return R.mipmap.big_venu_image;
            case "sun":
                return R.mipmap.big_sun_image;
            case "sono":
                return R.mipmap.big_sono_image;
            case "jupi":
                return R.mipmap.big_jupi_image;
            case "plut":
                return R.mipmap.big_plut_image;
            case "merc":
                return R.mipmap.big_merc_image;
            case "uran":
                return R.mipmap.big_uran_image;
            case "satu":
                return R.mipmap.big_satu_image;
            case "moon":
                return R.mipmap.big_moon_image;
        }
        // Reached only when no case returned. For example, "pluto" is not "plut" and so gets the
        // sun image.
        return R.mipmap.big_sun_image;
    }

    /**
     * Same codes and sun fallback as getIconRes, but it returns the larg_ resources.
     */
    public static int getLargeIconRes(String code) {
        switch (code.toLowerCase()) {
            case "mnde":
                return R.mipmap.larg_minde_icon;
            case "eart":
                return R.mipmap.larg_eart_icon;
            case "nept":
                return R.mipmap.larg_nept_icon;
            case "mars":
                return R.mipmap.larg_mars_icon;
            case "venu":
                return R.mipmap.larg_venu_icon;
            case "sun":
                return R.mipmap.larg_sun_icon;
            case "sono":
                return R.mipmap.larg_sono_icon;
            case "jupi":
                return R.mipmap.larg_jupi_icon;
            case "plut":
                return R.mipmap.larg_plut_icon;
            case "merc":
                return R.mipmap.larg_merc_icon;
            case "uran":
                return R.mipmap.larg_uran_icon;
            case "satu":
                return R.mipmap.larg_satu_icon;
            case "moon":
                return R.mipmap.larg_moon_icon;
        }
        return R.mipmap.larg_sun_icon;
    }

    /**
     * Same mapping for the small icons. When a code is added, update all three switches, or that
     * code resolves in one size and falls back to the sun in another.
     */
    public static int getSmallIconRes(String code) {
        switch (code.toLowerCase()) {
            case "mnde":
                return R.mipmap.small_minde_icon;
            case "eart":
                return R.mipmap.small_eart_icon;
            case "nept":
                return R.mipmap.small_nept_icon;
            case "mars":
                return R.mipmap.small_mars_icon;
            case "venu":
                return R.mipmap.small_venu_icon;
            case "sun":
                return R.mipmap.small_sun_icon;
            case "sono":
                return R.mipmap.small_sono_icon;
            case "jupi":
                return R.mipmap.small_jupi_icon;
            case "plut":
                return R.mipmap.small_plut_icon;
            case "merc":
                return R.mipmap.small_merc_icon;
            case "uran":
                return R.mipmap.small_uran_icon;
            case "satu":
                return R.mipmap.small_satu_icon;
            case "moon":
                return R.mipmap.small_moon_icon;
        }
        return R.mipmap.small_sun_icon;
    }
}
