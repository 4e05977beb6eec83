/*
 * Runs application start-up: it subscribes to the identity resolver's init-condition stream, saves
 * what each response carries (auth token, A/B parameters, user id, mediation and campaign
 * settings) and republishes it through the public Rx processors and subjects that screens observe.
 * init() must run once after construction, since it wires every subscription into one
 * CompositeDisposable that terminate() disposes. The FCM token path uses zip to wait for an init
 * condition before it posts the device token and endpoint ARN to the user service. Adjust deep
 * links refetch the init condition with a conversion parameter, which is stored and later cleared
 * after an hour. The first content-loaded signal sends a single launch-timing log.
 */
package com.lanretix.android.newspass.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.amazonaws.auth.AWSCredentials;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.lanretix.android.newspass.NewspassApplication;
import com.lanretix.android.newspass.R;
import com.lanretix.android.newspass.activity.MaintenanceActivity;
import com.lanretix.android.newspass.api.AppService;
import com.lanretix.android.newspass.api.FollowService;
import com.lanretix.android.newspass.api.NewspassRestAdapter;
import com.lanretix.android.newspass.api.UserService;
import com.lanretix.android.newspass.fragment.dialog.FollowTutorialFragment;
import com.lanretix.android.newspass.log.NewspassLogger;
import com.lanretix.android.newspass.log.event.AppLaunchLog;
import com.lanretix.android.newspass.log.event.DeviceTokenLog;
import com.lanretix.android.newspass.model.AreaTabCity;
import com.lanretix.android.newspass.model.FollowPublishedAt;
import com.lanretix.android.newspass.model.InitCondition;
import com.lanretix.android.newspass.model.Omikuji;
import com.lanretix.android.newspass.model.ResponseMessage;
import com.lanretix.android.newspass.model.SettingUrl;
import com.lanretix.android.newspass.util.AbTestManager;
import com.lanretix.android.newspass.util.AdUtil;
import com.lanretix.android.newspass.util.AreaTabUtil;
import com.lanretix.android.newspass.util.AuthTokenManager;
import com.lanretix.android.newspass.util.Environment;
import com.lanretix.android.newspass.util.FCMEndpointFetcher;
import com.lanretix.android.newspass.util.ISO8601;
import com.lanretix.android.newspass.util.IdentityResolver;
import com.lanretix.android.newspass.util.LightSchedulers;
import com.lanretix.android.newspass.util.PresentCampaignManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import timber.log.Timber;

public class ApplicationModel implements OnDeeplinkResponseListener {

    /**
     * Age in whole hours at which clearExpiredConversionParam blanks the stored conversion
     * parameter. Elapsed time is truncated to whole hours before it is compared with this value.
     */
    private static final Long conversionParamExpiryHours = 1L;

    /**
     * Held in mAppStatus, which starts as None; applyInitState moves it from Maintenace back to
     * None whenever an init condition is applied.
     */
    public enum AppStatus {
        Maintenace, FailedInitialize, None
    }

    /**
     * Replays the latest init condition to late subscribers. It is fed by applyInitState and by
     * deep-link conversion, and registerDeviceToken zips with it so that a device token is posted
     * only after some init condition exists.
     */
    public BehaviorProcessor<InitCondition> mInitCondition = BehaviorProcessor.create();
    public BehaviorSubject<List<SettingUrl>> mSettings = BehaviorSubject.create();
    public BehaviorSubject<AppStatus> mAppStatus = BehaviorSubject.createDefault(AppStatus.None);
    public BehaviorProcessor<Boolean> mShouldShowUpdateAlert = BehaviorProcessor.createDefault(false);
    public BehaviorProcessor<Boolean> mContentLoaded = BehaviorProcessor.createDefault(false);
    public BehaviorProcessor<Boolean> mHasNewFollowContent = BehaviorProcessor.createDefault(false);
    /**
     * A PublishSubject, so only subscribers present at emission time see it. It emits true after
     * each applied init condition and after each conversion init condition.
     */
    public PublishSubject<Boolean> showMenuNoticeSubject = PublishSubject.create();
    public BehaviorSubject<Boolean> mShouldShowUpdatedConfirmView = BehaviorSubject.create();

