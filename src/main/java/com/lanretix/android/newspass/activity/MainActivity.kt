/*
 * Hosts the main screen's bottom tabs and routes incoming intents into them. TabsViewModel holds
 * the selected tab in mTabState, and a property callback passes each change to showTab. showTab
 * adds a tab's fragment on first use, tagged with the tab's name, hides the other tabs and
 * publishes the shown fragment. Home, follow and notice fragments are later found again by that
 * tag. onCreate wires up notices, init conditions and the login refresh before handleIntent reads
 * shortcut extras, links and notification payloads. Tutorial dialogs chain through
 * showNextTutorial and onTutorialDone, and all Rx subscriptions share disposables, which is
 * cleared in onDestroy.
 */
package com.lanretix.android.newspass.activity

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityMainBinding
import com.lanretix.android.newspass.fragment.AdFeedbackEvent
import com.lanretix.android.newspass.fragment.ArticleSearchFragment
import com.lanretix.android.newspass.fragment.FollowFragment
import com.lanretix.android.newspass.fragment.HomeFragment
import com.lanretix.android.newspass.fragment.NoticeFragment
import com.lanretix.android.newspass.fragment.SettingsFragment
import com.lanretix.android.newspass.fragment.dialog.AdFeedbackBottomSheetDialogFragment
import com.lanretix.android.newspass.fragment.dialog.ConfirmTermsDialogFragment
import com.lanretix.android.newspass.fragment.dialog.FooterNoticeTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.OmikujiDialogFragment
import com.lanretix.android.newspass.fragment.dialog.OnTutorialDoneListener
import com.lanretix.android.newspass.fragment.dialog.PointRewardDialogFragment
import com.lanretix.android.newspass.fragment.dialog.PresentCampaignDialogFragment
import com.lanretix.android.newspass.fragment.dialog.ReviewDialogFragment
import com.lanretix.android.newspass.fragment.dialog.SwipeTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.TabSortTutorialDialogFragment
import com.lanretix.android.newspass.fragment.dialog.TutorialPushNotificationDialogFragment
import com.lanretix.android.newspass.fragment.dialog.UpdateTermsDialogFragment
import com.lanretix.android.newspass.fragment.dialog.UpdatedTermsDialogFragment
import com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import com.lanretix.android.newspass.log.event.PushOpenLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AdFeedbackData
import com.lanretix.android.newspass.model.InitCondition
import com.lanretix.android.newspass.model.LOLaLoginState
import com.lanretix.android.newspass.model.PayloadLog
import com.lanretix.android.newspass.service.NewspassFCMListenerService
import com.lanretix.android.newspass.util.AuLoginManager
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.IdentityResolver
import com.lanretix.android.newspass.util.IntervalRefreshUtil
import com.lanretix.android.newspass.util.NoticeUtil
import com.lanretix.android.newspass.util.NotificationCreator
import com.lanretix.android.newspass.util.SessionUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.NoticeViewModel
import com.lanretix.android.newspass.viewmodel.TabsViewModel
import com.lanretix.android.newspass.viewmodel.TutorialViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * 下部の5つのタブ（ホーム・フォロー・さがす・お知らせ・メニュー）を持つ画面
 */
class MainActivity : AppCompatActivity(), TabsViewModel.OnTabRefreshRequestListener, OnTutorialDoneListener, ShowAdFeedbackEvent {

    /**
     * Assigned in onCreate before anything else uses it. TabsViewModel receives it in its
     * constructor.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Created in onCreate and released with unsubscribe in onDestroy.
     */
    lateinit var mTabsViewModel: TabsViewModel
    /**
     * Nullable by type, but onCreate dereferences it with !!, so it must still be set when
     * onCreate runs.
     */
    var noticeViewModel: NoticeViewModel? = NoticeViewModel()

    /**
     * Reset from the tab's defaultBottomBarHidable every time showTab runs.
     */
    val bottomBarHidable = ObservableField(true)
    /**
     * Starts false, and nothing in this class changes it.
     */
    val hideBottomBar = ObservableField(false)

    /**
     * The fragment shown in the container, each time it changes.
     */
    val currentFragmentPublisher: BehaviorSubject<Fragment> = BehaviorSubject.create()

