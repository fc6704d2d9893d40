/*
 * Plain mutable holder. level1Code and type match the two arguments that getLevelTwo and
 * getLevelTwoList take to find this category's tags.
 */
package com.tuya.smart.activator.guide.api.bean;

/** A top-level category of the add-device list (its code, name and kind). */
public class CategoryLevelOneBean {
    private String level1Code;
    private String name;
    private int type;

    public String getLevel1Code() { return level1Code; }
    public void setLevel1Code(String level1Code) { this.level1Code = level1Code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
