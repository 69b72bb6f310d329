/*
 * There are two slide directions, and PanelTest iterates over both in its slide-out check.
 */
package com.mivorio.dev316284.app300791;

/**
 * The direction in which a SlideInPanel slides out of its host.
 */
public enum SlideDirection {
    UP,
    DOWN
}