    /**
     * Turns true once AbTestManager finishes applying the A/B parameters (see onAbParametersSet).
     */
    public BehaviorProcessor<Boolean> mSetUpAbParameters = BehaviorProcessor.createDefault(false);
    private CompositeDisposable disposables = new CompositeDisposable();

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Keeps sendAppLaunchLog to a single launch log for the life of this model.
     */
    private Boolean appLaunchLogged = false;
    /**
     * Set after the first handled init condition. It gates the one-time setup in
     * handleInitCondition and stops isInitFailure from routing later errors to the maintenance
     * screen.
     */
    private Boolean initialized = false;
    /**
     * Copied from AbTestManager in onAbParametersSet. applyInitState pushes whatever value has
     * been copied so far, which is false until A/B setup completes.
     */
    private Boolean showUpdatedConfirmView = false;

    /**
     * Captured at construction; sendAppLaunchLog measures launch duration from this instant.
     */
    private long startTimeMillis = System.currentTimeMillis();

    private FCMEndpointFetcher endpointFetcher;
    private IdentityResolver identityResolver;
    private NewspassApplication application;

    /**
     * Maps internal events to Firebase Analytics event names, for example Register becomes
     * "register".
     */
    private enum EventType {
        Register("register");

        static String getKey(EventType eventType){
            return eventType.key;
        }
        private EventType(String key) {
            this.key = key;
        }

        private String key;
    }

    /**
     * No subscriptions are made here; nothing flows until init() is called.
     */
    public ApplicationModel(NewspassApplication application) {
        this.application = application;
        endpointFetcher = new FCMEndpointFetcher(application);
        identityResolver = IdentityResolver.sharedInstance(application);
    }

