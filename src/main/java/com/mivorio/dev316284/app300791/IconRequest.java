/*
 * A mutable holder: position and callback are set after construction, and the owning loader is
 * fixed.
 */
package com.mivorio.dev316284.app300791;

/**
 * One pending icon: the row position and the row's target.
 */
final class IconRequest {
    int position;

    ViewDrawableTarget callback;

    final IconLoader loader;

    IconRequest(IconLoader loader) {
        this.loader = loader;
    }
}
