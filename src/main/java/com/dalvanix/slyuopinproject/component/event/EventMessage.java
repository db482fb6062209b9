package com.dalvanix.slyuopinproject.component.event;

/**
 * 订单已评价，订单列表据此刷新。
 */
public class EventMessage {
}
