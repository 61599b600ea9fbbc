/*
 * Callback that hands an implementer a category's id, name and image string.
 */
package com.application.tamilstatusdp.utils;

public interface CategoryCallback {
    void getCategory(int id, String catname, String image);
}
