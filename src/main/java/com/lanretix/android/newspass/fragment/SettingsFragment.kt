/*
 * Runs the settings screen: a RecyclerView driven by SettingsAdapter shows the menu fetched from
 * the server, and a login click from the adapter starts the au login chain. onCreateView builds
 * the binding and adapter and subscribes to login clicks. Each onStart re-subscribes to settings
 * and visibility streams and reloads the menu. Login goes from the GET_ACCOUNTS permission check
 * to grantedPermission, then to the cached state, a token refresh or a full login, then
 * onRequestAuthTokenSuccess, connectAu and finally onAuRegistered. Every path toggles the shared
 * viewModel.showProgressBar. Subscriptions tied to start/stop go in startDisposables, which onStop
 * clears; the rest go in disposables, which onDestroy disposes.
 */
package com.lanretix.android.newspass.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.FragmentSettingsBinding
import com.lanretix.android.newspass.db.repository.NoticeHistoryRepository
import com.lanretix.android.newspass.fragment.adapter.SettingsAdapter
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ErrorLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.LOLaLoginState
import com.lanretix.android.newspass.model.Menu
import com.lanretix.android.newspass.util.AuLoginManager
import com.lanretix.android.newspass.util.PermissionUtil
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.hasGrantedPermission
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.SettingViewModel
import com.lanretix.android.newspass.viewmodel.TabsViewModel
import com.sybedor.synapse.kddi.android.library.SynapseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Locale

class SettingsFragment : AuLoginPermissionSupportFragment() {

    /**
     * Set in onStart; sendViewLog subtracts it from the current time to get the seconds spent on
     * this screen.
     */
    var mSessionStartAt: Long = 0
    private var menu: Menu? = null
    private lateinit var mBinding: FragmentSettingsBinding
    private lateinit var mAdapter: SettingsAdapter
    /**
     * The same instance is handed to the binding and the adapter, so a change to showProgressBar
     * shows up in both.
     */
    var viewModel = SettingViewModel()
    private var firstLoad: Boolean = true
    /**
     * Holds the login-click, token and menu subscriptions; it lives until onDestroy.
     */
    private var disposables = CompositeDisposable()
    /**
     * Holds only the subscriptions made in onStart, so each start/stop cycle begins empty.
     */
    private val startDisposables = CompositeDisposable()


    /**
     * Pushes true into the app-wide notice subject only when the context is an Activity whose
     * application is NewspassApplication; in any other case it does nothing.
     */
    private fun showMenuNotice(menu: Menu) {
        (context as? Activity)
            ?.application
            ?.let { it as? NewspassApplication }
            ?.apply { appModel.showMenuNoticeSubject.onNext(true) }
    }

    private fun observeEvent() {
        // Only true emissions pass the filter. With GET_ACCOUNTS already granted, login starts at
        // once; otherwise the permission request is shown.
        disposables += mAdapter.clickedLogin
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .filter { it }
            .subscribe { _ ->
                if (requireContext().hasGrantedPermission(Manifest.permission.GET_ACCOUNTS)) {
                    grantedPermission()
                } else {
                    showPermissionDialog()
                }
            }
    }

