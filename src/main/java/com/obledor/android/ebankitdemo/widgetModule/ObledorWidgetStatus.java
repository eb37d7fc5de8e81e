/*
 * Tracks when one widget list was last loaded and whether it must be loaded again. needUpdate is
 * true while the force flag is set or once the full period has passed since the last load.
 * updateDone clears the flag and restarts the clock. The class is Serializable so the provider can
 * save it.
 */
package com.obledor.android.ebankitdemo.widgetModule;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;

import java.io.Serializable;

public class ObledorWidgetStatus implements Serializable {

    /**
     * A new status starts forced, so its first check asks for a load even though lastUpdateMillis
     * is set to now.
     */
    private boolean forceUpdate = true;
    private long lastUpdateMillis = System.currentTimeMillis();
    private final long updatePeriodTimeMillis;

    public ObledorWidgetStatus(){
        updatePeriodTimeMillis = MobileApplicationClass.getInstance().getContext().getResources().getInteger(R.integer.widgetUpdatePeriodMillis);
    }

    public ObledorWidgetStatus(long updatePeriodTimeMillis){
        this.updatePeriodTimeMillis = updatePeriodTimeMillis;
    }

    public void updateDone() {
        resetData();
    }

    public void forceUpdate() {
        forceUpdate = true;
    }

    public boolean needUpdate() {
        if(forceUpdate){
            return true;
        }
        // With a 60000 ms period and a last load at 1000, a reload becomes due at 61000, that
        // moment included.
        return this.lastUpdateMillis + updatePeriodTimeMillis <= System.currentTimeMillis();
    }

    public long getLastUpdateMillis() {
        return lastUpdateMillis;
    }

    private void resetData(){
        forceUpdate = false;
        lastUpdateMillis = System.currentTimeMillis();
    }
}
