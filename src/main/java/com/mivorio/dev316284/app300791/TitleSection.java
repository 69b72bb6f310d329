/*
 * Section type with no members beyond ContentSection.
 */
package com.mivorio.dev316284.app300791;

public final class TitleSection extends ContentSection {
}
