package com.mivorio.dev316284.app300791;

/**
 * The type of SlideInPanel's slideHost field, which nothing sets or reads.
 */
interface SlideContainer {
}
