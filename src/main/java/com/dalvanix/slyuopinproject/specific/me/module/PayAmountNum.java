package com.dalvanix.slyuopinproject.specific.me.module;

/**
 * A recharge tile: pay storedValueRule, get availableVal; select is set by the app.
 */
public class PayAmountNum {
    private double storedValueRule;
    private double availableVal;
    private boolean select;

    public double getStoredValueRule() {
        return storedValueRule;
    }

    public double getAvailableVal() {
        return availableVal;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
