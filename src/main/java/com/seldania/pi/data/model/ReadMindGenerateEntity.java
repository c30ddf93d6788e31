/*
 * Groups a name, a life number, a master code id and entity, inner and external codes, a union
 * code list and a keyword for one generated reading.
 */
package com.seldania.pi.data.model;

import java.util.ArrayList;

public class ReadMindGenerateEntity {
    public String name;
    public LifeNumberEntity lifeNumber;
    public int masterCodeId;

    public MasterCodeEntity masterCode;
    public MasterCodeEntity innerCode;
    public MasterCodeEntity externalCode;

    public ArrayList<MasterCodeEntity> unionCodeList;

    public String keyWord;
}
