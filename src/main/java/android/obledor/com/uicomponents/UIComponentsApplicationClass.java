/*
 * Keeps the running Application in a static field set in onCreate, so static helpers can reach app
 * resources, and isRtl reads the current configuration's layout direction.
 */
package android.obledor.com.uicomponents;

import android.app.Application;
import android.view.View;

public class UIComponentsApplicationClass extends Application {

    private static UIComponentsApplicationClass uiComponentsApplicationClass;
    @Override
    public void onCreate() {
        super.onCreate();
        uiComponentsApplicationClass = this;
    }

    public static UIComponentsApplicationClass getInstance() {
        return uiComponentsApplicationClass;
    }

    public static boolean isRtl() {
        // Only View.LAYOUT_DIRECTION_RTL yields true; LTR or any other direction value returns
        // false.
        int layout = uiComponentsApplicationClass.getResources().getConfiguration().getLayoutDirection();
        return layout == View.LAYOUT_DIRECTION_RTL;
    }
}
