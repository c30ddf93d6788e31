/*
 * Holds one coupon row of a package: its name, coupon count and validity days.
 */
package com.seldania.pi.feature.jifen.ui.model;

public class GroupChildItem {
   public String title;
   public int number;
   public int time_limit;

   public GroupChildItem(String title, int number, int time_limit) {
      this.title = title;
      this.number = number;
      this.time_limit = time_limit;
   }

}
