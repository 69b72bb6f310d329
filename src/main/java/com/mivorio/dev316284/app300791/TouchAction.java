/*
 * Enum of five constants, with no fields or methods.
 */
package com.mivorio.dev316284.app300791;

public enum TouchAction {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
