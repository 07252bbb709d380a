/*
 * Callback contract for receiving a minimum height in pixels.
 */
package com.velrinex.main.util;

public interface HomepageFragmentMinHeightSetter {
    void setMinHeight(int heightPixels);
}
