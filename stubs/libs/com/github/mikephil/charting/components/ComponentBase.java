package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (not served): the on/off switch shared by the chart's parts. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