    /**
     * Returns null for null, empty or unparsable ISO 8601 text, and logs parse failures. Callers
     * therefore treat a bad stored date exactly like a missing one.
     */
    private Date parseDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return ISO8601.toCalendar(date).getTime();
        } catch (ParseException e) {
            Timber.e(e, e.getMessage());
        }
        return null;
    }

    /**
     * Compares the latest published date with the stored last-access time and emits false on a
     * first run, when nothing is stored. It then overwrites last-access with now, so the next
     * check measures against this visit.
     */
    private void checkNewFollowContent(FollowPublishedAt publishedAt) {
        Date lastDate = parseDate(Environment.PREF.LAST_ACCESSED.getString(application));
        mHasNewFollowContent.onNext(lastDate != null && publishedAt != null && publishedAt.hasNewContent(lastDate));
        Environment.PREF.LAST_ACCESSED.setString(application, ISO8601.now());
        FollowTutorialFragment.setAsShown(application);
    }

    /**
     * Each call adds fresh subscriptions to the shared disposables, so calling it twice would
     * duplicate every handler. The expiry check uses the stored receipt date of the last
     * conversion parameter.
     */
    public void init() {
        observeErrors();

        observeInitCondition();

        fetchFcmToken();

        fetchCredentials();

        observeContentLoaded();

        clearExpiredConversionParam(Environment.PREF.CONVERSION_PARAM_RECEIVED_DATE.getString(application));

        initAnalytics();
    }

    @Override
    public boolean launchReceivedDeeplink(Uri deepLink) {
        // This is null when the link has no such query parameter; the value is sent with the
        // request and stored as is.
        String conversionParam = deepLink.getQueryParameter("conversion_param");

        // Recorded before the request, so the one-hour expiry counts from link receipt even if the
        // fetch fails.
        Environment.PREF.CONVERSION_PARAM_RECEIVED_DATE.setString(application, ISO8601.now());

        Context context = application.getApplicationContext();
        // The result goes straight to mInitCondition and skips handleInitCondition, so no token,
        // user id or A/B data is saved from it. Errors are only logged.
        disposables.add(NewspassRestAdapter.appService
                .flatMap(service -> fetchInitCondition(context, conversionParam, service))
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe(init -> onConversionConditionReceived(conversionParam, init),
                        ApplicationModel::onTokenLoadError));
        // Returning false tells the Adjust SDK not to open the deep link itself.
        return false;
    }

    private void onConversionConditionReceived(String conversionParam, InitCondition init) {
        // The conversion parameter is saved only after the init request succeeds.
        Environment.PREF.CONVERSION_PARAM.setString(application.getApplicationContext(), conversionParam);
        mInitCondition.onNext(init);
        showMenuNoticeSubject.onNext(true);
    }

    public void terminate() {
        // A disposed CompositeDisposable also disposes anything added later, so this model cannot
        // be restarted by calling init() again.
        disposables.dispose();
        identityResolver.unsubscribe();
    }

    private void onFollowContentError(Throwable e) {
        // Any failure is reported as no new follow content.
        mHasNewFollowContent.onNext(false);
    }

    private void initAnalyticsLogger(AWSCredentials credentials) {
        NewspassLogger.sharedInstance().initPuree(application, credentials);
    }

    private void fetchCredentials() {
        // Credentials resolve on the io scheduler. The analytics logger is set up only when they
        // arrive, and errors are only logged.
        disposables.add(identityResolver.getCredentials().toMaybe()
                .subscribeOn(Schedulers.io())
                .subscribe(this::initAnalyticsLogger, ApplicationModel::onCredentialsError));
    }

    private static Boolean isConditionPresent(InitCondition x) { return x != null; }

    /**
     * Zip combiner that drops the init flag, because only its arrival matters.
     */
    private static String keepEndpointArn(String arn, Boolean b) { return arn; }

    private void postDeviceToken(InstanceIdResult instanceIdResult, String arn) {
        registerEndpoint(arn, instanceIdResult.getToken());
    }

    private static ObservableSource<ResponseMessage> postDeviceTokenRequest(String token, String arn, UserService userService) {
        return userService.postDeviceToken(token, arn);
    }

    /**
     * Resolves the token to an endpoint ARN, drops empty ARNs and stores the result as a side
     * effect of map. The device-token log is sent at once, whatever happens to the ARN. Zip pairs
     * the single ARN with mInitCondition's first replayed or future value, so at most one post
     * happens per token.
     */
    private void registerDeviceToken(InstanceIdResult instanceIdResult) {
        Maybe<String> maybe = endpointFetcher.getEndpointArn(instanceIdResult.getToken())
                .observeOn(LightSchedulers.computation())
                .filter(ApplicationModel::isNonEmpty)
                .map(this::storeEndpointArn);

        DeviceTokenLog deviceTokenLog = new DeviceTokenLog(
                instanceIdResult.getToken(), application.getApplicationContext().getPackageName());
        NewspassLogger.sharedInstance().send(deviceTokenLog);

        Flowable<Boolean> flowable = mInitCondition.map(ApplicationModel::isConditionPresent);

        disposables.add(Flowable.zip(maybe.toFlowable(), flowable, ApplicationModel::keepEndpointArn)
                .subscribe(arn -> postDeviceToken(instanceIdResult, arn)));
    }

    private boolean isInitFailure(Throwable throwable) {
        // True only before the first init condition is handled; later resolver errors do not open
        // the maintenance screen.
        return throwable != null && !initialized;
    }

    private static boolean isNonEmpty(String arn) {
        return arn != null && !arn.isEmpty();
    }

    /**
     * Handles three cases. If nothing is stored, it saves the new ARN. If the stored ARN differs,
     * it removes the old endpoint and stores the new one: stored "A" with new "B" removes A and
     * saves B. If they are equal, nothing changes.
     */
    private String storeEndpointArn(String EndpointArn) {
        Timber.d("EndpointArn: " + EndpointArn);
        String currentEndpointArn = Environment.PREF.ENDPOINT_ARN.getString(application);
        Timber.d("CurrentEndpointArn: " + currentEndpointArn);
        if (currentEndpointArn != null && !currentEndpointArn.isEmpty()
                && !currentEndpointArn.equals(EndpointArn)) {
            replaceEndpointArn(currentEndpointArn, EndpointArn);
        }
        else if (currentEndpointArn == null || currentEndpointArn.isEmpty()) {
            Environment.PREF.ENDPOINT_ARN.setString(application, EndpointArn);
        }
        return EndpointArn;
    }

    private void replaceEndpointArn(String oldArn, String newArn) {
        disposables.add(endpointFetcher.removeApplicationEndpoint(oldArn)
                .subscribe(ApplicationModel::onEndpointRemoved, ApplicationModel::onRemoveEndpointError));
        // The preference is overwritten right away without waiting for removal; a failed removal
        // is only logged.
        Environment.PREF.ENDPOINT_ARN.setString(application, newArn);
    }

    private void onMaintenanceError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);

        MaintenanceActivity.showMaintenanceView(application, MaintenanceActivity.ViewMode.InitilizationError);
    }

    private static void onDeviceTokenPosted(ResponseMessage message) {
        Timber.d("succeeded to post device token");
    }

    private static void onDeviceTokenError(Throwable e) {
        Timber.e(e, "failed to post device token");
    }

    private static void onEndpointRemoved(Boolean aBoolean) {}

    private static void onRemoveEndpointError(Throwable e) { Timber.e(e, "remove old endpoint failed"); }

    private void observeErrors() {
        disposables.add(identityResolver.mError
                .filter(this::isInitFailure)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMaintenanceError));
    }

    private void registerEndpoint(String arn, String token) {
        Timber.d("arn: %s, token: %s", arn, token);
        // The device token is posted on the io scheduler, and its outcome is only logged.
        disposables.add(NewspassRestAdapter.userService
                .flatMap(userService -> postDeviceTokenRequest(token, arn, userService))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(ApplicationModel::onDeviceTokenPosted, ApplicationModel::onDeviceTokenError));
    }

    private static ObservableSource<InitCondition> fetchInitCondition(Context context,
                                                       String conversionParam,
                                                       AppService appService) {
        // The request carries the device ids, package name, app version, device model, the literal
        // "android", the OS release and the conversion parameter, which may be null.
        return appService.getInitCondition(
                Environment.getDuid(context),
                Environment.getAdid(context),
                context.getPackageName(),
                Environment.appVersion(context),
                Build.MODEL,
                "android",
                Build.VERSION.RELEASE,
                conversionParam);
    }

    private void applyMediationConfig(InitCondition init) {
        if (init.mediations != null) {
            AdUtil.INSTANCE.setMediationConfig(init.mediations, application);
        }
        else {
            // With no mediation data in the response, any earlier stored mediation settings are
            // cleared.
            Environment.PREF.MEDIATION_SETTINGS.setString(application, "");
        }
        // The ad SDK pools as many SSP ads for the lists as allow_super_mediation_v3 gives (0: none).
        if (init.user_id != null) {
            // Gson reads untyped JSON numbers as Double, so 3 arrives as 3.0 and becomes 3. A
            // missing value or a non-number gives 0.
            Object poolCount = init.ab_tests != null ? init.ab_tests.get("allow_super_mediation_v3") : null;
            AdUtil.INSTANCE.initializeV3Mediation(Long.parseLong(init.user_id),
                    poolCount instanceof Double ? ((Double) poolCount).intValue() : 0, application);
        }
    }

    /**
     * Reads the creation timestamp saved for new users. If its local calendar day is yesterday, it
     * sends the Adjust one-day-active event with the uid. For example, a user created at 23:50 who
     * opens the app at 00:10 qualifies twenty minutes later.
     */
    private void trackOneDayActive(InitCondition init) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        Calendar yesterday = Calendar.getInstance();
        Calendar cognitoCreated = Calendar.getInstance();

        try {
            yesterday.add(Calendar.DATE, -1);
            // A missing or unparsable stored value throws here and is only logged by the catch
            // below.
            Date date = sdf.parse(Environment.PREF.COGNITO_CREATED.getString(application));
            if (date != null) {
                cognitoCreated.setTime(date);
            }
            else {
                return;
            }
            // Fires when the creation date equals yesterday's date.
            if (cognitoCreated.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                    && cognitoCreated.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                AdjustEvent adjustEvent = new AdjustEvent(
                        application.getString(R.string.adjust_one_day_active_log_key));
                adjustEvent.addCallbackParameter("uid", init.user_id);
                Adjust.trackEvent(adjustEvent);
            } else {
                Timber.d("adjust oneday active not equals");
            }
        } catch (Exception e) {
            Timber.d("adjust oneday active log send error" + e);
        }
    }

    /**
     * Sent whenever the server flags the user as new; uid is attached only when it is present.
     */
    private void trackRegister(InitCondition init) {
        AdjustEvent adjustEvent = new AdjustEvent(
                application.getString(R.string.adjust_register_key));

        if (init.user_id != null) {
            adjustEvent.addCallbackParameter("uid", init.user_id);
        }

        Adjust.trackEvent(adjustEvent);
    }


    private void setCrashlyticsUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    private void initAnalytics() {
        // Created lazily once and reused by logEvent.
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(application);
        }
    }

    private void setAreaTabCities(InitCondition init) {
        AreaTabUtil.setAreaTabCityList(init.cities);
    }

    /**
     * The value is always sent under the "user_id" key. Exceptions are caught so analytics
     * failures do not interrupt init handling.
     */
    private void logEvent(EventType eventType, String value) {
        Bundle params = new Bundle();
        params.putString("user_id", value);

        try {
            firebaseAnalytics.logEvent(EventType.getKey(eventType), params);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void setAuLoginFlag(InitCondition init) {
        // Only ever sets the flag to true; it is never cleared here.
        if (init.auid != null) {
            Environment.Flag.AU_ID_LOGIN.setFlag(application, true);
        }
    }

    private void applyInitState(InitCondition init) {
        // A freshly applied init condition lifts the maintenance status.
        if (mAppStatus.getValue() == AppStatus.Maintenace) {
            mAppStatus.onNext(AppStatus.None);
        }

        // A forced update opens the update screen and suppresses every emission below, so
        // observers see nothing from this response. "recommend" raises the update alert, and any
        // other value clears it.
        if ("force".equals(init.app_update)) {
            MaintenanceActivity.showMaintenanceView(application, MaintenanceActivity.ViewMode.UPDATE);
        }
        else {
            mShouldShowUpdateAlert.onNext("recommend".equals(init.app_update));
            mInitCondition.onNext(init);
            showMenuNoticeSubject.onNext(true);
            mSettings.onNext(init.settings);
            mShouldShowUpdatedConfirmView.onNext(showUpdatedConfirmView);
        }
    }

    private void onAbParametersSet(Unit unit) {
        showUpdatedConfirmView = AbTestManager.showUpdatedConfirmView;
        mSetUpAbParameters.onNext(true);
    }

    private void applyOmikujiCampaign(InitCondition init) {
        // Sets a static flag to true only; nothing here resets it.
        if (init.otherInformations != null
                && init.otherInformations.getDuringCampaigns() != null
                && init.otherInformations.getDuringCampaigns().contains("omikuji")) {
            Omikuji.duringOmikujiCampaign = true;
        }
    }

    private void applyPresentCampaign(InitCondition init){
        if (init.otherInformations != null
                && init.otherInformations.getPresentCampaign() != null) {
            PresentCampaignManager.setPresentCampaign(init.otherInformations.getPresentCampaign());
        }
    }

    /**
     * Every response saves the token, A/B parameters and user id, but tracking, mediation, login
     * flag, A/B setup and campaigns run only for the first one. Later reloads through
     * loadInitCondition skip that block.
     */
    private void handleInitCondition(InitCondition init) {
        AuthTokenManager.setAuthToken(application, init.token);

        Environment.PREF.AB_TEST_PARAMS
                .setString(application, (new Gson().toJson(init.ab_tests)));

        if (init.user_id != null) {
            Environment.PREF.USER_ID.setString(application, init.user_id);
            setCrashlyticsUserId(init.user_id);
        }

        if (init.is_new_user) {
            trackRegister(init);

            // Saved in local time with no zone, the same pattern that trackOneDayActive parses.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String cognitoCreated = sdf.format(new Date());
            Environment.PREF.COGNITO_CREATED
                    .setString(application.getApplicationContext(), cognitoCreated);

            logEvent(EventType.Register, init.user_id);
        }

        if (!initialized) {
            trackOneDayActive(init);
            applyMediationConfig(init);
            setAuLoginFlag(init);

            disposables.add(AbTestManager.setAbTestParameter(init, application)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::onAbParametersSet));

            applyOmikujiCampaign(init);

            applyPresentCampaign(init);
        }

        // Set before applyInitState, so from here on resolver errors no longer trigger the
        // maintenance screen.
        initialized = true;
        applyInitState(init);
        // Follow content is rechecked on every init condition as well as on onAppResumed.
        fetchFollowPublishedAt();
        setAreaTabCities(init);
    }

    private void onInitError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);

        MaintenanceActivity.showMaintenanceView(application, MaintenanceActivity.ViewMode.InitilizationError);
    }

    private void observeInitCondition() {
        disposables.add(identityResolver.getInitCondition()
                .onBackpressureDrop()
                .subscribe(this::handleInitCondition, this::onInitError));
    }

    private void sendAppLaunchLog(Boolean contentLoaded) {
        // Reacts only to the first true value. The default false and any later values are ignored.
        if (contentLoaded && !appLaunchLogged) {
            appLaunchLogged = true;

            // Elapsed seconds since construction; for example 2500 ms gives 2.5.
            double duration = ((double) (System.currentTimeMillis() - startTimeMillis)) / 1000;

            Type type = new ApplicationModelTypeToken(this).getType();
            Gson gson = new Gson();

            Map<String, String> abTestParams = gson.fromJson(
                    Environment.PREF.AB_TEST_PARAMS.getString(application, "{}"), type);

            AreaTabCity cityTab1 = AreaTabUtil
                    .getCity(AreaTabUtil.AREA_TAB_ID.ID_1.getTabId());

            // -1 stands for no city on area tab 1.
            int cityId;
            if(cityTab1 == null) {
                cityId = -1;
            }
            else{
                cityId = cityTab1.id;
            }

            NewspassLogger.sharedInstance().send(new AppLaunchLog(duration, abTestParams,
                    cityId, application.getCampaignName()));
        }
    }

    private void observeContentLoaded() {
        // Buffering delivers the default false and the later true in order on the io scheduler.
        disposables.add(mContentLoaded
                .onBackpressureBuffer()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(this::sendAppLaunchLog));
    }

    private static void onTokenLoadError(Throwable e) {
        Timber.e(e, "failed to load token");
    }

    /**
     * Applies a specific hour duration to the conversion params.
     * After a specific number of hours, the conversion params will be deleted,
     * and will be considered as to have expired.
     *
     * @param date The date when the conversion parameters were received.
     */
    private void clearExpiredConversionParam(String date) {
        Date conversionReceivedDate = parseDate(date);

        if (conversionReceivedDate == null) {
            return;
        }

        // Integer division truncates to whole hours: 90 minutes is 1 and clears the parameter,
        // while 59 minutes is 0 and keeps it.
        long diff = (new Date().getTime() - conversionReceivedDate.getTime()) / (60 * 60 * 1000);

        if (diff >= conversionParamExpiryHours) {

            if (!Environment.PREF.CONVERSION_PARAM.getString(application).isEmpty()) {

                Environment.PREF.CONVERSION_PARAM.setString(application, "");

            }
        }

    }

    /**
     * Load app initial condition
     */
    public void loadInitCondition() {
        // The resolver's new emission arrives through observeInitCondition, where
        // handleInitCondition skips the first-run-only block.
        identityResolver.reloadInitObject();
    }

    /**
     * Load new follow content
     */
    public void onAppResumed() {
        // Updates mHasNewFollowContent and moves the stored last-access time to now.
        fetchFollowPublishedAt();
    }

    private static void onCredentialsError(Throwable e) {
        Timber.e(e, "get credentials error");
    }

    /**
     * Fetch the latest published_at date from follow content API
     */
    private void fetchFollowPublishedAt() {
        disposables.add(NewspassRestAdapter.followService
                .flatMap(FollowService::getLatestPublishedAt)
                .subscribe(this::checkNewFollowContent, this::onFollowContentError));
    }

    /**
     * Get the firebase token and observe the init response.
     */
    private void fetchFcmToken() {
        // Only success is handled; if the instance id cannot be fetched, no device token is
        // registered.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this::registerDeviceToken);
    }
}
