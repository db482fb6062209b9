/*
 * Event object that exposes the ok flag passed to its constructor through isOk.
 */
package com.dalvanix.slyuopinproject.component.event;

/**
 * 门票订单的操作结果：ok 为成功，refund 为 true 表示申请了退款（否则为删除）。
 */
public class StatusPair {
    private boolean ok;

    public StatusPair(boolean ok, boolean refund) {
        this.ok = ok;
    }

    public boolean isOk() {
        return ok;
    }
}
