/*
 * Shared static array of ten colour strings, valid at indexes 0 through 9.
 */
package com.application.tamilstatusdp.utils;

public class ColorUtils {

    public static String[] colors = {"#0097A7", "#F44336", "#009688", "#FF9800", "#3F51B5", "#607D8B", "#795548", "#673AB7", "#E91E63", "#ff3b5998"};
}
