/*
 * A tag with a name, a type code and a selection flag, all set together by the only constructor
 * and left public.
 */
package com.seldania.pi.data.model;

public class FamousTag {

    public String name;
    /**
     * 0:emotion(情感公众), 1: character(性格公众)
     */
    public int tagType;
    public boolean selected;

    public FamousTag(int tagType, String name, boolean selected) {
        this.tagType = tagType;
        this.name = name;
        this.selected = selected;
    }

}
