/*
 * Holds the app's one shared Retrofit setup and hands out API service proxies built on it. init
 * must run first to supply the Application and a BuildRetrofitConfig. getManager then lazily
 * builds one Retrofit whose base URL comes from the config, and each service getter lazily creates
 * and caches its proxy from that Retrofit. Every request passes an OkHttp interceptor that adds
 * headers read from the current config, and calls are subscribed on the RxJava io scheduler.
 * updateConfig and forceRefreshRetrofit drop the Retrofit and the cached proxies under the same
 * class lock the getters use, so later getters rebuild against the new base URL.
 */
package com.torsaro.weibao.lib_network.core;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torsaro.common.util.WXBLog;
import com.torsaro.log.WLog;
import com.torsaro.weibao.lib_network.ant.AntService;
import com.torsaro.weibao.lib_network.bat.BatService;
import com.torsaro.weibao.lib_network.bull.BullService;
import com.torsaro.weibao.lib_network.estate.EstateService;
import com.torsaro.weibao.lib_network.pigeon.PigeonService;
import com.torsaro.weibao.lib_network.user.UserService;
import com.torsaro.weibao.lib_network.wlog.WlogServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An enum with a single constant gives one JVM-wide instance whose fields are shared by every
 * caller.
 */
public enum ServerManagerV2 {

    INS;

   private static String Tag = ServerManagerV2.class.getSimpleName();

    /**
     * serverUrl is read only when the Retrofit is built. The header getters are read again on
     * every request, so they must return current values and never null.
     */
    public interface BuildRetrofitConfig {
        String serverUrl();
        String userToken();
        String deviceId();
        String appType();
        String getWeexUrl();
        String getAuthorization();
        String versionName();
        String getAppCode();
        String getTagEnd();
        String getUserAgent();
        String getLanguangeCode();
    }

    private Application application;
    private BuildRetrofitConfig config;
    /**
     * volatile, so a thread that sees a non-null reference outside the lock also sees a fully
     * built Retrofit.
     */
    private volatile Retrofit retrofit;


    /**
     * Both arguments must be non-null, or a RuntimeException is thrown and nothing is stored.
     * Calling it again replaces the config but does not rebuild an existing Retrofit; updateConfig
     * does that.
     */
    public void init(Application application, BuildRetrofitConfig config) {
        if (application != null && config != null) {
            this.application = application;
            this.config = config;
        } else {
            throw new RuntimeException("application and config must not be null");
        }
    }

    /**
     * Returns a fresh builder on each call with 30-second connect and read timeouts, so each
     * getDefaultBuilder call ends up with its own client.
     */
    private OkHttpClient.Builder getOkhttpBuilder() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        // The lambda reads the config field when a request runs, not when the client is built. A
        // config swapped in by updateConfig therefore applies even to requests on an older client.
        clientBuilder.addInterceptor(chain -> {
            Request originalRequest = chain.request();
            // OkHttp's addHeader rejects null values, so a null from any of these getters makes
            // the request fail before it is sent.
            Request.Builder builder = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("AppCode",config.getAppCode())
                .addHeader("appType",config.appType())
                .addHeader("EquipmentId",config.deviceId())
                .addHeader("user-agent",config.getUserAgent())
                .addHeader("ClientType", String.valueOf(23))
                .addHeader("TagEnd",config.getTagEnd())
                .addHeader("LanguageCode",config.getLanguangeCode())
                .addHeader("VersionName", config.versionName());
            // Authorization is the one optional header: if the value is null or empty, the request
            // goes out without it.
            if (!TextUtils.isEmpty(config.getAuthorization())) {
                builder.addHeader("Authorization", config.getAuthorization());
            }
            // Logs the URL of the request as it arrived; the URL is not changed by the added
            // headers.
            WLog.getInstance().i(Tag, chain.request().url().toString());
            return chain.proceed(builder.build());
        });
        // The body logger is added only if WXBLog.d runs this lambda. Because it is added after
        // the header interceptor, it sees the request with the added headers.
        WXBLog.INSTANCE.d(() -> setLog(clientBuilder));

