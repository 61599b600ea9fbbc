/*
 * Lets a child ask its host to show a page by position.
 */
package com.application.tamilstatusdp.utils;

/**
 * Implemented by a host that can switch to one of its pages by position.
 */
public interface FeatureCallback {
    void setFragment(int position);
}
