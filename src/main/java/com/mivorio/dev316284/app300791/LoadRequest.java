/*
 * A mutable holder: key and callback are set after construction, and the owning BitmapLoader is
 * fixed.
 */
package com.mivorio.dev316284.app300791;

/**
 * One pending load: the asset path and the callback to notify. The callback may be null.
 */
final class LoadRequest
{
    public String key;

    public ImageCallback callback;

    final BitmapLoader loader;

    LoadRequest(BitmapLoader loader)
    {
        this.loader = loader;
    }
}
