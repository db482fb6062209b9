/*
 * Immutable event that holds one flag, fixed at construction.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 签到状态：sign 为 true 表示今天已签到。
 */
public class SignState {
    private boolean sign;

    public SignState(boolean sign) {
        this.sign = sign;
    }

    public boolean isSign() {
        return sign;
    }
}
