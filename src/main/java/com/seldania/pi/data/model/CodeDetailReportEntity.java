/*
 * String fields start as empty strings, not null, except font_color; image_resource_id starts at
 * 0.
 */
package com.seldania.pi.data.model;

public class CodeDetailReportEntity {

    public String title = "";
    public String main_code_title = "";
    public String label = "";
    public String content = "";
    public int image_resource_id;
    public String font_color;
}
