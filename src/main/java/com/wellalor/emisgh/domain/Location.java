/*
 * Holds a place record with a name, a type code, a rank, a code, a gis text and four parent-id
 * slots, and is stored through DBDataObject and Java serialization. The getters for the parent ids
 * turn null into an empty string. Some setters drop null and others store it. Instances sort by
 * name.
 */
package com.wellalor.emisgh.domain;

import com.wellalor.emisgh.db.DBDataObject;

import java.io.Serializable;

public class Location extends DBDataObject implements Serializable, Comparable<Location> {

    private static final long serialVersionUID = -2747178192190223203L;
    private String name = "";
    private String type = "";
    private String rank = "";
    private String parentId1 = "";
    private String parentId2 = "";
    private String parentId3 = "";
    private String parentId4 = "";
    private String code = "";
    private String gis = "";

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        // Null is ignored, so the field keeps its "" default or its previous value; setType and
        // setGis behave the same way.
        if (rank != null) {
            this.rank = rank;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        if (type != null) {
            this.type = type;
        }
    }

    public String getParentId1() {
        // A null field is replaced with "" on first read and kept, so later reads and toString
        // also show "".
        if (parentId1 == null) {
            parentId1 = "";
        }
        return parentId1;
    }

    public void setParentId1(String parentId1) {
        // Only setParentId1 drops null; setParentId2 to setParentId4 store null, and their getters
        // turn it back into "" when read.
        if (parentId1 != null) {
            this.parentId1 = parentId1;
        }
    }

    public String getParentId2() {
        if (parentId2 == null) {
            parentId2 = "";
        }
        return parentId2;
    }

    public void setParentId2(String parentId2) {
        this.parentId2 = parentId2;
    }

    public String getParentId3() {
        if (parentId3 == null) {
            parentId3 = "";
        }
        return parentId3;
    }

    public void setParentId3(String parentId3) {
        this.parentId3 = parentId3;
    }

    public String getParentId4() {
        if (parentId4 == null) {
            parentId4 = "";
        }
        return parentId4;
    }

    public void setParentId4(String parentId4) {
        this.parentId4 = parentId4;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        // setCode and setName store null as given, unlike setRank, setType and setGis.
        this.code = code;
    }

    public String getGis() {
        return gis;
    }

    public void setGis(String gis) {
        if (gis != null) {
            this.gis = gis;
        }
    }

    public boolean isRegion() {
        // Trims and ignores case, so " r " counts as a region but "Region" does not; isDistrict
        // applies the same test to "D".
        return getType().trim().equalsIgnoreCase("R");
    }

    public boolean isDistrict() {
        return getType().trim().equalsIgnoreCase("D");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(Location o) {
        // Uses String.compareTo, so ordering is case-sensitive by UTF-16 code unit; "Zebra" sorts
        // before "accra" because 'Z' is 90 and 'a' is 97.
        return this.getName().compareTo(o.getName());
    }

    @Override
    public String toString() {
        return "Location{" +
                "id='" + id + "'" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", rank='" + rank + '\'' +
                ", parentId1='" + parentId1 + '\'' +
                ", parentId2='" + parentId2 + '\'' +
                ", parentId3='" + parentId3 + '\'' +
                ", parentId4='" + parentId4 + '\'' +
                ", code='" + code + '\'' +
                ", gis='" + gis + '\'' +
                '}';
    }
}
