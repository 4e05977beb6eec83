/*
 * Builds the app's Retrofit service proxies as lazily created, cached RxJava Observables, which
 * setup stores in public static fields. Each chain builds a Gson on a computation thread, wraps it
 * in a Retrofit for one base URL with its own OkHttp client, then turns that Retrofit into a
 * service proxy delivered on the io scheduler. Every stage caches its single item, so each Gson,
 * Retrofit and proxy is built once and shared by all later subscribers. Every request made through
 * these clients passes a header interceptor. It adds app, device, session and optional
 * bearer-token headers, then checks the response for 401 and maintenance signals.
 */
package com.lanretix.android.newspass.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.lanretix.android.newspass.activity.MaintenanceActivity;
import com.lanretix.android.newspass.model.ArticleItem;
import com.lanretix.android.newspass.model.ContentWrapper;
import com.lanretix.android.newspass.model.CouponItem;
import com.lanretix.android.newspass.model.ExchangeRate;
import com.lanretix.android.newspass.model.FeatureItem;
import com.lanretix.android.newspass.model.NoticeItem;
import com.lanretix.android.newspass.model.StockPrice;
import com.lanretix.android.newspass.model.StockPriceItem;
import com.lanretix.android.newspass.model.StockPriceWrapper;
import com.lanretix.android.newspass.model.VideoFeedItem;
import com.lanretix.android.newspass.model.WebViewCellItem;
import com.lanretix.android.newspass.util.AuthTokenManager;
import com.lanretix.android.newspass.util.BooleanGsonSerializer;
import com.lanretix.android.newspass.util.Environment;
import com.lanretix.android.newspass.util.IdentityResolver;
import com.lanretix.android.newspass.util.LightSchedulers;
import com.lanretix.android.newspass.util.RuntimeTypeAdapterFactory;
import com.lanretix.android.newspass.util.SessionUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class NewspassRestAdapter {

    /**
     * Each field stays null until setup runs; subscribing then builds the service proxy once and
     * emits it. All but weatherService and searchTagPredictionService sit on the same cached
     * Retrofit.
     */
    public static Observable<ArticlesService> articlesService;
    public static Observable<FeedService> feedService;
    public static Observable<AppService> appService;
    public static Observable<NoticeService> noticeService;
    public static Observable<TabNoticeService> tabNoticeService;
    public static Observable<TabService> tabService;
    public static Observable<TagService> tagService;
    public static Observable<FollowService> followService;
    public static Observable<AreaService> areaService;
    public static Observable<UserService> userService;
    public static Observable<StockPriceService> stockPriceService;
    public static Observable<MenuService> menuService;
    public static Observable<CouponService> couponService;
    public static Observable<WeatherService> weatherService;
    public static Observable<SearchTagPredictionService> searchTagPredictionService;
    public static Observable<UserDemographicsService> userDemographics;
    public static Observable<PointRewardService> pointRewardService;
    public static Observable<OmikujiService> omikujiService;

    /**
     * Gson reads the content_type field of each ContentWrapper JSON object and deserializes it as
     * the subclass registered for that label, e.g. "article" becomes ArticleItem.
     */
    private static RuntimeTypeAdapterFactory<ContentWrapper> createContentTypeAdapterFactory() {
        return RuntimeTypeAdapterFactory
            .of(ContentWrapper.class, "content_type")
            .registerSubtype(StockPriceItem.class, "stock_price")
            .registerSubtype(ArticleItem.class, "article")
            .registerSubtype(NoticeItem.class, "notices")
            .registerSubtype(FeatureItem.class, "feature")
            .registerSubtype(CouponItem.class, "coupon")
            .registerSubtype(VideoFeedItem.class, "video_feeds")
            .registerSubtype(WebViewCellItem.class, "webviewcell");
    }

    /**
     * The Gson is built only on the first subscription, on a computation thread; the cache replays
     * that one instance, so every Retrofit sharing this Observable uses the same Gson.
     */
    private static Observable<Gson> createDotDateGsonObservable() {
        return Observable
            .<Gson>create((e) -> emitDotDateGson(e))
            .subscribeOn(LightSchedulers.computation())
            .cacheWithInitialCapacity(1);
    }

    /**
     * Precedence: an explicit server override wins; otherwise debug and develop builds pick
     * production or staging per the stored flag, and release builds use production.
     */
    private static String getAdHostUrl(final Context context) {
        if (Environment.getServer() != null) {
            return Environment.getServer();
        }
        if (Environment.isDebug() || Environment.isDevelop()) {
            if (Environment.Flag.AD_HOST_PRODUCTION.check(context)) {
                return "https://npad.branodex.com";
            } else {
                return "https://npad-st.branodex.com";
            }
        } else {
            return "https://npad.branodex.com";
        }
    }

    /**
     * Returns a new client on each call: the base settings plus a header interceptor. getTokenFlag
     * only decides whether an Authorization header may be attached.
     */
    public static OkHttpClient httpClient(Context context, Boolean getTokenFlag) {

        OkHttpClient.Builder builder = NewspassRestAdapter.defaultClientBuilder();

        builder.addInterceptor(createHeaderInterceptor(context, getTokenFlag));

        return builder.build();
    }

    /**
     * Base client with no app headers: 20 s connect, read and write timeouts, Stetho network
     * inspection in develop builds and BASIC request/response-line logging in debug builds.
     * Callers get the builder, so they can add interceptors before build().
     */
    public static OkHttpClient.Builder defaultClientBuilder() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);

        if (Environment.isDevelop()) {
            builder.addNetworkInterceptor(new StethoInterceptor());
        }

        if (Environment.isDebug()) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(interceptor);
        }

        return builder;
    }
    /**
     * True only when the server sends X-Maintenance: maintenance and the status is outside
     * 200–299; e.g. a 503 with the header triggers it, a 200 with the same header does not.
     */
    private static Boolean isMaintenance(Response response) {
        return "maintenance".equals(response.header("X-Maintenance")) &&
            !response.isSuccessful();
    }

    private static Observable<Gson> createIsoDateGsonObservable() {
        return Observable
            .<Gson>create((e) -> emitIsoDateGson(e))
            .subscribeOn(LightSchedulers.computation())
            .cacheWithInitialCapacity(1);
    }

    /**
     * Exact match on the encoded path, so a trailing slash or an extra path prefix does not count
     * as the init call.
     */
    private static Boolean isInitPath(String path) {
        return "/v1/init".equals(path);
    }

    /**
     * Package-visible wrapper so other code in the package can apply the same init check.
     */
    static Boolean isInitEndpoint(String path) {
        return isInitPath(path);
    }

    /**
     * Checks the request that produced this response, as OkHttp records it on the response.
     */
    private static Boolean isInitRequest(Response response) {
        return isInitPath(response.request()
                                  .url()
                                  .encodedPath());
    }

    /**
     * Runs when subscribed. Each Retrofit gets its own OkHttpClient from httpClient, and the Rx
     * call adapter lets service methods return Observables.
     */
    private static Observable<Retrofit> createRetrofit(String baseUrl,
                                                       final Context context,
                                                       final Boolean authFlag,
                                                       Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient(context, authFlag));

        Timber.d("NewspassRestAdapter:Retrofit created:%s", baseUrl);
        return Observable.just(builder.build());
    }

    /**
     * The Retrofit is created once, after the Gson arrives; the cache replays it, so all services
     * derived from it share one client and its connection pool.
     */
    private static Observable<Retrofit> createRetrofitObservable(
        final Context context,
        final String baseUrl,
        final Boolean authFlag,
        final Observable<Gson> gson) {
        return gson.flatMap(g -> createRetrofit(baseUrl,
            context,
            authFlag,
            g)).cacheWithInitialCapacity(1);
    }

    /**
     * The discriminator is the type field: "stock_price" maps to StockPrice, "exchange_rate" to
     * ExchangeRate.
     */
    private static RuntimeTypeAdapterFactory<StockPriceWrapper> createStockPriceAdapterFactory() {
        return RuntimeTypeAdapterFactory
            .of(StockPriceWrapper.class, "type")
            .registerSubtype(StockPrice.class, "stock_price")
            .registerSubtype(ExchangeRate.class, "exchange_rate");
    }

    /**
     * retrofit.create builds a dynamic proxy implementing interface s; the log line appears once
     * per chain because the result is cached downstream.
     */
    private static Observable<?> createService(Class<?> s, Retrofit retrofit) {
        Timber.d("NewspassRestAdapter:Service created:%s", s.getSimpleName());
        Object object = retrofit.create(s);
        return Observable.just(object);
    }

    /**
     * Same precedence as the other host getters: server override, then the dev host for develop or
     * debug builds, otherwise production.
     */
    private static String getApiBaseUrl() {
        if (Environment.getServer() != null) {
            return Environment.getServer();
        }
        if (Environment.isDevelop() || Environment.isDebug()) {
            return "https://api.dev.newspass.jp";
        } else {
            return "https://api.newspass.jp";
        }
    }

    /**
     * Tag prediction lives on a separate search host, chosen with the same precedence.
     */
    private static String getSearchApiUrl() {
        if (Environment.getServer() != null) {
            return Environment.getServer();
        }
        if (Environment.isDebug() || Environment.isDevelop()) {
            return "https://search-ext-api.dev.newspass.jp";
        } else {
            return "https://search-ext-api.newspass.jp";
        }
    }


    /**
     * Weather uses the same host as the main API; only its Gson differs.
     */
    private static String getMainApiUrl() {
        return getApiBaseUrl();
    }

    /**
     * Must run before any service field is read, since the fields are null until here. It only
     * wires lazy chains and does no network or Gson work itself; calling it again replaces each
     * field with a fresh chain and fresh caches.
     */
    public static void setup(final Context context) {
        if (Environment.isDevelop()) {
            Stetho.initializeWithDefaults(context); //for stetho debug
        }


        // Each Gson Observable feeds several Retrofits, so each Gson flavor is built at most once.
        Observable<Gson> isoGson = createIsoDateGsonObservable();
        Observable<Gson> dotGson = createDotDateGsonObservable();

        final Observable<Retrofit> apiRetrofit =
            createRetrofitObservable(context,
                getApiBaseUrl(),
                true,
                isoGson);

        final Observable<Retrofit> searchTagsRetrofit =
            createRetrofitObservable(context,
                getSearchApiUrl(),
                true,
                isoGson);

        final Observable<Retrofit> adHostRetrofit =
            createRetrofitObservable(context,
                getAdHostUrl(context),
                true,
                isoGson);

        // Weather responses need the dot-date format and the Boolean adapter, so they get their
        // own Retrofit even though the host matches apiRetrofit.
        final Observable<Retrofit> weatherCouponRetrofit =
            createRetrofitObservable(context,
                getMainApiUrl(),
                true,
                dotGson);

        // compose gives every service its own cached chain on top of the shared Retrofit, so each
        // proxy is built on its first subscription and reused afterwards.
        articlesService = apiRetrofit.compose(composeService(ArticlesService.class));
        feedService = apiRetrofit.compose(composeService(FeedService.class));
        appService = apiRetrofit.compose(composeService(AppService.class));
        noticeService = apiRetrofit.compose(composeService(NoticeService.class));
        tabNoticeService = apiRetrofit.compose(composeService(TabNoticeService.class));
        tabService = apiRetrofit.compose(composeService(TabService.class));
        tagService = apiRetrofit.compose(composeService(TagService.class));
        followService = apiRetrofit.compose(composeService(FollowService.class));
        areaService = apiRetrofit.compose(composeService(AreaService.class));
        userService = apiRetrofit.compose(composeService(UserService.class));
        stockPriceService = apiRetrofit.compose(composeService(StockPriceService.class));
        menuService = apiRetrofit.compose(composeService(MenuService.class));
        couponService = apiRetrofit.compose(composeService(CouponService.class));
        weatherService = weatherCouponRetrofit.compose(composeService(WeatherService.class));
        searchTagPredictionService =
            searchTagsRetrofit.compose(composeService(SearchTagPredictionService.class));
        userDemographics = apiRetrofit.compose(composeService(UserDemographicsService.class));
        pointRewardService = apiRetrofit.compose(composeService(PointRewardService.class));
        omikujiService = apiRetrofit.compose(composeService(OmikujiService.class));


    }

    /**
     * Order matters: cache comes before observeOn, so the proxy is built once, while each
     * subscriber still receives it on an io thread rather than on the computation thread that
     * built the Gson.
     */
    private static Observable<?> toServiceSource(Class<?> s, Observable<Retrofit> retrofit) {

        return retrofit
            .flatMap(r -> createService(s, r))
            .cacheWithInitialCapacity(1)
            .observeOn(Schedulers.io());
    }

    /**
     * Lets a service type be attached with compose. The cast to T is unchecked, so the field that
     * receives the result must have the type of the class passed in.
     */
    private static <T> ObservableTransformer<Retrofit, T> composeService(final Class<?> s) {
        return new ObservableTransformer<Retrofit, T>() {
            @Override
            public ObservableSource<T> apply(Observable<Retrofit> upstream) {
                return (ObservableSource<T>) toServiceSource(s, upstream);
            }
        };
    }

    /**
     * Full date-time without zone, read as UTC; this Gson also resolves polymorphic ContentWrapper
     * and StockPriceWrapper JSON. onComplete lets the cache finish after its single item.
     */
    private static void emitIsoDateGson(ObservableEmitter<? super Gson> e) {
        e.onNext(
            new GsonBuilder().registerTypeAdapter(Date.class,
                new ServerEnvKeys("yyyy-MM-dd'T'HH:mm:ss"))
                             .registerTypeAdapterFactory(createContentTypeAdapterFactory())
                             .registerTypeAdapterFactory(createStockPriceAdapterFactory())
                             .create());
        e.onComplete();
    }

    /**
     * Date and minute-precision time joined by a dot, read as UTC, plus a custom Boolean adapter;
     * this Gson registers neither polymorphic factory.
     */
    private static void emitDotDateGson(ObservableEmitter<? super Gson> e) {
        e.onNext(
            new GsonBuilder()
                .registerTypeAdapter(Date.class, new ServerEnvKeys("yyyy-MM-dd.HH:mm"))
                .registerTypeAdapter(Boolean.class, new BooleanGsonSerializer())
                .create());
        e.onComplete();
    }

    /**
     * One interceptor per client; the context and token flag are captured and applied to every
     * request made through it.
     */
    private static Interceptor createHeaderInterceptor(
        final Context context,
        final Boolean getTokenFlag) {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request()
                                               .newBuilder();

                builder.addHeader("x-bundle-identifier", context.getPackageName());
                // The version lookup runs on every request; if the package can't be found, both
                // version headers carry "unknown", so they are always present.
                try {
                    PackageInfo packageInfo;
                    // API 33 and later take the flags as a PackageInfoFlags object; older levels
                    // use the int overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        packageInfo = context.getPackageManager()
                                             .getPackageInfo(context.getPackageName(),
                                                 PackageManager.PackageInfoFlags.of(0));
                    } else {
                        packageInfo = context.getPackageManager()
                                             .getPackageInfo(context.getPackageName(), 0);
                    }
                    builder.addHeader("x-app-version", packageInfo.versionName);
                    builder.addHeader("x-app-version-code",
                        String.valueOf(packageInfo.versionCode));
                } catch (PackageManager.NameNotFoundException ignored) {
                    builder.addHeader("x-app-version", "unknown");
                    builder.addHeader("x-app-version-code", "unknown");
                }
                builder.addHeader("x-os", "android");
                builder.addHeader("x-os-version", Build.VERSION.RELEASE);
                builder.addHeader("x-device", Build.MODEL);
                builder.addHeader("x-app-device", "android");
                // A fresh UUID on every request, while x-session-id comes from the shared
                // SessionUtil instance.
                builder.addHeader("x-request-uuid", UUID.randomUUID()
                                                        .toString());
                builder.addHeader("x-session-id",
                    SessionUtil.sharedInstance.getSessionID());
                builder.addHeader("Accept", "application/json");

                // The token is read per request, so a token stored later applies to the next call
                // without rebuilding the client.
                String authToken = AuthTokenManager.getAuthToken(context);

                // A bearer header is added only when the client allows tokens, the path isn't
                // /v1/init and a non-empty token exists; the init call always goes out without it.
                if (getTokenFlag &&
                    !isInitEndpoint(chain.request()
                                         .url()
                                         .encodedPath()) &&
                    authToken != null &&
                    !authToken.isEmpty()) {
                    builder.addHeader("Authorization", String.format("Bearer %s", authToken));
                }

                Response response = chain.proceed(builder.build());

                // Both checks only cause side effects; the response goes back to Retrofit
                // untouched, so callers still see the 401 or error status.
                onResponseUnauthorized(context, response);
                onResponseMaintenance(context, response);

                return response;
            }
        };
    }

    static void onResponseUnauthorized(Context context, Response response) {
        reloadInitIfUnauthorized(context, response);
    }

    static void onResponseMaintenance(Context context, Response response) {
        showMaintenanceIfNeeded(context, response);
    }


    /**
     * The token is read again after the response. A 401 triggers an init reload only if a
     * non-empty token exists and the failing call wasn't init itself, so a 401 from init does not
     * start another reload.
     */
    private static void reloadInitIfUnauthorized(Context context, Response response) {
        final String authToken = AuthTokenManager.getAuthToken(context);
        //if token is invalid, reload init.
        if (response.code() == 401 && !isInitRequest(response) && authToken != null && !authToken.isEmpty()) {
            IdentityResolver.sharedInstance(context)
                            .reloadInitObject();
        }
    }

    private static void showMaintenanceIfNeeded(Context context, Response response) {
        if (isMaintenance(response)) {
            MaintenanceActivity.showMaintenanceView(context, MaintenanceActivity.ViewMode.MAINTENANCE);
        }
    }

    /**
     * Date adapter for one pattern, parsed in UTC. deserialize is synchronized because
     * SimpleDateFormat keeps mutable state and one instance serves every thread using this Gson.
     */
    private static class ServerEnvKeys implements JsonDeserializer<Date> {

        private SimpleDateFormat format;

        public ServerEnvKeys(String timeFormat) {
            format = new SimpleDateFormat(timeFormat);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public synchronized Date deserialize(JsonElement element, Type typeOfT, JsonDeserializationContext context) {
            if (element == null) {
                return null;
            }
            // Empty or unparsable strings yield null rather than failing the whole response; parse
            // reads from the start and may ignore trailing text such as a zone suffix.
            try {
                String timeString = element.getAsString();
                if (timeString != null && !timeString.isEmpty()) {
                    return format.parse(timeString);
                } else {
                    return null;
                }
            } catch (ParseException e) {
                Timber.e(e, e.getMessage());
                return null;
            }
        }
    }
}
