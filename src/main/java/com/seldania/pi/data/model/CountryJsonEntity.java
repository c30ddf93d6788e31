/*
 * Pairs a country name with its list of CityJsonEntity entries, behind plain getters and setters.
 */
package com.seldania.pi.data.model;

import java.util.ArrayList;

public class CountryJsonEntity {
    private String country;//country name
    private ArrayList<CityJsonEntity> provence;//all sons

    public String getCountry() {
        return country;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up here; null until set.
     */
    public ArrayList<CityJsonEntity> getProvence() {
        return provence;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvence(ArrayList<CityJsonEntity> provence) {
        this.provence = provence;
    }
}
