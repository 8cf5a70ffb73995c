/*
 * Declares a marker annotation type NonNull that has no elements.
 */
package com.norvania.careenzo;

public @interface NonNull {
}
