/*
 * Static map from selected to unselected tab icon ids, kept in insertion order and filled once
 * when the class loads.
 */
package com.application.tamilstatusdp.mediapicker.utils;

import com.application.tamilstatusdp.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The picker's tab icons: each selected icon mapped to its unselected one, in tab order.
 */
public class ContractsUtil {
    /**
     * Public and mutable; iteration follows the order of the puts.
     */
    public static final Map<Integer, Integer> tabIcons = new LinkedHashMap<>();

    static {
        tabIcons.put(R.drawable.ic_tab_selected, R.drawable.ic_tab_unselected);
    }
}
