/*
 * Sets up the RoboSpice service that runs Spring RestTemplate requests. It builds an HTTP client
 * with long timeouts and extra message converters, and backs the cache with a
 * MemoryGsonObjectPersisterFactory built from the application. When ConfigData reports offline
 * mode, a network checker that always answers yes replaces the default one, so requests are not
 * refused for lack of connectivity. RoboSpice calls these overrides itself while the service
 * starts, so callers only bind to the service and submit requests.
 */
package com.obledor.android.ebankitdemo.tizenWatchModule.spiceModule;

import android.app.Application;
import android.content.Context;

import com.obledor.android.core.model.database.ConfigData;
import com.octo.android.robospice.SpringAndroidSpiceService;
import com.octo.android.robospice.networkstate.NetworkStateChecker;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;

import java.util.List;

import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.ByteArrayHttpMessageConverter;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class CacheableSpringAndroidSpiceService extends SpringAndroidSpiceService {

    @Override
    public RestTemplate createRestTemplate() {
        RestTemplate restTemplate = new RestTemplate();
        ((SimpleClientHttpRequestFactory) restTemplate.getRequestFactory()).setReadTimeout(200000);
        ((SimpleClientHttpRequestFactory) restTemplate.getRequestFactory()).setConnectTimeout(200000);

        FormHttpMessageConverter formHttpMessageConverter = new FormHttpMessageConverter();
        StringHttpMessageConverter stringHttpMessageConverter = new StringHttpMessageConverter();
        ByteArrayHttpMessageConverter byteArrayHttpMessageConverter = new ByteArrayHttpMessageConverter();

        // The three converters are appended after the template's defaults, and Spring tries
        // converters in list order, so a default converter that accepts a type still wins over
        // these.
        List<HttpMessageConverter<?>> listHttpMessageConverters = restTemplate.getMessageConverters();
        listHttpMessageConverters.add(formHttpMessageConverter);
        listHttpMessageConverters.add(stringHttpMessageConverter);
        listHttpMessageConverters.add(byteArrayHttpMessageConverter);
        restTemplate.setMessageConverters(listHttpMessageConverters);

        return restTemplate;
    }

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException {
        CacheManager cacheManager = new CacheManager();
        MemoryGsonObjectPersisterFactory memoryGsonObjectPersisterFactory = new MemoryGsonObjectPersisterFactory(application);
        cacheManager.addPersister(memoryGsonObjectPersisterFactory);
        return cacheManager;
    }

    @Override
    protected NetworkStateChecker getNetworkStateChecker() {
        // The offline checker checks no permissions and always reports the network as available,
        // so RoboSpice never fails a request before it runs.
        if (ConfigData.getOfflineMode()) {
            return new NetworkStateChecker() {
                @Override
                public void checkPermissions(Context context) {
                }

                @Override
                public boolean isNetworkAvailable(Context context) {
                    return true;
                }
            };
        }
        return super.getNetworkStateChecker();
    }

    @Override
    public int getThreadCount() {
        // Up to eight requests run at the same time on the service's worker threads.
        return 8;
    }
}
