/*
 * Holds two boolean switches, zoom animation and immersive mode, each readable through a getter
 * and changeable through a setter.
 */
package com.application.tamilstatusdp.ui.zoomy;

/**
 * Configuration element.
 */
public class ZoomyConfig {

    /**
     * Starts as true, as does the immersive flag, so a fresh config has both features on until a
     * setter turns them off.
     */
    private boolean zoomAnimationEnabled = true;
    private boolean immersiveModeEnabled = true;

    public boolean isImmersiveModeEnabled() {
        return immersiveModeEnabled;
    }

    public boolean isZoomAnimationEnabled() {
        return zoomAnimationEnabled;
    }

    public void setImmersiveModeEnabled(boolean immersiveModeEnabled) {
        this.immersiveModeEnabled = immersiveModeEnabled;
    }

    public void setZoomAnimationEnabled(boolean zoomAnimationEnabled) {
        this.zoomAnimationEnabled = zoomAnimationEnabled;
    }
}
