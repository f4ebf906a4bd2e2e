/*
 * Keeps two maps keyed by service class: registered options and the services built from them.
 * getApi builds a service on first use and caches it, so the debug flag and server property apply
 * only when a service is built; setDebug clears every cached service and register clears just its
 * own. All public methods lock on the class.
 */
package com.elvedex.rpc;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds each registered service on its release URL, or its debug URL in debug mode. The system
 * property "hy.api.server" (scheme://host:port), when set, replaces scheme, host and port of
 * every base URL.
 */
public class RetrofitHelper {
    public static final String SERVER_PROPERTY = "hy.api.server";
    private static final Map<Class<?>, ApiOptions> OPTIONS = new HashMap<>();
    private static final Map<Class<?>, Object> APIS = new HashMap<>();
    private static boolean debug;

    public static synchronized void setDebug(boolean isDebug) {
        debug = isDebug;
        APIS.clear();
    }

    public static synchronized void register(ApiOptions options) {
        OPTIONS.put(options.service, options);
        APIS.remove(options.service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getApi(Class<T> service) {
        Object api = APIS.get(service);
        if (api == null) {
            ApiOptions options = OPTIONS.get(service);
            if (options == null) {
                // An unregistered class fails here instead of building a service with no URL.
                throw new IllegalStateException(service.getName() + " is not registered");
            }
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl(debug ? options.debugUrl : options.releaseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(service);
            APIS.put(service, api);
        }
        return (T) api;
    }

    private static HttpUrl baseUrl(String url) {
        HttpUrl base = HttpUrl.get(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return base;
        }
        HttpUrl local = HttpUrl.get(server);
        return base.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }
}
