package com.dalvanix.slyuopinproject.component.event;

/**
 * 订单已支付，订单和卡券列表据此刷新。
 */
public class PaySuccessEvent {
}
