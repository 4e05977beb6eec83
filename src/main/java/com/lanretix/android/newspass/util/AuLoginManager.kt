/*
 * Wraps a login client behind callbacks and Rx. init keeps the application context and initializes
 * the client until one attempt succeeds. login, requestAuthToken and refreshAuthToken report
 * failures as an ErrorHandlingAction, and a token success becomes a LOLaLoginState stamped with
 * the current time. connectAu links the account on the server, setupVtkt writes the token cookie,
 * logout expires it, and the login state is cached as JSON in the app preferences. The cache
 * methods need the context stored by init: before that they do nothing or return null.
 */
package com.lanretix.android.newspass.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import com.google.gson.Gson
import com.lanretix.android.lola.auIdLoginLOLa
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.model.AuidConnection
import com.lanretix.android.newspass.model.LOLaLoginState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Date

/**
 * au ID login over the LOLa client: login, auth token, refresh, logout and the cached login state.
 */
object AuLoginManager {
    /**
     * Preferences key for the JSON of the cached login state.
     */
    private const val KEY_LOGIN_STATE = "lola_login_state"

    // result codes of the LOLa client
    private const val CODE_SUCCESS = 0
    /**
     * These client result codes are mapped by toAction to ReLogin or DeleteCache. Any other code
     * becomes a message or Unknown.
     */
    private const val CODE_TOKEN_INVALID = 52
    private const val CODE_STORAGE_NEED_CLEAR = 55
    private const val CODE_NO_REFRESH_TOKEN = 56

    /**
     * Application context kept by init. The cache methods and logout's cookie lookup depend on it.
     */
    private var context: Context? = null
    /**
     * True only after the client's init returned success. After a failed init, the next call to
     * init tries again.
     */
    private var initialized = false

    /**
     * What a caller should do about a failure. toAction produces these, and DeleteCache means the
     * client's stored data has already been deleted.
     */
    sealed class ErrorHandlingAction {
        class ShowMessage(val message: String) : ErrorHandlingAction()
        object DeleteCache : ErrorHandlingAction()
        object ReLogin : ErrorHandlingAction()
        object Unknown : ErrorHandlingAction()
    }

    class PermissionNotGrantedException(val canRetry: Boolean) : Exception("permission not granted")

    class AuLoginErrorDisplayException(message: String) : Exception(message)

    fun init(context: Context?) {
        context ?: return
        /**
         * The context is stored even when the client is already initialized, so any init call with
         * a context enables the cache methods.
         */
        this.context = context.applicationContext
        if (initialized) return
        val result = auIdLoginLOLa.init(context.applicationContext, context.packageName)
        initialized = result.code == CODE_SUCCESS
        if (!initialized) Timber.e("LOLa init failed: %s", result.message)
    }

    fun login(activity: Activity, onSuccess: () -> Unit, onError: (ErrorHandlingAction) -> Unit) {
        init(activity)
        val result = auIdLoginLOLa.requestAuthentication(activity, null, object : auIdLoginLOLa.OidcCallback {
            override fun onSuccess(uri: Uri?) = onSuccess()
            override fun onFailure(result: auIdLoginLOLa.Result) = onError(toAction(result))
        }, null)
        // A non-success code returned at once is reported as well, through the same toAction
        // mapping as callback failures.
        if (result.code != CODE_SUCCESS) onError(toAction(result))
    }

    fun requestAuthToken(onSuccess: (LOLaLoginState) -> Unit, onError: (ErrorHandlingAction) -> Unit) {
        val result = auIdLoginLOLa.getAuthToken(auIdLoginLOLa.AuthTokenParam(), tokenCallback(onSuccess, onError))
        if (result.code != CODE_SUCCESS) onError(toAction(result))
    }

    fun refreshAuthToken(onSuccess: (LOLaLoginState) -> Unit, onError: (ErrorHandlingAction) -> Unit) {
        val result = auIdLoginLOLa.refreshAuthToken(tokenCallback(onSuccess, onError))
        if (result.code != CODE_SUCCESS) onError(toAction(result))
    }

    fun hasRefreshToken(): Boolean = auIdLoginLOLa.refreshTokenExists()

