/*
 * Empty interface that declares no methods.
 */
package com.mivorio.dev316284.app300791;

public interface ImageMarker {
}
