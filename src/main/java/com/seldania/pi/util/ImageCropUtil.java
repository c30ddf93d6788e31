/*
 * Builds image URLs by appending an imageView2 crop query (mode 1, width w, height h) to a given
 * URL. The fixed-size square helpers append it only when the URL contains the substring they
 * check, and otherwise return the URL unchanged. cropCustom appends it unconditionally.
 */
package com.seldania.pi.util;

public class ImageCropUtil {

    public static final class Qiniu {

        /**
         * 裁剪图片服务，将图片从中间裁剪成指定的宽、高
         */
        public static String cropCustom(String url, int width, int height) {
            StringBuffer sb = new StringBuffer();
            // Example: url "a.jpg", width 80, height 60 gives "a.jpg?imageView2/1/w/80/h/60"; a
            // null url is appended as the text "null".
            sb.append(url).append("?imageView2/1/w/").append(width).append("/h/").append(height);
            return sb.toString();
        }

        /**
         * 裁剪图片服务，将图片从中间裁剪成50 * 50 的正方形，用于小头像
         */
        public static String cropAvatarSquare(String url) {
            // A null url throws here; only URLs containing this substring get the 50 by 50 query,
            // and the three larger helpers follow the same rule.
            if (url.indexOf("seldania") != -1) {
                return url + "?imageView2/1/w/50/h/50";
            }
            return url;
        }

        /**
         * 裁剪图片服务，将图片从中间裁剪成100 * 100 的正方形
         */
        public static String cropSmallSquare(String url) {
            if (url.indexOf("seldania") != -1) {
                return url + "?imageView2/1/w/100/h/100";
            }
            return url;
        }

        /**
         * 裁剪图片服务，将图片从中间裁剪成200 * 200 的正方形
         */
        public static String cropMediumSquare(String url) {
            if (url.indexOf("seldania") != -1) {
                return url + "?imageView2/1/w/200/h/200";
            }
            return url;
        }

        /**
         * 裁剪图片服务，将图片从中间裁剪成500 * 500 的正方形
         */
        public static String cropLargeSquare(String url) {
            if (url.indexOf("seldania") != -1) {
                return url + "?imageView2/1/w/500/h/500";
            }
            return url;
        }
    }
}
