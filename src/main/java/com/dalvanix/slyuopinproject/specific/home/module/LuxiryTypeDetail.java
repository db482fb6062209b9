/*
 * One selectable filter option: typeId and typeName identify it, while two boolean flags with
 * setters hold client state next to the server data.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * One filter choice; luxiry (a brand choice) and select are set by the app.
 */
public class LuxiryTypeDetail {
    private int typeId;
    private String typeName;
    private boolean luxiry;
    /**
     * A primitive, so it reads false unless parsing or setSelect(true) changes it; nothing here
     * clears other options when one is selected.
     */
    private boolean select;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isLuxiry() {
        return luxiry;
    }

    public void setLuxiry(boolean luxiry) {
        this.luxiry = luxiry;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
