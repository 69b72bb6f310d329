/*
 * Three scroll states: none, left and right.
 */
package com.mivorio.dev316284.app300791;

enum ScrollDirection {
    NONE,
    LEFT,
    RIGHT
}
