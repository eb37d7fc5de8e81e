/*
 * Builds Retrofit services on OkHttp clients configured from session and config data. Each
 * instance fills two header maps before a client is built, and a network interceptor copies them
 * onto every request sent through that client. Request and response interceptors encrypt outgoing
 * bodies and decrypt incoming ones, except for routes the session lists as exempt. Cookies are
 * kept as one JSON list in ConfigData through a shared static cookie jar, and responses can go to
 * one shared disk cache that the first client build creates. The create methods always call
 * applyHeaders, then applyExtraHeaders, then buildHttpClient and buildRetrofit, in that order.
 */
package com.obledor.android.core.model.network;

import android.os.Build;
import android.text.TextUtils;

import api.ApiService;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.request.generic.RequestEncrypted;
import com.obledor.android.core.model.network.response.generic.ResponseEncrypted;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.JSONUtils;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.SSLSocketUtils;
import com.obledor.android.core.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService {

    static {
        new HashMap<>();
    }

    public static final String logTag = "NetworkService";

    /**
     * One-shot flag shared by all instances: the next buildHttpClient attaches the cache even when
     * checkCache is false, then clears the flag, so only one client gets the forced cache.
     */
    public static boolean forceCache = false;

    /**
     * Shared by every client built with checkCookies; it keeps no state in memory, so each load or
     * save re-reads the whole stored JSON list and rewrites it.
     */
    public static CookieJar cookieJar = new CookieJar() {
        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> previousCookies = getStoredCookies();

            Gson gson = new Gson();
            // getStoredCookies can return null when nothing is stored, so both callbacks check for
            // null before using the list.
            if (previousCookies != null) {
                boolean hasCookieRemoved = false;
                //Create a copy of the list so we can iterate through and make modifications on it
                List<Cookie> copyList = new ArrayList<>(previousCookies);
                for (Cookie previousCookie : copyList) {
                    // expiresAt is in epoch milliseconds; a cookie expiring at 1000 when the clock
                    // reads 2000 is dropped from the stored list as well as from this request.
                    if (previousCookie.expiresAt() < System.currentTimeMillis()) {
                        previousCookies.remove(previousCookie);
                        hasCookieRemoved = true;
                    }
                }

                // Storage is rewritten only when something expired, so requests with no expired
                // cookies cause no write.
                if (hasCookieRemoved) {
                    String cookiesListJson = gson.toJson(previousCookies);
                    ConfigData.setCookiesList(cookiesListJson);//Update cookies data file
                }
            } else {
                previousCookies = new ArrayList<>();
            }
            List<Cookie> matchingCookies = new ArrayList<>();
            for (Cookie previousCookie : previousCookies) {
                // Cookie.matches checks the cookie's domain, path and secure flag against the
                // request URL.
                if (previousCookie.matches(url)) {
                    matchingCookies.add(previousCookie);
                }
            }
            return matchingCookies;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            String cookiesListJson;

            List<Cookie> previousCookies = getStoredCookies();

            Gson gson = new Gson();

            // Replacement goes by name alone, ignoring domain and path: stored [a=1, b=2] with
            // response [b=3] becomes [a=1, b=3], and a new "b" for one host also drops a stored
            // "b" from another.
            if (previousCookies != null && previousCookies.size() > 0) {
                List<Cookie> copyList = new ArrayList<>(previousCookies);

                for (Cookie previousCookie : copyList) {
                    for (Cookie cookie1 : cookies) {
                        if (previousCookie.name().equals(cookie1.name())) {
                            previousCookies.remove(previousCookie);
                        }
                    }
                }

                previousCookies.addAll(cookies);

                cookiesListJson = gson.toJson(previousCookies);
            } else {
                // With nothing stored, the response cookies are written as they are, so an empty
                // response list stores an empty JSON array.
                cookiesListJson = gson.toJson(cookies);
            }
            ConfigData.setCookiesList(cookiesListJson);
        }
    };

    /**
     * Base headers filled by applyHeaders; extraHeaders holds the merged custom and per-call
     * headers. networkInterceptor reads both fields on each request, so later changes to this
     * instance reach clients it already built.
     */
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> extraHeaders = new HashMap<>();

    public static Cache httpCache;

    /**
     * Each call gives a new instance with its own header maps; only the static cookie jar, cache
     * and forceCache flag are shared.
     */
    public static NetworkService getInstance() {
        return new NetworkService();
    }

    /**
     * A stored value that fails to parse is logged and an empty list is returned, so a bad cookie
     * string acts like no cookies.
     */
    public static List<Cookie> getStoredCookies() {
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<Cookie>>() {
        }.getType();

        List<Cookie> previousCookies = new ArrayList<>();
        try {
            previousCookies = gson.fromJson(ConfigData.getCookiesList(), listType);
        } catch (Exception e) {
            LogUtils.e(logTag, "Error parse cookie from ConfigData", e);
        }
        return previousCookies;
    }

    /**
     * Headers with empty or null values are skipped by addHeader, so an earlier value under that
     * key stays. The tenant header is added only when ConfigData has one.
     */
    public final void applyHeaders(HashMap<String, String> dynamicHeaders) {
        addHeader("ITSAPP-DEVICE", DeviceIdentificationUtils.getDeviceType());
        addHeader("ITSAPP-DEVICEID", ConfigData.getDeviceId());
        addHeader("ITSAPP-SO", String.valueOf(Build.VERSION.SDK_INT));
        addHeader("ITSAPP-VER", StringUtils.getAppVersion());

        addHeader("ITSAPP-LANG", getHeaderLanguage());

        addHeader("User-Agent", getNewUserAgent());

        String tenantHeaderValue = ConfigData.getTenantHeaderValue();
        if (tenantHeaderValue != null) addHeader("X-OBLEDOR_TENANT", tenantHeaderValue);

        // inject common predefined headers if don't have dynamic headers
        // or merge common predefined headers with dynamic headers
        HashMap<String, String> customHeaders = SessionInformation.getSingleton().getCustomExtraHeaders();
        HashMap<String, String> headers = null;
        // Merge rules: only custom gives custom, only dynamic gives dynamic, and both give a copy
        // of custom overwritten by dynamic, e.g. custom {A:1, B:2} and dynamic {B:3} give {A:1,
        // B:3}; the copy leaves the session's map unchanged.
        if (dynamicHeaders == null && customHeaders != null) {
            headers = customHeaders;
        } else if (dynamicHeaders != null && customHeaders == null) {
            headers = dynamicHeaders;
        } else if (dynamicHeaders != null) {
            headers = new HashMap<>(customHeaders);
            headers.putAll(dynamicHeaders);
        }

        // When both maps are null, extraHeaders is reset to empty; when the merge result exists
        // but is empty, the previous extraHeaders is kept as it was.
        if (headers == null) {
            extraHeaders = new HashMap<>();
        } else if (!headers.isEmpty()) {
            extraHeaders = new HashMap<>();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                addExtraHeader(entry.getKey(), entry.getValue());
            }
        }

    }

    /**
     * Adds the per-call headers on top of extraHeaders without clearing it; after applyHeaders
     * with the same map this rewrites the same keys with the same values.
     */
    public final void applyExtraHeaders(HashMap<String, String> dynamicHeaders) {
        if (dynamicHeaders != null && !dynamicHeaders.isEmpty()) {
            for (Map.Entry<String, String> entry : dynamicHeaders.entrySet()) {
                addExtraHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * A null list reads back as no cookies in both cookie jar callbacks.
     */
    public static void cleanCookies() {
        ConfigData.setCookiesList(null);
    }

    public static void cleanCache() {
        Cache cache = httpCache;
        if (cache != null) {
            try {
                cache.evictAll();
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
        }
    }

    /**
     * The argument is a route fragment, not a whole URL: every cached response whose URL contains
     * it is evicted.
     */
    public static void cleanResponseFromCache(String cache) {
        Cache currentCache = httpCache;
        if (currentCache != null) {
            try {
                removeFromUrl(currentCache, cache);
            } catch (IOException e) {
                LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
            }
        }
    }

    /* removes from the cache every stored response whose URL contains the given route */
    private static void removeFromUrl(Cache cache, String route) throws IOException {
        // Removing through the iterator from Cache.urls() evicts that entry from the disk cache.
        java.util.Iterator<String> urls = cache.urls();
        while (urls.hasNext()) {
            if (urls.next().contains(route)) {
                urls.remove();
            }
        }
    }

    /* reads a request body as UTF-8 text */
    private static String requestBodyContent(RequestBody body) throws IOException {
        // Copies the body into an in-memory buffer so the text can be read while the request keeps
        // its own body.
        okio.Buffer buffer = new okio.Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    public static String getHeaderLanguage() {
        // Joins language and country with a dash, e.g. language "es" and country "ES" give
        // "es-ES".
        return SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage() + "-" + SessionInformation.getSingleton().getLanguageRegionDefinition().getCountry();
    }

    public static String getHeadersChanged() {
        return "getHeadersChanged";
    }

    public static String getHeadersInterface() {
        return "headersInterface";
    }

    public static String getHeadersObject() {
        return "headersObject";
    }

    public static String getNewUserAgent() {
        // Gives, for example, "name /version (deviceType; ANDROID 33)" on SDK level 33.
        return String.format(
                "%s /%s (%s; %s %s)",
                CoreApplicationClass.getInstance().getAppName(),
                StringUtils.getAppVersion(),
                DeviceIdentificationUtils.getDeviceType(),
                "ANDROID",
                Build.VERSION.SDK_INT);
    }

    // region interceptors

    /* creates an interceptor that encrypts the body of every request that requires it */
    public final Interceptor requestEncryptInterceptor() {
        return chain -> {
            Request newRequest = chain.request()
                    .newBuilder()
                    .build();

            RequestBody existingRequestBody = newRequest.body();

            String body = "";

            if (existingRequestBody != null) {
                // The body is read as a copy, so a request that needs no encryption is sent with
                // its original body unchanged.
                body = requestBodyContent(newRequest.body());
            }

            String serviceRoute = newRequest.url().toString();

            // check if requires encryption or already has content to encrypt
            if (isEncryptionRequired(serviceRoute) && !body.isEmpty()) {
                String encryptedBody = FetchSecretTask.encryptBody(body);
                // The encrypted text is wrapped in a RequestEncrypted JSON object and keeps the
                // original content type; requests with no body, such as GETs, are never wrapped.
                RequestBody newRequestBody = RequestBody.create(new Gson().toJson(new RequestEncrypted(encryptedBody)), existingRequestBody.contentType());
                newRequest = newRequest.newBuilder()
                        .method(newRequest.method(), newRequestBody)
                        .headers(newRequest.headers())
                        .build();
            }

            return chain.proceed(newRequest);
        };
    }

    /* creates an interceptor that decrypts the body of every response that requires it */
    public final Interceptor responseDecryptInterceptor() {
        return chain -> {
            Request request = chain.request();
            final String serviceRoute = request.url().toString();
            // The decision uses the request URL before the call goes out, with the same rule as
            // the request side, so both directions agree for a route.
            final boolean isBodyEncrypted = isEncryptionRequired(serviceRoute);

            Response response = chain.proceed(request);

            if (isBodyEncrypted) {

                String contentType = response.header("Content-Type");

                // string() consumes the body, so both branches below must attach a new body built
                // from this text.
                String responseString = response.body().string();

                try {
                    // The response is expected to be a ResponseEncrypted JSON whose data field
                    // holds the encrypted text; any parse or decrypt failure goes to the catch.
                    String responseStringDecrypted = FetchSecretTask.decryptBody(new Gson().fromJson(responseString, ResponseEncrypted.class).getData());

                    ResponseBody newResponseBody = ResponseBody.create(responseStringDecrypted, MediaType.parse(contentType));

                    response = response.newBuilder()
                            .headers(response.headers())
                            .body(newResponseBody)
                            .build();
                } catch (Exception ignored) {
                    // the original body was already consumed, so hand it on unchanged
                    response = response.newBuilder()
                            .body(ResponseBody.create(responseString, contentType != null ? MediaType.parse(contentType) : null))
                            .build();
                }
            }

            return response;
        };
    }

    /**
     * Added as a network interceptor, so it runs only on calls that reach the network, after the
     * cache lookup and before a response is stored.
     */
    public final Interceptor networkInterceptor() {
        return chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();

            // Removed first because Request.Builder.addHeader appends, and the User-Agent in the
            // headers map would otherwise be sent beside the default one.
            requestBuilder.removeHeader("User-Agent");

            try {

                // Base headers go first and extra headers after; a key in both maps is sent twice,
                // once from each.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }

                for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }

            } catch (Exception e) {
                LogUtils.e(logTag, "Error on service: " + requestBuilder.build().url().toString(), e);
            }

            // check if service on request has a different route
            String requestURL = chain.request().url().toString();

            // check if in request has endpoint
            String[] routeParts = requestURL.split(SessionInformation.getSingleton().getProjectEndpoint() + "/");

            // if has endpoint, resolve the service's route
            if (routeParts.length == 2) {
                // HttpUrl.parse returns null for an endpoint it cannot read; throwing here fails
                // the call instead of sending it to a half-built URL.
                HttpUrl baseUrl = HttpUrl.parse(SessionInformation.getSingleton().getProjectEndpoint());

                if (baseUrl == null) {
                    throw new IllegalArgumentException("Illegal URL: " + SessionInformation.getSingleton().getProjectEndpoint());
                }

                requestBuilder.url(baseUrl + CommunicationCenter.getNewServiceEndpoint(routeParts[1]));
            }

            Request request = requestBuilder.build();
            String content = "";
            if (request.body() != null) {
                content = requestBodyContent(request.body());
            }
            // the body is appended to the URL so cached responses are keyed per request content
            Request contentRequest = request.newBuilder().url(request.url().toString() + content).build();

            // The request sent is the unchanged one; only the request recorded on the response
            // carries the body suffix used for caching.
            Response response = chain.proceed(request);

            // Server caching headers are replaced so that any response can be cached and counts as
            // fresh for 180 seconds.
            Response r = response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + 180)
                    .request(contentRequest)
                    .build();

            List<String> hs = r.headers().values("Set-Cookie");
            for (String h : hs) {
                // Takes the text between the first "=" and the next ";", e.g.
                // "ITS_MTS_SESSION_ID=abc; Path=/" stores "abc".
                if (h.contains("ITS_MTS_SESSION_ID")) {
                    ConfigData.setInteractionId(h.split("=")[1].split(";")[0]);
                }
            }

            return r;
        };
    }

    //endregion

    public final boolean isEncryptionRequired(String url) {
        // Returns false when encryption is off. When it is on but the session or its exempt list
        // is missing, every URL is encrypted; otherwise every URL except exact matches of the
        // exempt routes.
        SessionInformation session = SessionInformation.getSingleton();

        if (!ConfigData.isEncryptBodyEnabled() || session == null || session.getAvoidEncryptionUrls() == null) {
            return ConfigData.isEncryptBodyEnabled();
        }

        for (String serviceRoute : session.getAvoidEncryptionUrls()) {

            String projectUrl = session.getProjectEndpoint();

            // if neither project base URL nor service route contain a slash, serviceURL cannot be built;
            // so, let's add a slash to it anyways

            StringBuilder serviceURL = new StringBuilder(projectUrl);

            if (!projectUrl.endsWith("/") && !serviceRoute.startsWith("/")) {
                serviceURL.append("/");
            }

            serviceURL.append(serviceRoute);

            // The comparison is exact, so a URL that adds a query string to an exempt route is
            // still encrypted.
            if (serviceURL.toString().equals(url)) {
                return false;
            }
        }

        return true;
    }

    public void addHeader(String key, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                if (headers.containsKey(key)) {
                    headers.remove(key);
                }

                headers.put(key, value);
            }
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    public void removeHeader(String key) {
        try {
            headers.remove(key);
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    /**
     * Like addHeader, empty or null values are skipped, leaving any earlier value for that key.
     */
    public void addExtraHeader(String key, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                extraHeaders.put(key, value);
            }
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    public void removeExtraHeader(String key) {
        try {
            extraHeaders.remove(key);
        } catch (NullPointerException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
    }

    /**
     * The same map passes through both apply steps; the client gets the cookie jar and the
     * encryption interceptors, and the cache only when allowCache is true or forceCache is set.
     */
    public ApiService create(HashMap<String, String> extraHeaders, boolean allowCache) {
        applyHeaders(extraHeaders);
        applyExtraHeaders(extraHeaders);

        return buildRetrofit(buildHttpClient(allowCache, true, true), SessionInformation.getSingleton().getProjectEndpoint()).
                create(ApiService.class);
    }

    public <T> T createCustomService(HashMap<String, String> extraHeaders, boolean allowCache, Class<T> serviceClass) {
        applyHeaders(extraHeaders);
        applyExtraHeaders(extraHeaders);

        return buildRetrofit(buildHttpClient(allowCache, true, true), SessionInformation.getSingleton().getProjectEndpoint()).
                create(serviceClass);
    }


    /**
     * Same as createCustomService, but the client has no cookie jar, so cookies are neither sent
     * nor stored.
     */
    public <T> T createCustomServiceWithoutCookie(HashMap<String, String> extraHeaders, boolean allowCache, Class<T> serviceClass) {
        applyHeaders(extraHeaders);
        applyExtraHeaders(extraHeaders);

        return buildRetrofit(buildHttpClient(allowCache, false, true), SessionInformation.getSingleton().getProjectEndpoint()).
                create(serviceClass);
    }


    public ApiService createWithoutCookie(HashMap<String, String> extraHeaders, boolean allowCache) {
        applyHeaders(extraHeaders);
        applyExtraHeaders(extraHeaders);

        return buildRetrofit(buildHttpClient(allowCache, false, true), SessionInformation.getSingleton().getProjectEndpoint()).
                create(ApiService.class);
    }

    /**
     * No cookies and no encryption interceptors, but the header-adding network interceptor still
     * runs, and a pending forceCache still attaches the cache.
     */
    public OkHttpClient getMediaOkHttpClient() {

        return buildHttpClient(false, false, false);
    }

    /**
     * An empty serviceEndpoint falls back to the session endpoint in buildRetrofit; URL rewriting
     * in networkInterceptor still matches against the session endpoint.
     */
    public <T> T createCustomService(HashMap<String, String> extraHeaders, boolean allowCache, Class<T> serviceClass, String serviceEndpoint) {
        applyHeaders(extraHeaders);
        applyExtraHeaders(extraHeaders);

        return buildRetrofit(buildHttpClient(allowCache, true, true), serviceEndpoint).
                create(serviceClass);
    }

    public <T> T createCustomServiceWithoutCookie(HashMap<String, String> extraHeaders, boolean allowCache, Class<T> serviceClass, String serviceEndpoint) {
        applyHeaders(extraHeaders);
        applyExtraHeaders(extraHeaders);

        return buildRetrofit(buildHttpClient(allowCache, false, true), serviceEndpoint).
                create(serviceClass);
    }

    public final OkHttpClient buildHttpClient(boolean checkCache, boolean checkCookies, boolean includeDefaultInterceptors) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        // Both timeouts come from the session in milliseconds.
        builder.readTimeout(SessionInformation.getSingleton().getReadTimeout(), TimeUnit.MILLISECONDS);
        builder.connectTimeout(SessionInformation.getSingleton().getConnectionTimeout(), TimeUnit.MILLISECONDS);

        // Created once, 10 MiB under the app cache directory, and reused by every later client and
        // by cleanCache.
        if (httpCache == null) {
            httpCache = new Cache(new File(CoreApplicationClass.getInstance().getContext().getCacheDir(), "httpCache"), 10 * 1024 * 1024);
        }

        // The flag is cleared only after being read here, so forceCache lasts for exactly one
        // build.
        if (checkCache || forceCache) {
            builder.cache(httpCache);
            disableForceCache();
        }

        if (includeDefaultInterceptors) {
            // Application interceptors run in the order added: encryption, then decryption, then
            // any custom interceptor, so a custom interceptor sees the encrypted body. Because the
            // cache sits below them, cached responses are stored encrypted and decrypted on every
            // read.
            builder.addInterceptor(requestEncryptInterceptor());
            builder.addInterceptor(responseDecryptInterceptor());
        }

        builder.addNetworkInterceptor(networkInterceptor());

        if (SessionInformation.getSingleton().getCustomInterceptor() != null) {
            builder.addInterceptor(SessionInformation.getSingleton().getCustomInterceptor());
        }

        SSLSocketUtils.SSLSocketInfo sslSocketInfo;

        // Pinning applies only to https endpoints with a pinning mode other than None; the socket
        // factory from SSLSocketUtils is used there only when the session flag asks for it.
        if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://") && ConfigData.getPinningMode() != CoreConfigurationObject.PinningMode.None) {

            builder.certificatePinner(SSLSocketUtils.buildCertificatePinner());

            if (SessionInformation.getSingleton().isToBypassSelfSignedCA()) {
                sslSocketInfo = SSLSocketUtils.getSSLSocket();

                if (sslSocketInfo != null) {
                    builder.sslSocketFactory(sslSocketInfo.getSslSocketFactory(), sslSocketInfo.getTrustManager());
                }
            }

        } else if (SessionInformation.getSingleton().getProjectEndpoint().contains("https://")) {
            // Without pinning, any https endpoint uses the SSLSocketUtils socket factory whenever
            // one is returned.
            sslSocketInfo = SSLSocketUtils.getSSLSocket();

            if (sslSocketInfo != null) {
                builder.sslSocketFactory(sslSocketInfo.getSslSocketFactory(), sslSocketInfo.getTrustManager());
            }
        }

        if (checkCookies) {
            builder.cookieJar(cookieJar);
        }

        return builder.build();
    }

    public final Retrofit buildRetrofit(OkHttpClient httpClient, String projectEndpoint) {
        // A null or empty endpoint falls back to the session's one; Retrofit rejects a base URL
        // whose path does not end in "/".
        String addressBase = TextUtils.isEmpty(projectEndpoint) ? SessionInformation.getSingleton().getProjectEndpoint() : projectEndpoint;
        return new Retrofit.Builder()
                .baseUrl(addressBase)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(JSONUtils.gsonConstructor()))
                .build();
    }

    /**
     * Affects the next client built by any instance, since the flag is static.
     */
    public static void enableForceCache() {
        forceCache = true;
    }

    public static void disableForceCache() {
        forceCache = false;
    }

}
