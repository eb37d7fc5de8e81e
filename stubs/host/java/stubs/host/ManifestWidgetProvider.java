package stubs.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.content.Intent;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part in the manifest's widget provider. A phone makes a new receiver of the manifest
 * for each broadcast that comes for it, after the application has started (the provider keeps the
 * widget ids that it first saw, and reads the app's settings when it is made). Robolectric makes
 * one at its start, before the application's onCreate, and hands it every broadcast: that one is
 * left unmade, and hands each broadcast to a new provider, as a phone would. Providers that the app
 * or the launcher make are made as written.
 */
@Implements(ObledorWidgetProvider.class)
public class ManifestWidgetProvider extends ShadowBroadcastReceiver {

    @RealObject
    private ObledorWidgetProvider provider;
    private boolean made;

    /**
     * Before this run's application starts, the real constructor is skipped.
     */
    @Implementation
    protected void __constructor__() {
        // the application of this run, once started (an earlier test's is still kept statically)
        if (MobileApplicationClass.getInstance() != null && MobileApplicationClass.getInstance() == RuntimeEnvironment.getApplication()) {
            made = true;
            Shadow.invokeConstructor(ObledorWidgetProvider.class, provider);
        }
    }

    @Implementation
    @Override
    public void onReceive(Context context, Intent intent) {
        if (made) {
            reflector(Provider.class, provider).onReceive(context, intent);
        } else {
            // An unmade receiver hands each broadcast to a fresh provider.
            new ObledorWidgetProvider().onReceive(context, intent);
        }
    }

    @ForType(ObledorWidgetProvider.class)
    interface Provider {
        @Direct
        void onReceive(Context context, Intent intent);
    }
}
