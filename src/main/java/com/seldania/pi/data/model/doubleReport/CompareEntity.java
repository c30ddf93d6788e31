/*
 * Holds a titled pairing of two LifeNumberEntity values, one per person, with plain getters and
 * setters and no logic; DefinitionEntity keeps one of these as its compare field.
 */
package com.seldania.pi.data.model.doubleReport;

import com.seldania.pi.data.model.LifeNumberEntity;

public class CompareEntity {

    /**
     * Neither value is checked for null; a getter returns whatever was last set, or null if
     * nothing was set.
     */
    private LifeNumberEntity one_life_number;
    private LifeNumberEntity another_life_number;
    private String title;

    public LifeNumberEntity getAnother_life_number() {
        return another_life_number;
    }

    public LifeNumberEntity getOne_life_number() {
        return one_life_number;
    }

    public String getTitle() {
        return title;
    }

    public void setAnother_life_number(LifeNumberEntity another_life_number) {
        this.another_life_number = another_life_number;
    }

    public void setOne_life_number(LifeNumberEntity one_life_number) {
        this.one_life_number = one_life_number;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
