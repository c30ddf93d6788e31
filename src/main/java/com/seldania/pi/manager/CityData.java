/*
 * Holds a fixed table of 25 UTC-offset entries and looks them up by code or by position. The codes
 * run as strings from "12" down to "-12", so index i holds code 12 minus i. Each lookup scans the
 * array in order and compares codes with String.equals. The lookups that miss fall back to fixed
 * positions, so the array order is part of the contract.
 */
package com.seldania.pi.manager;

import com.seldania.pi.data.model.CityJsonEntity;

import java.util.ArrayList;

public class CityData {


    /**
     * Order matters: getByIndex and indexOfCode return positions, and the fallbacks to index 4 and
     * index 0 assume this exact layout. Index 4 holds code "8", and index 12 holds code "0".
     */
    public static CityJsonEntity[] cities = new CityJsonEntity[]{
            new CityJsonEntity("12", "[东12]International Date Line"),
            new CityJsonEntity("11", "[东11]Kamchatskiv,E Russia"),
            new CityJsonEntity("10", "[东10]Eastern Russia,Sydney,Australia"),
            new CityJsonEntity("9", "[东9]Japan"),
            new CityJsonEntity("8", "[东8]中国大陆,香港,台湾"),
            new CityJsonEntity("7", "[东7]W Mongalia"),
            new CityJsonEntity("6", "[东6]Almaty (AIma ATA),Russia"),
            new CityJsonEntity("5", "[东5]Ural Mountains,Russia"),
            new CityJsonEntity("4", ""),
            new CityJsonEntity("3", "[东3]Moscow,Mid-East,E Africa"),
            new CityJsonEntity("2", "[东2]E Europe,E Central Africa"),
            new CityJsonEntity("1", "[东1]Mid Europe/Africa"),
            new CityJsonEntity("0", "[0]Greenwich,England"),
            new CityJsonEntity("-1", "[西1]SE Greenland"),
            new CityJsonEntity("-2", "[西2]Atlantic Ocean"),
            new CityJsonEntity("-3", "[西3]Greenland Time"),
            new CityJsonEntity("-4", "[西4]Atlantic Time"),
            new CityJsonEntity("-5", "[西5]Eastern Standard Time"),
            new CityJsonEntity("-6", "[西6]Central Standard Time"),
            new CityJsonEntity("-7", "[西7]Mountain Standard Time"),
            new CityJsonEntity("-8", "[西8]Pacific Standard Time"),
            new CityJsonEntity("-9", "[西9]Alaska Time"),
            new CityJsonEntity("-10", ""),
            new CityJsonEntity("-11", "[西11]Pacific Ocean"),
            new CityJsonEntity("-12", "[西12]International Date Line")
    };


    /**
     * Returns a new list on each call, so callers may reorder or trim it without touching the
     * array. The entity objects themselves are shared, not copied.
     */
    public static ArrayList<CityJsonEntity> listCities() {
        ArrayList<CityJsonEntity> list = new ArrayList<>();
        for (CityJsonEntity cityJsonEntity : cities) {
            list.add(cityJsonEntity);
        }
        return list;
    }

    /**
     * Matching is exact string equality, so "08" or "+8" finds nothing. On a miss it returns the
     * entry at index 4, code "8"; for example, findByCode("99") yields that entry.
     */
    public static CityJsonEntity findByCode(String code) {
        for (int i = 0; i < cities.length; i++) {
            if (cities[i].getCode().equals(code)) {
                return cities[i];
            }
        }
        return cities[4];
    }

    /**
     * Unlike findByCode, a code that matches no entry yields null here, so callers must handle the
     * missing case themselves.
     */
    public static String getNameByCode(String code) {
        for (int i = 0; i < cities.length; i++) {
            if (cities[i].getCode().equals(code)) {
                return cities[i].getName();
            }
        }
        return null;
    }

    /**
     * The loop is equivalent to a bounds-checked array access. Any index outside 0 to 24, for
     * example -1 or 25, returns the entry at index 0, code "12".
     */
    public static CityJsonEntity getByIndex(int index) {
        for (int i = 0; i < cities.length; i++) {
            if (i == index) {
                return cities[i];
            }
        }
        return cities[0];
    }

    /**
     * Returns 4 on a miss, the same entry findByCode falls back to. For example, indexOfCode("-3")
     * returns 15, while indexOfCode("x") returns 4.
     */
    public static int indexOfCode(String code) {
        for (int i = 0; i < cities.length; i++) {
            if (cities[i].getCode().equals(code)) {
                return i;
            }
        }
        return 4;
    }

}
