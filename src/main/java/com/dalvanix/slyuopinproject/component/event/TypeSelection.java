/*
 * Mutable event object filled through setters. Until they are called, detail is null and both
 * positions are 0, so an unset position cannot be told apart from the first one.
 */
package com.dalvanix.slyuopinproject.component.event;

import com.dalvanix.slyuopinproject.specific.home.module.LuxiryTypeDetail;

/**
 * 筛选弹窗中点选的一项：selectedPosition 为分组位置，lastPosition 为组内位置。
 */
public class TypeSelection {
    private LuxiryTypeDetail detail;
    private int selectedPosition;
    private int lastPosition;

    public LuxiryTypeDetail getDetail() {
        return detail;
    }

    public void setDetail(LuxiryTypeDetail detail) {
        this.detail = detail;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }
}
