package com.seldania.pi.data.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One option of a config list (gender, education, profession, relationship status): the id the
 * server stores and the name shown (also in the option pickers' wheels).
 */
public class ConfigJsonEntity implements IPickerViewData {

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

    @Override
    public String getPickerViewText() {
        return name;
    }
}
