/*
 * Read-only pair of an id and a name with no setters; both start as null.
 */
package com.seldania.pi.data.model;

public class BornInfoEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
