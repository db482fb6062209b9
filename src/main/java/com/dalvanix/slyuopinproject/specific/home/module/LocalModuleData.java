package com.dalvanix.slyuopinproject.specific.home.module;

/**
 * A category tile: built locally (name, typeId, drawableIcon) or sent by the server (typeName, smallTitle, pictureUrl ";"-separated, picture).
 */
public class LocalModuleData {
    private String name;
    private int typeId;
    /** A drawable resource id (local tiles only). */
    private int drawableIcon;
    private String typeName;
    private String smallTitle;
    private String pictureUrl;
    private String picture;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPicture() {
        return picture;
    }
}