        return clientBuilder;
    }

    /**
     * Joins the client with Gson JSON conversion and an RxJava 3 adapter that subscribes each call
     * on Schedulers.io(). The base URL is left for the caller to set.
     */
    private Retrofit.Builder getDefaultBuilder() {
        OkHttpClient.Builder builder = getOkhttpBuilder();
        return new Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }

    /**
     * Builds a new Retrofit on every call, against a fixed host rather than config.serverUrl();
     * nothing here caches it. The system property serviceInfoUrl, where a host sets it, takes the
     * fixed host's place.
     */
    public Retrofit getServiceInfoManager() {
        return getDefaultBuilder().baseUrl(System.getProperty("serviceInfoUrl", "https://server.example/WXB/")).build();
    }


    /**
     * Requires init, checked through application. It builds the Retrofit once using double-checked
     * locking on the class object, the same lock forceRefreshRetrofit and the service getters
     * hold.
     */
    private Retrofit getManager() {
        if (application == null) {
            throw new RuntimeException("you must call init method first");
        }
        if (retrofit == null) {
            synchronized (ServerManagerV2.class) {
                if (retrofit == null) {
                    retrofit = getDefaultBuilder().baseUrl(getBaseUrl()).build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Falls back to ServerConfig.BASE_URL_V2 when serverUrl is null or whitespace only; for
     * example, "  " trims to "" and falls back. Any other value is returned untrimmed. Retrofit
     * requires a base URL ending in "/", so a configured value without one makes the build throw.
     * config must already be set.
     */
    public String getBaseUrl() {
        String serverUrl = config.serverUrl();
        if(serverUrl == null || serverUrl.trim().equals("")){
            return ServerConfig.BASE_URL_V2;
        }
        return serverUrl;
    }

    /**
     * Clears the Retrofit and all seven cached proxies, then rebuilds the Retrofit at once;
     * proxies are rebuilt lazily by their getters. Any new service field must be cleared here too,
     * or it keeps pointing at the old base URL. Throws if init has not run.
     */
    public void forceRefreshRetrofit() {
        synchronized (ServerManagerV2.class) {
            retrofit = null;
            bullService = null;
            batService = null;
            antService = null;
            pigeonService = null;
            userService = null;
            estateService = null;
            wlogServer = null;
            getManager();
        }
    }


    private volatile EstateService estateService;
    public EstateService getEstateService() {
        // Copies the volatile field to a local so the common path reads it only once. Under the
        // lock the field is checked again, so only one proxy is created per refresh.
        EstateService service = estateService;
        if (service == null) {
            synchronized (ServerManagerV2.class) {
                if (estateService == null) {
                    estateService =  getManager().create(EstateService.class);
                }
                // Read inside the lock, so a concurrent refresh that nulls the field cannot make
                // this method return null.
                service = estateService;
            }
        }
        return service;
    }

    /**
     * The same lazy, class-locked pattern as getEstateService, as are the other service getters
     * below.
     */
    private volatile BullService bullService;
    public BullService getBullService() {
        BullService service = bullService;
        if (service == null) {
            synchronized (ServerManagerV2.class) {
                if (bullService == null) {
                    bullService =  getManager().create(BullService.class);
                }
                service = bullService;
            }
        }
        return service;
    }
    private volatile BatService batService;
    public BatService getBatService() {
        BatService service = batService;
        if (service == null) {
            synchronized (ServerManagerV2.class) {
                if (batService == null) {
                    batService =  getManager().create(BatService.class);
                }
                service = batService;
            }
        }
        return service;
    }

    private volatile AntService antService;
    public AntService getAntService() {
        AntService service = antService;
        if (service == null) {
            synchronized (ServerManagerV2.class) {
                if (antService == null) {
                    antService = getManager().create(AntService.class);
                }
                service = antService;
            }
        }
        return service;
    }

    private volatile PigeonService pigeonService;
    public PigeonService getPigeonService() {
        PigeonService service = pigeonService;
        if (service == null) {
            synchronized (ServerManagerV2.class) {
                if (pigeonService == null) {
                    pigeonService = getManager().create(PigeonService.class);
                }
                service = pigeonService;
            }
        }
        return service;
    }
    private volatile UserService userService;
    public UserService getUserService() {
        UserService service = userService;
        if (service == null) {
            synchronized (ServerManagerV2.class) {
                if (userService == null) {
                    userService = getManager().create(UserService.class);
                }
                service = userService;
            }
        }
        return service;
    }

    private volatile WlogServer wlogServer;
    public WlogServer getWlogService() {
        WlogServer service = wlogServer;
        if (service == null) {
            synchronized (ServerManagerV2.class) {
                if (wlogServer == null) {
                    wlogServer = getManager().create(WlogServer.class);
                }
                service = wlogServer;
            }
        }
        return service;
    }



    /**
     * Adds a BODY-level HttpLoggingInterceptor, which logs full request and response headers and
     * bodies, and returns the same builder it was given.
     */
    private OkHttpClient.Builder setLog(OkHttpClient.Builder builder) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the auth token out of the log output
        interceptor.redactHeader("Authorization");
        builder.addInterceptor(interceptor);
        return builder;
    }


    /**
     * Takes the first X509TrustManager from the platform's default TrustManagerFactory and
     * installs it, with a new TLS context, as the builder's socket factory. A null KeyStore
     * selects the system's default CA store. Any exception, including the case with no X509
     * manager, is printed and the builder is left unchanged.
     */
    public void configUnsafeHttps(OkHttpClient.Builder okHttpClientBuilder) {
        try {
            // 创建证书校验策略
            final TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager defaultTrustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (defaultTrustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            final X509TrustManager trustManager = defaultTrustManager;

            // Install the platform's default trust manager
            final TrustManager[] trustManagers = new TrustManager[]{trustManager};
            // Create an ssl socket factory with the default manager
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered.
            sslContext.init(null, trustManagers, new SecureRandom());
            okHttpClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * config must be non-null and init must have run, because the refresh immediately builds a
     * Retrofit and reads serverUrl from the new config.
     */
    public void updateConfig(BuildRetrofitConfig config) {
        this.config = config;
        forceRefreshRetrofit();
    }
}
