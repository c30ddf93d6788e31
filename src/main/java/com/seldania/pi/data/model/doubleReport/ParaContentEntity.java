/*
 * A title with a list of paragraph strings. It is read-only, and para is null if never filled.
 */
package com.seldania.pi.data.model.doubleReport;

import java.util.List;

public class ParaContentEntity {

    private String title;
    private List<String> para;

    public String getTitle() {
        return title;
    }

    public List<String> getPara() {
        return para;
    }
}
