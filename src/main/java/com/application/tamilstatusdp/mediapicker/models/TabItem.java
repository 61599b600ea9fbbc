/*
 * Fixed tab description handed to the tab library through CustomTabEntity. The icon values are
 * stored and returned unchanged.
 */
package com.application.tamilstatusdp.mediapicker.models;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the picker: its title and its selected and unselected icons.
 */
public class TabItem implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    /**
     * All three values are set here and never change; the getters only return them.
     */
    public TabItem(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