    /**
     * Holds every Rx subscription made here and is disposed once in onDestroy. RxJava disposes
     * anything added to it after that at once.
     */
    internal val disposables = CompositeDisposable()
    /**
     * Set by onRefreshRequest, read through shouldRefresh and cleared by restoreRefreshRequest. It
     * is not saved when the activity is recreated.
     */
    private var refreshRequested = false
    /**
     * The last condition passed to showNextTutorial. onTutorialDone and requestHomeShortcut reuse
     * it to ask for the next tutorial.
     */
    private var initCondition: InitCondition? = null

    /**
     * Looks the home fragment up by its tab tag on each access. It stays null until showTab has
     * added the home tab.
     */
    private val homeFragment: HomeFragment?
        get() = supportFragmentManager.findFragmentByTag(TabsViewModel.TabState.HOME.name) as? HomeFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Lets LiveData used in the layout's expressions follow this activity's lifecycle.
        binding.setLifecycleOwner(this)
        noticeViewModel?.let { NoticeUtil.setup(it) }

        mTabsViewModel = TabsViewModel(binding, FooterToNoticeReference(this), FooterFromNoticeReference(this))
        // Registered before the tab is first set below, so that first change of mTabState already
        // reaches showTab.
        mTabsViewModel.mTabState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mTabsViewModel.mTabState.get()?.let { showTab(it) }
            }
        })
        // Exposes this activity and the tab model to the layout's binding expressions.
        binding.activity = this
        binding.tabsViewModel = mTabsViewModel

        val application = application as NewspassApplication
        // Waits for the first AB parameter value that SetupPassThrough lets through and hands it
        // to InitConditionSubscriber. take(1) ends the subscription after that one value.
        disposables += application.appModel.mSetUpAbParameters
            .filter(SetupPassThrough)
            .take(1)
            .subscribe(InitConditionSubscriber(application, this))
        // Notice results are moved to the main thread before SuccessNoticeReference receives them.
        disposables += noticeViewModel!!.noticeLoaded
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SuccessNoticeReference(this))
        // An observer of its own per screen: LiveData refuses one observer on two lifecycles.
        application.isRecallNoticeAPI().observe(this, object : androidx.lifecycle.Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Only a true value triggers another notice call; false is ignored.
                if (value) NoticeUtil.callNoticeAPI()
            }
        })

        // A recreated screen gets its tab back from the saved bundle, while a fresh start opens
        // home.
        if (savedInstanceState != null) {
            mTabsViewModel.restoreInstanceState(savedInstanceState)
        } else {
            mTabsViewModel.setTab(TabsViewModel.TabState.HOME)
        }
        NoticeUtil.callNoticeAPI(true)
        // A kept login is refreshed at start; the settings and omikuji screens read the cached state.
        AuLoginManager.init(this)
        // With no stored refresh token, no refresh is started and the cached login state stays as
        // it is.
        if (AuLoginManager.hasRefreshToken()) {
            AuLoginManager.refreshAuthToken(AuthTokenSuccessReference(this), LoginErrorReference(this))
        }
        // Runs after the first tab is set, so a link or notification target is applied on top of
        // the home or restored tab.
        handleIntent(intent)
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(hideAdReceiver, IntentFilter(AdFeedbackBottomSheetDialogFragment.INTENT_ACTION_HIDE_AD))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the current one, so the extras handleIntent removes are
        // taken from the intent the activity now holds.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Picks up follows changed on other screens while this one was in the background.
        reloadFollowIfChanged()
        // The init is loaded again when the app comes back more than 12 hours after it.
        IdentityResolver.sharedInstance(this).reAuthorizeIfNeeded()
    }

    /**
     * Clears the companion flag before reloading, so each batch of follow changes leads to one
     * reload.
     */
    private fun reloadFollowIfChanged() {
        if (followChanged) {
            followChanged = false
            (supportFragmentManager.findFragmentByTag(TabsViewModel.TabState.FOLLOW.name) as? FollowFragment)?.apply {
                shouldReloadFollow = true
                reloadFollow()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The selected tab is stored here and read back by restoreInstanceState in onCreate.
        mTabsViewModel.saveInstanceState(outState)
    }

    override fun onDestroy() {
        // The receiver, subscriptions and tab model are all released before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(hideAdReceiver)
        disposables.dispose()
        mTabsViewModel.unsubscribe()
        super.onDestroy()
    }

    /**
     * Reads what other screens, links and notifications hand to this screen.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        // The shortcut location is reported and then removed, so a later pass over the same intent
        // does not report it twice.
        intent.getStringExtra(SHORTCUT_LOCATION)?.let { UserActionUtil.onAppShortCuts(it) }
        intent.removeExtra(SHORTCUT_LOCATION)
        // Only the first true flag in this order is acted on: go_to_top, then go_to_settings, then
        // go_to_area_tab.
        when {
            intent.getBooleanExtra("go_to_top", false) -> mTabsViewModel.setTab(TabsViewModel.TabState.HOME)
            intent.getBooleanExtra("go_to_settings", false) -> mTabsViewModel.setTab(TabsViewModel.TabState.SETTINGS)
            intent.getBooleanExtra("go_to_area_tab", false) -> {
                mTabsViewModel.setTab(TabsViewModel.TabState.HOME)
                // An area link always lands on the first area tab id.
                val tabId = com.lanretix.android.newspass.util.AreaTabUtil.AREA_TAB_ID.ID_1.tabId
                // Only an entry coming from the area tab settings tells the home fragment where it
                // came from before the jump.
                if (intent.getBooleanExtra("go_to_area_tab_from_setting", false)) {
                    homeFragment?.fromAreaTabSettings(tabId)
                }
                // gotoTab waits until the home tabs are set up, because the home fragment may only
                // just have been added.
                gotoTab(tabId, null)
            }
        }
        // All four navigation flags are removed, whichever one fired.
        intent.removeExtra("go_to_top")
        intent.removeExtra("go_to_settings")
        intent.removeExtra("go_to_area_tab")
        intent.removeExtra("go_to_area_tab_from_setting")
        // Either payload key marks the intent as a notification open, which is logged before any
        // routing.
        if (intent.hasExtra(NotificationCreator.PUSH_PAYLOAD_URL) || intent.hasExtra(NotificationCreator.PUSH_PAYLOAD_LP_URL)) {
            val payloadLog = intent.getParcelableExtra<PayloadLog>(NotificationCreator.PUSH_PAYLOAD_DATA)
            NewspassLogger.sharedInstance().send(PushOpenLog(payloadLog, PushOpenLog.Location.NotificationCenter, PushOpenLog.LayoutType.Single))
            val lpUrl = intent.getStringExtra(NotificationCreator.PUSH_PAYLOAD_LP_URL)
            val url = if (!lpUrl.isNullOrEmpty()) "newspass://open_lp?url=$lpUrl" else intent.getStringExtra(NotificationCreator.PUSH_PAYLOAD_URL)
            intent.removeExtra(NotificationCreator.PUSH_PAYLOAD_URL)
            intent.removeExtra(NotificationCreator.PUSH_PAYLOAD_LP_URL)
            // An empty or missing target routes nothing. setFromPush marks the route as coming
            // from a notification.
            if (!url.isNullOrEmpty()) URLRouter(Uri.parse(url), this).apply { setFromPush(true) }.move()
        }
        val data = intent.data
        if (intent.action == Intent.ACTION_VIEW && data != null) {
            // The VIEW data is cleared before routing, so the same intent is not routed again.
            intent.data = null
            URLRouter(data, this).move()
        }
    }

    private fun showTab(tab: TabsViewModel.TabState) {
        // Builds one transaction: the chosen tab's fragment is reused or created and shown, and
        // every other existing tab fragment is hidden, so hidden tabs keep their views and state.
        val transaction = supportFragmentManager.beginTransaction()
        var shown: Fragment? = null
        for (state in TabsViewModel.TabState.values()) {
            val fragment = supportFragmentManager.findFragmentByTag(state.name)
            if (state == tab) {
                // The tab name becomes the tag, which is how homeFragment and the other lookups
                // find the fragment again.
                shown = fragment ?: createFragment(state).also { transaction.add(R.id.container, it, state.name) }
                transaction.show(shown)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // Committed at once, so the fragment is in the manager before it is published and before
        // the follow lookup below. Allowing state loss means a switch after onSaveInstanceState
        // may be missing from the saved state.
        transaction.commitNowAllowingStateLoss()
        bottomBarHidable.set(tab.defaultBottomBarHidable)
        // Subscribers of currentFragmentPublisher get the fragment only after it is attached and
        // shown.
        shown?.let { currentFragmentPublisher.onNext(it) }
        // A follow made on another tab shows when the follow tab opens.
        if (tab == TabsViewModel.TabState.FOLLOW) reloadFollowIfChanged()
    }

    /**
     * The when must cover every TabState, so a new state needs a case here. The search tab starts
     * with no query and input type OTHER.
     */
    private fun createFragment(state: TabsViewModel.TabState): Fragment = when (state) {
        TabsViewModel.TabState.HOME -> HomeFragment.newInstance()
        TabsViewModel.TabState.FOLLOW -> FollowFragment.newInstance()
        TabsViewModel.TabState.SEARCH -> ArticleSearchFragment.newInstance(null, ArticleSearchLog.InputType.OTHER, true)
        TabsViewModel.TabState.NOTICE -> NoticeFragment.newInstance()
        TabsViewModel.TabState.SETTINGS -> SettingsFragment()
    }

    /**
     * Moves the home tab to the tab with this id once the home tabs are set.
     */
    fun gotoTab(index: Int?, from: String?) {
        // Switches to home first. If the home fragment cannot be found, nothing more happens.
        mTabsViewModel.setTab(TabsViewModel.TabState.HOME)
        val home = homeFragment ?: return
        // Waits for the first true value from tabSetSubject, then moves the home tab on the main
        // thread.
        disposables += home.tabSetSubject
            .filter(BooleanPassThrough)
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(GotoTabAction(home, index, from))
    }

    fun onClickPopupBubble(@Suppress("UNUSED_PARAMETER") view: View) {
        NoticeUtil.onClickPopupBubble()
        // Marks the popup bubble as handled and then opens the notice tab.
        mTabsViewModel.setTab(TabsViewModel.TabState.NOTICE)
    }

    fun footerToNoticeAction(oldState: TabsViewModel.TabState?) {
        NoticeUtil.footerToNoticeAction(oldState, homeFragment)
    }

    fun footerFromNoticeAction() {
        NoticeUtil.footerFromNoticeAction(supportFragmentManager.findFragmentByTag(TabsViewModel.TabState.NOTICE.name) as? NoticeFragment)
    }

    fun successNoticeAPI(firstCall: Boolean) {
        // Bubble visibility depends on whether this was the first notice call, the tab model and
        // the home fragment.
        NoticeUtil.setPopupBubbleVisibility(firstCall, mTabsViewModel, homeFragment)
    }

    fun setPopupBubbleVisibility(visible: Boolean) {
        NoticeUtil.setPopupBubbleVisibility(visible)
    }

    fun notifyContentLoaded() {
        (application as NewspassApplication).appModel.mContentLoaded.onNext(true)
    }

    fun shouldRefresh(): Boolean = refreshRequested

    fun restoreRefreshRequest() {
        refreshRequested = false
    }

    fun onIntervalRefresh() {
        IntervalRefreshUtil.refresh(homeFragment)
    }

    override fun onRefreshRequest() {
        // Raises the flag read by shouldRefresh and refreshes home if it exists. onRefreshContents
        // takes the same path.
        refreshRequested = true
        homeFragment?.refreshContents()
    }

    override fun onTutorialDone() {
        showNextTutorial(initCondition)
    }

    override fun onRefreshContents() {
        onRefreshRequest()
    }

    /**
     * Shows the first tutorial, prompt or terms dialog that TutorialViewModel picks.
     */
    fun showNextTutorial(condition: InitCondition?) {
        // Stored before the lookup, so the chain started by onTutorialDone reuses this condition.
        initCondition = condition
        val campaigns = condition?.otherInformations?.duringCampaigns
        // The tutorial is picked on an IO thread and shown on the main thread, and only the first
        // pick is used. A finishing activity shows nothing. Errors go to TutorialErrorLogger.
        disposables += TutorialViewModel().getCurrentTutorial(this, condition)
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ tutorial ->
                if (isFinishing) return@subscribe
                // Each branch shows one dialog. Any value not listed shows nothing, which ends the
                // chain until showNextTutorial is called again.
                when (tutorial) {
                    TutorialViewModel.Tutorial.TERMS -> ConfirmTermsDialogFragment.show(this)
                    TutorialViewModel.Tutorial.UPDATE_TERMS -> UpdateTermsDialogFragment.show(this)
                    TutorialViewModel.Tutorial.UPDATE_TERMS_BY_AB -> UpdatedTermsDialogFragment.show(this)
                    TutorialViewModel.Tutorial.TUTORIAL_PUSH_NOTIFICATION -> TutorialPushNotificationDialogFragment.show(this)
                    TutorialViewModel.Tutorial.USER_DEMOGRAPHICS -> UserDemographicsDialogFragment.show(this)
                    TutorialViewModel.Tutorial.POINT_REWARD -> PointRewardDialogFragment.show(this, campaigns)
                    TutorialViewModel.Tutorial.PRESENT_CAMPAIGN -> PresentCampaignDialogFragment.show(this, campaigns)
                    TutorialViewModel.Tutorial.OMIKUJI -> OmikujiDialogFragment.show(this)
                    TutorialViewModel.Tutorial.SWIPE -> SwipeTutorialDialogFragment.show(this)
                    TutorialViewModel.Tutorial.TAB_SORT -> TabSortTutorialDialogFragment.show(this)
                    TutorialViewModel.Tutorial.FOOTER_NOTICE -> FooterNoticeTutorialDialogFragment.show(this)
                    TutorialViewModel.Tutorial.HOME_SHORTCUT -> requestHomeShortcut()
                    else -> Unit
                }
            }, TutorialErrorLogger)
    }

    /**
     * Asks the launcher once to pin a shortcut to this screen, then goes on with the tutorials.
     */
    private fun requestHomeShortcut() {
        // The flag is cleared before the request, whatever the launcher answers.
        Environment.Flag.HOME_SHORTCUT_DIALOG_SHOULD_SHOW.setFlag(this, false)
        // The pinned shortcut's intent carries SHORTCUT_LOCATION with home_shortcut, which
        // handleIntent reports when the shortcut opens this screen.
        val intent = Intent(this, MainActivity::class.java).setAction(Intent.ACTION_MAIN).putExtra(SHORTCUT_LOCATION, "home_shortcut")
        ShortcutManagerCompat.requestPinShortcut(this, ShortcutInfoCompat.Builder(this, "home").setShortLabel(getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(this, R.mipmap.ic_launcher)).setIntent(intent).build(), null)
        // No dialog waits for the user here, so the next tutorial is looked up right away.
        showNextTutorial(initCondition)
    }

    fun createNotificationChannels() {
        // Notification channels exist only from Android O, so earlier versions return at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for (type in NewspassFCMListenerService.ChannelType.values()) {
            // ChannelType ids are ordinals turned into strings, so the first type gets "0", and
            // reordering the enum changes existing channel ids. Creating a channel whose id
            // already exists only updates its name and description.
            manager.createNotificationChannel(NotificationChannel(type.ordinal.toString(), getString(type.nameId), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = getString(type.descriptionId)
            })
        }
        for (type in NewspassFCMListenerService.PersonalizedChannelType.values()) {
            // Personalized channels use each type's own id field instead of the ordinal.
            manager.createNotificationChannel(NotificationChannel(type.id.toString(), getString(type.nameId), NotificationManager.IMPORTANCE_DEFAULT).apply {
                description = getString(type.descriptionId)
            })
        }
    }

    fun onRequestAuthTokenSuccess(loginState: LOLaLoginState) {
        // Caches the refreshed login state for screens that read it.
        AuLoginManager.cacheLoginState(loginState)
    }

    fun onLOLaLoginError(action: AuLoginManager.ErrorHandlingAction) {
        // A message is shown as a toast, DeleteCache clears the cached login, and any other action
        // is only logged.
        when (action) {
            is AuLoginManager.ErrorHandlingAction.ShowMessage -> Toast.makeText(this, action.message, Toast.LENGTH_SHORT).show()
            is AuLoginManager.ErrorHandlingAction.DeleteCache -> AuLoginManager.deleteLoginStateCache()
            else -> Timber.w("au login: %s", action)
        }
    }

    /**
     * An ad feedback sent from the sheet hides the ad in the tabs that show it.
     */
    private val hideAdReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without an id are ignored. Every attached fragment implementing
            // AdFeedbackEvent gets the id, hidden tabs included.
            intent?.getStringExtra(AdFeedbackBottomSheetDialogFragment.INTENT_KEY_HIDE_AD_ID)?.let { id ->
                supportFragmentManager.fragments.forEach { (it as? AdFeedbackEvent)?.hideAd(id) }
            }
        }
    }

    /**
     * An ad row's menu: one item that opens the feedback sheet.
     */
    override fun showAdFeedbackBottomSheetDialog(adFeedbackData: AdFeedbackData?, location: String) {
        // Without feedback data there is no menu and no log.
        adFeedbackData ?: return
        NewspassLogger.sharedInstance().send(AdFeedbackClickLog.create(adFeedbackData, location, "ad_feedback_button"))
        // Choosing the single item adds the feedback sheet and logs ad_hide_button. Cancelling the
        // dialog logs background_button instead.
        AlertDialog.Builder(this)
            .setItems(arrayOf<CharSequence>(getString(R.string.ad_feedback_confirm_dialog_item))) { _, _ ->
                supportFragmentManager.beginTransaction()
                    .add(AdFeedbackBottomSheetDialogFragment.newInstance(adFeedbackData), AdFeedbackBottomSheetDialogFragment::class.simpleName)
                    .commitAllowingStateLoss()
                NewspassLogger.sharedInstance().send(AdFeedbackClickLog.create(adFeedbackData, "ad_hide_dialog", "ad_hide_button"))
            }
            .setOnCancelListener {
                NewspassLogger.sharedInstance().send(AdFeedbackClickLog.create(adFeedbackData, "ad_hide_dialog", "background_button"))
            }
            .show()
        // Sent right after the dialog is shown, whatever the user then picks.
        NewspassLogger.sharedInstance().send(ViewLog(ViewLocation.AdHideDialog))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Home's tabs reload only when TabSortActivity reports that the order actually
            // changed.
            REQUEST_TAB_SORT -> if (data?.getBooleanExtra(TabSortActivity.TAB_SORT_UPDATED, false) == true) {
                homeFragment?.apply {
                    shouldReloadTab = true
                    updatedTabSort = true
                    reloadTab()
                }
            }
            REQUEST_ARTICLE -> if (resultCode == ArticleDetailActivity.NG_RESULT_CODE) {
                // -1 is the default for a missing id. An id of 0 passes the check, and -1 does
                // not.
                data?.getLongExtra(ArticleDetailActivity.NG_ARTICLE_KEY, -1)?.takeIf { it >= 0 }?.let {
                    homeFragment?.removeArticleIDFromList(it)
                }
            }
        }
        // Runs for every article result, whatever its code, once SessionUtil has counted at least
        // one opened article.
        if (requestCode == REQUEST_ARTICLE && SessionUtil.sharedInstance.articleOpenedCount > 0) ReviewDialogFragment.show(this)
    }

    companion object {
        /**
         * Request codes matched in onActivityResult. Screens started for a result must use these
         * values.
         */
        const val REQUEST_TAB_SORT = 1
        const val REQUEST_ARTICLE = 2
        /**
         * Extra key set on the pinned shortcut's intent and read, then removed, in handleIntent.
         */
        private const val SHORTCUT_LOCATION = "app_shortcut_location"

        /**
         * Lives in the companion object, so it outlives any one activity and is shared by all of
         * them. reloadFollowIfChanged resets it.
         */
        private var followChanged = false

        /**
         * Tells the follow tab that the follows changed, from any screen: it reloads them when this screen resumes.
         */
        @JvmStatic
        fun notifyFollow(@Suppress("UNUSED_PARAMETER") context: Context?) {
            // The context argument is not used; only the flag is set.
            followChanged = true
        }
    }
}
