package com.seldania.pi.data.model;

/**
 * One option of a config list (gender, education, profession, relationship status): the id the
 * server stores and the name shown.
 */
public class ConfigJsonEntity {

    private int id;
    private String name;

    public ConfigJsonEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
