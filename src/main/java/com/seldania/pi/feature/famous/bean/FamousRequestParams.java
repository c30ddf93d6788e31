/*
 * Plain holder of public fields: index, page_size, category_tag, sort, celebrity_name and
 * master_code.
 */
package com.seldania.pi.feature.famous.bean;

public class FamousRequestParams {
    public int index;
    public int page_size;
    public int category_tag;
    public int sort;
    public String celebrity_name;
    public int master_code;
}
