/*
 * Holds a section title's text and the background resource shown behind it.
 */
package com.seldania.pi.feature.jifen.ui.model;

/*
 * 标题数据
 */
public class GCTitleItem {
   public String title;
   public int bgRes;

   public GCTitleItem(String title, int bgRes) {
      this.title = title;
      this.bgRes = bgRes;
   }
}
