/*
 * Abstract base for section types; it declares no members.
 */
package com.mivorio.dev316284.app300791;

public abstract class ContentSection {
}
