// Stand-in for RoboSpice's Spring for Android module (robospice-spring-android, needs the Spring for Android REST client, not served): a SpiceService that makes its RestTemplate when created.
package com.octo.android.robospice;

import org.springframework.web.client.RestTemplate;

public abstract class SpringAndroidSpiceService extends SpiceService {

    private RestTemplate restTemplate;

    @Override
    public void onCreate() {
        super.onCreate();
        restTemplate = createRestTemplate();
    }

    public abstract RestTemplate createRestTemplate();
}