    /**
     * Needs GET_ACCOUNTS and an auone token; the server connects the au ID to the user, then the au login flag is set.
     */
    fun connectAu(activity: Activity, loginState: LOLaLoginState): Single<AuidConnection> = Single.fromCallable {
        val permission = Manifest.permission.GET_ACCOUNTS
        // canRetry carries shouldShowRequestPermissionRationale, so the caller can tell whether
        // asking again makes sense.
        if (!activity.hasGrantedPermission(permission)) {
            throw PermissionNotGrantedException(activity.shouldShowRequestPermissionRationale(permission))
        }
        if (loginState.auoneToken.isNullOrEmpty()) {
            throw AuLoginErrorDisplayException(activity.getString(R.string.auid_auone_token_not_setup))
        }
        // The checks run inside fromCallable on the io scheduler, so their exceptions reach the
        // subscriber as errors rather than being thrown to the caller.
        loginState.auoneToken
    }.flatMap { token ->
        NewspassRestAdapter.appService.flatMap { it.connect(token) }.singleOrError()
    }.doOnSuccess {
        // The login flag is set only after the server connection succeeds.
        Environment.Flag.AU_ID_LOGIN.setFlag(activity, true)
    }.subscribeOn(Schedulers.io())

    /**
     * The au web pages read the auone token from the VTKT cookie of their host.
     */
    fun setupVtkt(context: Context?, loginState: LOLaLoginState) {
        val url = loginState.auoneUrl
        // Without a context, a url or a token, no cookie is written.
        if (context == null || url.isNullOrEmpty() || loginState.auoneToken.isNullOrEmpty()) return
        CookieManager.getInstance().setCookie(url, "VTKT=${loginState.auoneToken}")
    }

    fun logout(context: Context?, deleteData: Boolean) {
        context ?: return
        init(context)
        // Max-Age=0 expires the cookie that setupVtkt set. This has to run before the cache is
        // deleted, because the url comes from the cached state.
        getCachedLoginState()?.auoneUrl?.takeIf { it.isNotEmpty() }?.let {
            CookieManager.getInstance().setCookie(it, "VTKT=; Max-Age=0")
        }
        deleteLoginStateCache()
        // The client's stored data is deleted only when asked for, and only if its init succeeded.
        if (deleteData && initialized) auIdLoginLOLa.deleteData()
        // The flag is cleared even when nothing was cached.
        Environment.Flag.AU_ID_LOGIN.setFlag(context, false)
    }

    fun cacheLoginState(loginState: LOLaLoginState) {
        val context = context ?: return
        // Gson writes every field of the state, including the received time, which
        // getCachedLoginState reads back through LOLaLoginState.from.
        Environment.getPref(context).edit().putString(KEY_LOGIN_STATE, Gson().toJson(loginState)).apply()
    }

    fun getCachedLoginState(): LOLaLoginState? {
        val context = context ?: return null
        val json = Environment.getPref(context).getString(KEY_LOGIN_STATE, null) ?: return null
        return LOLaLoginState.from(json)
    }

    fun deleteLoginStateCache() {
        val context = context ?: return
        Environment.getPref(context).edit().remove(KEY_LOGIN_STATE).apply()
    }

    private fun tokenCallback(onSuccess: (LOLaLoginState) -> Unit, onError: (ErrorHandlingAction) -> Unit) =
        object : auIdLoginLOLa.AuthTokenCallback {
            // Date() records when the token arrived. expiresIn is passed through unchanged.
            override fun onSuccess(accessToken: String?, expiresIn: Long, idToken: String?, auoneToken: String?, auoneUrl: String?) =
                onSuccess(LOLaLoginState(accessToken, expiresIn, idToken, auoneToken, auoneUrl, Date()))

            override fun onFailure(result: auIdLoginLOLa.Result) = onError(toAction(result))
        }

    /**
     * Code 52 or 56 yields ReLogin. Code 55 first deletes the client's data, then yields
     * DeleteCache. A code such as 99 with message "x" yields ShowMessage("x"), and with a null or
     * empty message it yields Unknown.
     */
    private fun toAction(result: auIdLoginLOLa.Result): ErrorHandlingAction = when (result.code) {
        CODE_TOKEN_INVALID, CODE_NO_REFRESH_TOKEN -> ErrorHandlingAction.ReLogin
        CODE_STORAGE_NEED_CLEAR -> {
            auIdLoginLOLa.deleteData()
            ErrorHandlingAction.DeleteCache
        }
        else -> result.message?.takeIf { it.isNotEmpty() }?.let { ErrorHandlingAction.ShowMessage(it) }
            ?: ErrorHandlingAction.Unknown
    }
}
