/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.dalvanix.slyuopinproject.component.view;

public class CancelOrderDialog {}
