/*
 * Maps a rank string to a mipmap icon resource id.
 */
package com.seldania.pi.image;

import com.seldania.pi.R;

public class RankIconMapper {

    /**
     * The bare digit and the digit followed by 号人 pick the same icon, so "2" and "2号人" both give
     * ic_rank_second; anything else, such as "9" or "", falls to ic_rank_mul. A null rank throws
     * NullPointerException from the string switch.
     */
    public static int getIconRes(String rank) {
        switch (rank) {
            case "1":
            case "1号人":
                return R.mipmap.ic_rank_first;
            case "2":
            case "2号人":
                return R.mipmap.ic_rank_second;
            case "3":
            case "3号人":
                return R.mipmap.ic_rank_third;
            case "4":
            case "4号人":
                return R.mipmap.ic_rank_fourth;
            case "5":
            case "5号人":
                return R.mipmap.ic_rank_fifth;
            case "6":
            case "6号人":
                return R.mipmap.ic_rank_6;
            case "7":
            case "7号人":
                return R.mipmap.ic_rank_7;
            case "8":
            case "8号人":
                return R.mipmap.ic_rank_8;
            default:
                return R.mipmap.ic_rank_mul;
        }
    }
}