    /**
     * Chooses the message by error type. A permission denial that cannot be retried opens a dialog
     * offering the system settings, while a retryable one shows only a toast. Every branch then
     * logs the error, reloads Synapse and hides the progress bar.
     */
    private fun handleLoginFailure(e: Throwable) {
        when (e) {
            is AuLoginManager.PermissionNotGrantedException -> {
                if (!e.canRetry) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.auid_permission_suppressed_dialog_content)
                        .setPositiveButton("設定を開く") { _, _ -> openPermissionSettings() }
                        .setNegativeButton("キャンセル", null)
                        .show()
                } else {
                    Toast.makeText(context, R.string.auid_permission_not_granted, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            is AuLoginManager.AuLoginErrorDisplayException -> {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(context, R.string.auid_register_failed, Toast.LENGTH_SHORT).show()
            }
        }
        Timber.e(e)
        mAdapter.loadSynapse()
        viewModel.showProgressBar.set(false)
    }

    /**
     * open permission settings
     */
    private fun openPermissionSettings() {
        PermissionUtil.launchPermissionSetting(context)
    }

    /**
     * Stores the login state, reloads Synapse and the menu so the adapter shows the logged-in
     * view, and asks the host activity to refresh its tabs if it implements the listener.
     */
    private fun onAuRegistered(loginState: LOLaLoginState) {
        AuLoginManager.setupVtkt(context, loginState)
        mAdapter.loadSynapse()
        Toast.makeText(context, R.string.auid_registered, Toast.LENGTH_SHORT).show()
        viewModel.showProgressBar.set(false)
        mAdapter.loadMenu()
        (context as? TabsViewModel.OnTabRefreshRequestListener)?.onRefreshRequest()
    }

    /**
     * Hides the progress bar first, so every action ends with no spinner showing, even ReLogin,
     * which starts a fresh login.
     */
    internal fun onLOLaLoginError(action: AuLoginManager.ErrorHandlingAction) {
        viewModel.showProgressBar.set(false)
        when (action) {
            is AuLoginManager.ErrorHandlingAction.ShowMessage -> {
                Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            }
            is AuLoginManager.ErrorHandlingAction.DeleteCache -> {
                // Dropping the cache means the next grantedPermission skips the stale state and
                // goes to a token refresh or a full login.
                AuLoginManager.deleteLoginStateCache()
                Toast.makeText(context, R.string.lola_login_error, Toast.LENGTH_SHORT).show()
            }
            is AuLoginManager.ErrorHandlingAction.ReLogin -> {
                startLogin()
            }
            is AuLoginManager.ErrorHandlingAction.Unknown -> {
                Toast.makeText(context, R.string.lola_login_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    internal fun onRequestAuthTokenSuccess(loginState: LOLaLoginState) {
        // The state is cached before the token check, so a state whose auoneToken is null or empty
        // is still stored; that case ends here with the spinner hidden and no connect call.
        AuLoginManager.cacheLoginState(loginState)
        if (loginState.auoneToken.isNullOrEmpty()) {
            viewModel.showProgressBar.set(false)
            return
        }
        // The result is delivered on the main thread because both callbacks touch views and show
        // toasts.
        disposables += AuLoginManager.connectAu(requireActivity(), loginState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onLoginStateConnected(loginState, it) },
                { error ->
                    handleLoginFailure(error)
                    viewModel.showProgressBar.set(false)
                }
            )
    }

    private fun onLoginStateConnected(loginState: LOLaLoginState, result: Any?) {
        onAuRegistered(loginState)
        viewModel.showProgressBar.set(false)
    }

    private fun sendViewLog() {
        val viewLog = ViewLog(ViewLocation.Setting)
        // The elapsed milliseconds are divided with integer division; for example, 95,500 ms
        // becomes 95 seconds.
        viewLog.addSessionTime(((System.currentTimeMillis() - mSessionStartAt).toInt()) / 1000)
        NewspassLogger.sharedInstance().send(viewLog)
    }

    /**
     * 設定情報が変更された場合、画面を更新する
     */
    private fun observeSettingsAndState() {
        // The settings subscription exists only while the fragment is attached to an activity; the
        // cast assumes the application is NewspassApplication.
        activity?.let {
            val app = it.application as NewspassApplication
            startDisposables.add(
                app.appModel.mSettings
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { s ->
                        mAdapter.setSettingUrls(s)
                    }
            )
        }
        if (firstLoad) {
            firstLoad = false
        }

        // A false from isCurrentObserver (the tab losing focus) sends a view log. onStop also
        // sends one, so a single visit can produce two logs.
        startDisposables.add(
            viewModel.isCurrentObserver
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!it) {
                        sendViewLog()
                    }
                }
        )
    }

    /**
     * If the cached state is still valid, it is reused. If it has expired, or there is no cache
     * but a refresh token exists, the token is refreshed. With neither, a full login starts. An
     * IllegalStateException from any of these steps becomes an Unknown error.
     */
    override fun grantedPermission() {
        viewModel.showProgressBar.set(true)
        try {
            AuLoginManager.getCachedLoginState()?.let { state ->
                if (state.isExpired()) {
                    AuLoginManager.refreshAuthToken(::onRequestAuthTokenSuccess, ::onLOLaLoginError)
                } else {
                    onRequestAuthTokenSuccess(state)
                }
            } ?: run {
                if (AuLoginManager.hasRefreshToken()) {
                    AuLoginManager.refreshAuthToken(::onRequestAuthTokenSuccess, ::onLOLaLoginError)
                } else {
                    startLogin()
                }
            }
        } catch (e: IllegalStateException) {
            onLOLaLoginError(AuLoginManager.ErrorHandlingAction.Unknown)
        }
    }

    fun loadMenu(lat: Double?, lon: Double?) {
        var location: String? = null
        // Both coordinates are needed; with lat 35.68 and lon 139.76 the path is
        // "35.680000/139.760000". Locale.US keeps the decimal point a dot.
        if (lat != null && lon != null) {
            location = String.format(Locale.US, "%f/%f", lat, lon)
        }

        // A failed fetch is only logged, so the adapter keeps whatever menu it showed before.
        disposables.add(
            NewspassRestAdapter.menuService
                .flatMap { service -> service.getMenu(location) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { menu ->
                        this.menu = menu
                        mAdapter.menuEvent.onNext(menu)
                        // Only notices that NoticeHistoryRepository reports as unread are passed
                        // to the adapter.
                        mAdapter.menuNotice =
                            NoticeHistoryRepository.getUnreadMenuNotices(menu.notices)
                        showMenuNotice(menu)
                        mAdapter.loadSynapse()
                    },
                    { e ->
                        Timber.e(e, "menu fetch failed.")
                    },
                    {
                        logMenuLoaded()
                    }
                )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSettingsBinding.inflate(inflater)
        mBinding.viewModel = viewModel
        // When the point-reward view model exists, its indicator replaces showProgressBar, so both
        // screens share a single spinner flag.
        PointRewardManager.vm?.let {
            viewModel.showProgressBar = it.showIndicator
        }
        /* Recycler View */
        val recyclerView = mBinding.list
        mAdapter = SettingsAdapter(this.context, viewModel)
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = mAdapter
        // Must run after mAdapter is assigned, because it subscribes to the adapter's click
        // stream.
        observeEvent()
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, the container disposes anything added to it at once.
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        try {
            // An IndexOutOfBoundsException from the analytics send is reported as an ErrorLog and
            // does not crash the pause.
            SynapseAnalytics.send(activity)
        } catch (e: IndexOutOfBoundsException) {
            NewspassLogger.sharedInstance().send(
                ErrorLog(
                    "menu SynapseAnalytics.send ",
                    ErrorLog.ErrorCode.FAILED_SYNAPSE_ANALYTICS.toString()
                )
            )
        }

    }

    override fun onStart() {
        super.onStart()
        // The timestamp is set before the visibility subscription so that any view log it sends
        // measures from this start.
        mSessionStartAt = System.currentTimeMillis()
        observeSettingsAndState()
        loadMenu(null, null)
        mAdapter.loadSynapse()
    }

    override fun onStop() {
        super.onStop()
        sendViewLog()
        // clear rather than dispose keeps the container usable for the next onStart, and prevents
        // the subscriptions from piling up.
        startDisposables.clear()
    }

    private fun logMenuLoaded() {
        Timber.d("complete load menu")
    }

    private fun startLogin() {
        val manager = AuLoginManager
        // A successful login goes to onLoginSuccess, which requests a token; that token then flows
        // into onRequestAuthTokenSuccess.
        manager.login(requireActivity(), ::onLoginSuccess, ::onLOLaLoginError)
    }

    internal fun onLoginSuccess() {
        AuLoginManager.requestAuthToken(::onRequestAuthTokenSuccess, ::onLOLaLoginError)
    }

}
