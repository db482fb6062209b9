package com.dalvanix.slyuopinproject.component.event;

/**
 * 登录成功（BaseData 中的用户与用户信息已更新）。
 */
public class SwitchState {
}
