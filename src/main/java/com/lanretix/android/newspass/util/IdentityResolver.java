/*
 * Keeps one process-wide holder of the app's init condition. Construction subscribes to the app
 * service and requests the condition with device and app details; each result goes out through
 * getInitCondition, which gives new subscribers the latest one. A successful load stamps
 * authorizedAt, and reAuthorizeIfNeeded compares that stamp against twelve hours to call
 * reloadInitObject. A failed load clears the stamp and publishes the error on mError. The
 * reloading flag stops a second reload from starting while one is pending, and both load callbacks
 * reset it.
 */
package com.lanretix.android.newspass.util;

import android.content.Context;
import android.os.Build;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.IdentityChangedListener;
import com.lanretix.android.newspass.api.AppService;
import com.lanretix.android.newspass.api.NewspassRestAdapter;
import com.lanretix.android.newspass.aws.CredentialsProvider;
import com.lanretix.android.newspass.model.InitCondition;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;

import timber.log.Timber;

public class IdentityResolver implements IdentityChangedListener
{
	/**
	 * Created once by sharedInstance and never reset, so later calls ignore their context
	 * argument.
	 */
	private static IdentityResolver instance;

	/**
	 * Set by reloadInitObject and cleared only in onInitCondition and onLoadError; while it is
	 * true, further reload requests return at once.
	 */
	private boolean reloading = false;
	private CompositeDisposable disposables;
	private Lazy credentialsProvider;
	/**
	 * Time of the last successful load; null before the first result, after an error, and while a
	 * reload runs.
	 */
	private Date authorizedAt;
	private Context context;

	/**
	 * Holds the latest InitCondition for late subscribers; this class only calls onNext on it, so
	 * the stream never completes and carries every reload.
	 */
	private BehaviorProcessor conditionProcessor = BehaviorProcessor.create();
	/**
	 * Load errors are published here instead of on conditionProcessor, so a failed load does not
	 * end the condition stream.
	 */
	public BehaviorSubject<Throwable> mError = BehaviorSubject.create();

	private static CredentialsProvider createCredentialsProvider(Context context)
	{
		return new CredentialsProvider(context);
	}

	private IdentityResolver(final Context context)
	{
		this.context = context;
		this.disposables = new CompositeDisposable();
		// Deferring construction means a CredentialsProvider is built only when a getCredentials
		// Single is first subscribed.
		this.credentialsProvider = new Lazy<>(() -> createCredentialsProvider(context));

		// The first load starts here, so the first sharedInstance call triggers a network request.
		loadInitCondition();
	}

	private void loadInitCondition()
	{
		disposables.add(NewspassRestAdapter.appService
			.flatMap(this::fetchInitCondition)
			.toFlowable(BackpressureStrategy.BUFFER)
			.subscribe(this::onInitCondition, this::onLoadError));
	}

	// ------------------------------------------------------------------
	// Loading Process
	// ------------------------------------------------------------------

	private ObservableSource<InitCondition> fetchInitCondition(AppService service)
	{
		// Sends the Environment device values, package name, app version, device model, a fixed OS
		// label, OS release and a trailing null.
		return service.getInitCondition(
			Environment.getDuid(context),
			Environment.getAdid(context),
			context.getPackageName(),
			Environment.appVersion(context),
			Build.MODEL,
			"android",
			Build.VERSION.RELEASE,
			null);
	}

	private void onInitCondition(InitCondition result)
	{
		this.reloading = false;
		// Stamped on success only; reAuthorizeIfNeeded measures its twelve-hour window from this
		// moment.
		this.authorizedAt = new Date();
		conditionProcessor.onNext(result);
	}

	private void onLoadError(Throwable error)
	{
		Timber.e(error, "failed to load token");
		mError.onNext(error);
		// With the stamp cleared, reAuthorizeIfNeeded does nothing until reloadInitObject is
		// called directly.
		this.authorizedAt = null;
		this.reloading = false;
	}

	// ------------------------------------------------------------------
	// AWS CredentialsProvider
	// ------------------------------------------------------------------

	private void  emitCredentials (SingleEmitter<AWSCredentials> e) {
		try {
			// Lazy.get builds the provider on first use; an exception from it or from
			// getCredentials becomes an error on the Single rather than being thrown.
			e.onSuccess(((CredentialsProvider) credentialsProvider.get()).getCredentials());
		} catch (Exception ex) {
			e.onError(ex);
		}
	}

	public Single<AWSCredentials> getCredentials()
	{
		// Single.create runs emitCredentials for each subscriber on an IO thread, keeping
		// credential fetching off the caller's thread.
		return Single.create(this::emitCredentials)
			.subscribeOn(io.reactivex.schedulers.Schedulers.io());
	}

	/**
	 * Synchronized on the class so concurrent first calls create one instance; the first caller's
	 * context is kept for the life of the process.
	 */
	public synchronized static IdentityResolver sharedInstance(Context context)
	{
		if (instance == null) {
			instance = new IdentityResolver(context);
		}
		return instance;
	}

	public void reAuthorizeIfNeeded()
	{
		// A null stamp means the first load has not finished, a load failed, or a reload is
		// running, so nothing is scheduled.
		if (this.authorizedAt == null) {
			return;
		}
		Date currentDate = new Date();
		// Example: a stamp 12 hours and 1 minute old gives 43,260,000 ms, above the 43,200,000 ms
		// limit, so a reload starts.
		long duration = currentDate.getTime() - this.authorizedAt.getTime();
		// 12時間を超えていれば再取得
		if (duration > (1000 * 3600 * 12)) {
			reloadInitObject();
		}
	}

	public void reloadInitObject()
	{
		if (reloading) {
			return;
		}
		this.reloading = true;
		// A reload always loads, as a 401 or a changed tab asks; the arriving condition sets authorizedAt again.
		this.authorizedAt = null;
		// The constructor is private and called only from sharedInstance, so instance here is this
		// object.
		if (instance != null && instance.disposables != null)
		{
			if (instance.disposables.isDisposed() || authorizedAt == null) {
				loadInitCondition();
			}
		}
	}

	/**
	 * Empty: an identity change neither clears the stamp nor starts a reload.
	 */
	@Override
	public void identityChanged(String oldIdentityId, String newIdentityId)
	{
	}

	/**
	 * Typed as Flowable, so callers get only the subscribing side; a new subscriber receives the
	 * latest condition first.
	 */
	public Flowable<InitCondition> getInitCondition()
	{
		return conditionProcessor;
	}

	/**
	 * 終了時
	 */
	public void unsubscribe() {
		// Once disposed, the composite disposes anything added to it later, so loads started
		// afterwards by reloadInitObject end at once.
		if (disposables != null) disposables.dispose();
	}
}
