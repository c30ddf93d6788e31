/*
 * Header data for one friend section: a type name, a type id and a selection flag, all set through
 * the constructor.
 */
package com.seldania.pi.data.model;

/**
 * Model:标记好友区块的header
 */
public class RelationSectionEntity {
    public String name;                 //类型的名称
    public int relationshipType;        //类型的ID
    public boolean isSelected;          //是否选中

    /**
     * The argument order differs from the field order: the type id comes first and the name
     * second.
     */
    public RelationSectionEntity(int relationshipType, String name, boolean isSelected) {
        this.name = name;
        this.relationshipType = relationshipType;
        this.isSelected = isSelected;
    }
}
