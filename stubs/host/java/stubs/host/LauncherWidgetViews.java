package stubs.host;

import android.appwidget.AppWidgetManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's part in a widget's update (a Robolectric shadow): a phone hands the launcher a
 * copy of the widget's views, which the launcher applies on its own main thread. Robolectric
 * applies them at once on the thread that calls, where an app's background thread would touch the
 * home screen's views while the main thread lays them out.
 */
@Implements(AppWidgetManager.class)
public class LauncherWidgetViews extends ShadowAppWidgetManager {

    @Implementation
    @Override
    protected void updateAppWidget(int appWidgetId, RemoteViews views) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.updateAppWidget(appWidgetId, views);
        } else {
            // Copied, as the real manager parcels it.
            RemoteViews sent = new RemoteViews(views);
            new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(appWidgetId, sent));
        }
    }
}
