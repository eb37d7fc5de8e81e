package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.obledor.android.ebankitdemo.tizenWatchModule.spiceModule.CacheableSpringAndroidSpiceService;

import com.samsung.android.sdk.accessory.SAAgent;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Samsung (Tizen) watch paired with the phone (a device): it connects to the app's accessory
 * agent of the manifest, sends its requests on the agent's channel, and keeps the answers that the
 * app sends back to it.
 */
public class TizenWatch extends SAPeerAgent {

    /** The channel that the app's agent uses. */
    static final int CHANNEL = 199;
    private final List<String> answers = Collections.synchronizedList(new ArrayList<>());

    /** The watch connects to the app's agent, which the accessory framework starts. */
    public static TizenWatch connect() {
        TizenWatch watch = new TizenWatch();
        watch.requestServiceConnection(agent());
        return watch;
    }

    private static SAAgent agent() {
        serveSpiceService();
        try {
            ServiceInfo[] services = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo service : services) {
                Class<?> type = Class.forName(service.name);
                if (SAAgent.class.isAssignableFrom(type)) {
                    // Built here rather than started by the accessory framework.
                    return Robolectric.buildService(type.asSubclass(SAAgent.class)).create().get();
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("The app declares no accessory agent for the watch");
    }

    /**
     * The phone's part when the agent binds to the app's request service (robospice's, which it
     * starts when it is made): the service is made and its binder handed to the agent.
     */
    private static void serveSpiceService() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CacheableSpringAndroidSpiceService.class);
        // The spice service is bound directly, not through the system.
        IBinder binder = Robolectric.buildService(CacheableSpringAndroidSpiceService.class, intent).create().get().onBind(intent);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The watch sends a request to the app. */
    public void send(String request) {
        send(CHANNEL, request.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void onReceive(int channelId, byte[] data) {
        answers.add(new String(data, StandardCharsets.UTF_8));
    }

    /** The answers that the watch has received, oldest first. */
    public List<String> answers() {
        synchronized (answers) {
            return new ArrayList<>(answers);
        }
    }
}
