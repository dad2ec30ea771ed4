package com.calledex.agency.common.dialog.base;

/**
 * Colour scheme of a hint dialog.
 */
public enum DialogStyle {
    BLUE, RED
}
