/*
 * Maps small integer keys to Android resource ids: a rank position picks a mipmap badge and a type
 * picks a header drawable. Both methods are static lookups with a catch-all default, so any input
 * yields a valid resource id.
 */
package com.seldania.pi.famous;

import com.seldania.pi.R;

public class FamousIconIds {

    /**
     * Positions 1 through 11 each get their own badge. Every other value, including 0, negatives
     * and anything above 11, falls to the twelfth badge. For example, position 15 returns
     * famous_rank_12, the same as position 12.
     */
    public static int getRankIconRes(int position) {
        switch (position) {
            case 1:
                return R.mipmap.famous_rank_1;
            case 2:
                return R.mipmap.famous_rank_2;
            case 3:
                return R.mipmap.famous_rank_3;
            case 4:
                return R.mipmap.famous_rank_4;
            case 5:
                return R.mipmap.famous_rank_5;
            case 6:
                return R.mipmap.famous_rank_6;
            case 7:
                return R.mipmap.famous_rank_7;
            case 8:
                return R.mipmap.famous_rank_8;
            case 9:
                return R.mipmap.famous_rank_9;
            case 10:
                return R.mipmap.famous_rank_10;
            case 11:
                return R.mipmap.famous_rank_11;
            default:
                return R.mipmap.famous_rank_12;
        }
    }

    /**
     * Types 1 through 11 map one-to-one to numbered header drawables. Any other type, such as 0 or
     * 12, gets the default drawable, so callers never receive an unset id.
     */
    public static int getHeaderIconRes(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_famous_icon_ids_header_icon_res_1;

            case 2:
                return R.drawable.ic_famous_icon_ids_header_icon_res_2;

            case 3:
                return R.drawable.ic_famous_icon_ids_header_icon_res_3;

            case 4:
                return R.drawable.ic_famous_icon_ids_header_icon_res_4;

            case 5:
                return R.drawable.ic_famous_icon_ids_header_icon_res_5;

            case 6:
                return R.drawable.ic_famous_icon_ids_header_icon_res_6;

            case 7:
                return R.drawable.ic_famous_icon_ids_header_icon_res_7;

            case 8:
                return R.drawable.ic_famous_icon_ids_header_icon_res_8;

            case 9:
                return R.drawable.ic_famous_icon_ids_header_icon_res_9;

            case 10:
                return R.drawable.ic_famous_icon_ids_header_icon_res_10;

            case 11:
                return R.drawable.ic_famous_icon_ids_header_icon_res_11;

            default:
                return R.drawable.ic_famous_icon_ids_header_icon_res_default;
        }
    }
}
