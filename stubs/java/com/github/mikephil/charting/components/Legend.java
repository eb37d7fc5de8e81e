// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart's legend, here only whether it is shown.
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
