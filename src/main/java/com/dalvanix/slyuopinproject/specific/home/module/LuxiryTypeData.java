/*
 * Groups filter choices under one heading; unlike the reply wrappers both fields have setters, so
 * the app can build or rebuild a group itself.
 */
package com.dalvanix.slyuopinproject.specific.home.module;

import java.util.List;

/**
 * A filter group: a title and its choices.
 */
public class LuxiryTypeData {
    private String typeName;
    private List<LuxiryTypeDetail> list;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<LuxiryTypeDetail> getList() {
        return list;
    }

    public void setList(List<LuxiryTypeDetail> list) {
        this.list = list;
    }
}
