/*
 * Read-only holder of an integer id, a title and a description; it has getters only, and nothing
 * here sets the fields.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLCodeLeadingInfo {

    private int id;
    private String title;
    private String description;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
