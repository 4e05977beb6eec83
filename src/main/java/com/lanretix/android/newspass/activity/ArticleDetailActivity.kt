/*
 * Shows one news article in a hosted fragment and surrounds it with a bottom toolbar, swipe-back,
 * tutorial dialogs and an overlay ad. onCreate reads the article, its id, share code, list
 * position, view location and push flag from the intent extras, adds the fragment only on a fresh
 * start, then wires the toolbar, swipe-back, tutorial stream and ad loading, and registers a local
 * broadcast receiver that hides the ad. Toolbar clicks arrive through
 * ToolbarViewModel.OnToolbarClickListener, are passed on to the fragment and are logged through
 * NewspassLogger. Long-lived Rx subscriptions share one CompositeDisposable that is disposed in
 * onDestroy, and per-start subscriptions end at STOP.
 */
package com.lanretix.android.newspass.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NavUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cookpad.puree.Puree
import com.branodex.ads.sdk.android.Ad
import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityArticleDetailBinding
import com.lanretix.android.newspass.fragment.ArticleDetailFragment
import com.lanretix.android.newspass.fragment.dialog.AdFeedbackBottomSheetDialogFragment
import com.lanretix.android.newspass.fragment.dialog.ConfirmTermsDialogFragment
import com.lanretix.android.newspass.fragment.dialog.OnTutorialDoneListener
import com.lanretix.android.newspass.fragment.dialog.TutorialPushNotificationDialogFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.AdFeedbackClickLog
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AdFeedbackData
import com.lanretix.android.newspass.model.Article
import com.lanretix.android.newspass.model.InitCondition
import com.lanretix.android.newspass.util.AdImageSize
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.ExoPlayerController
import com.lanretix.android.newspass.util.NewspassPermissionDialog
import com.lanretix.android.newspass.util.NewspassPushPermissionDialogFragment
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ArticleDetailOverlayAdViewModel
import com.lanretix.android.newspass.viewmodel.ArticleDetailViewModel
import com.lanretix.android.newspass.viewmodel.ToolbarViewModel
import com.lanretix.android.newspass.viewmodel.TutorialViewModel
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import timber.log.Timber

/**
 * The layout binding receives this activity (binding.activity), so toolbar buttons call the
 * listener methods below, and tutorial dialogs report completion through onTutorialDone.
 */
class ArticleDetailActivity : RxAppCompatActivity(),
    ToolbarViewModel.OnToolbarClickListener, OnTutorialDoneListener {
    private lateinit var binding: ActivityArticleDetailBinding

    lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Handed to the fragment's share log when the share request returns in onActivityResult; it is
     * never reassigned.
     */
    private val shareLogId = ""
    /**
     * 1L marks "no id given": onCreate reads the extra with 1L as its default, and createFragment
     * treats 1L as absent and falls through to the share code.
     */
    private var articleId = 1L
    /**
     * The Parcelable is read on first access, when the intent is available; API 33 and later use
     * the typed overload. The result is null when the extra is missing.
     */
    private val articleLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARTICLE_KEY, Article::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Article>(ARTICLE_KEY)
        }
    }
    /**
     * Falls back to an empty string when the extra is missing; used only when neither an article
     * nor an id was passed.
     */
    private val shareCodeLazy = lazy { intent.getStringExtra(ARTICLE_SHARE_CODE_KEY) ?: "" }
    private val compositeDisposable = CompositeDisposable()
    /**
     * Also copied into ExoPlayerController.currentLocation when the activity is left with back.
     */
    private val viewLocation: String
        get() = viewLocationLazy.value
    private val viewLocationLazy = lazy {
        intent.getStringExtra(ARTICLE_VIEW_LOCATION_KEY).orEmpty()
    }
    /**
     * Built lazily, so the factory reads the article after the intent exists. The placement embeds
     * the feed id, for example feed 12 gives "np-feed:12"; with no article the interpolation
     * yields "np-feed:null". ViewModelProvider keeps the instance across configuration changes, so
     * the factory argument matters only on first creation.
     */
    private val overlayAdViewModelLazy = lazy {
        ViewModelProvider(
            this, ArticleDetailOverlayAdViewModel.Factory(
                "np-feed:${article?.feed?.id}"
            )
        ).get(ArticleDetailOverlayAdViewModel::class.java)
    }

    /**
     * Registered in onCreate for the "intent_action_hide_ad" action. Intents lacking the
     * "intent_key_hide_ad_id" extra are ignored; the extra's value itself is not used.
     */
    private val hideAdReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            intent.getStringExtra("intent_key_hide_ad_id") ?: return
            hideAd()
        }
    }

    private val article
        get() = articleLazy.value
    private val shareCode
        get() = shareCodeLazy.value

    /**
     * Looked up on every access rather than cached, so it returns whatever fragment the manager
     * restored after recreation.
     */
    private val articleDetailFragment get() = supportFragmentManager.findFragmentById(R.id.container) as ArticleDetailFragment
    private val overlayAdViewModel get() = overlayAdViewModelLazy.value

    /**
     * Returns the stored font size name, "LARGE" when none is saved; callers log it as the size
     * before a change.
     */
    private fun getFontSize(context: Context?): String {
        val defaultFontSize = "LARGE"
        return Environment.PREF.FONT_SIZE.getString(context, defaultFontSize)
    }

    /**
     * Marks the up intent with "push_home_button" before navigating; when no parent activity is
     * declared, nothing happens.
     */
    private fun navigateHome() {
        val upIntent = NavUtils.getParentActivityIntent(this)
        if (upIntent != null) {
            upIntent.apply {
                this.putExtra("push_home_button", true)
            }
            NavUtils.navigateUpTo(this, upIntent)
            // The slide_out exit mirrors the slide_in entry set in onCreate.
            overridePendingTransition(R.anim.empty, R.anim.slide_out)
        }
    }

    private fun logClick(target: String) {
        val clickLog = ClickLog(LOCATION).apply {
            addTarget(target)
        }
        NewspassLogger.sharedInstance().send(clickLog)
    }

    /**
     * Falls back to articleId when no Article was passed. The raw preference string goes through
     * FontSize.getEnum, so the logged state is the enum's toString form.
     */
    private fun logCharacterSizeClick(location: String, target: String, characterSizeState: String) {
        val clickLog = ClickLog("character_size_click", location).apply {
            addArticleID(article?.id ?: articleId)
            addTarget(target)
            addCharacterSizeState(
                ArticleDetailViewModel.FontSize.getEnum(characterSizeState).toString()
            )
        }
        NewspassLogger.sharedInstance().send(clickLog)
    }

    /**
     * A push launch swaps both home icons, and a live-video article collapses the toolbar to the
     * single right home button. The action bar is only adjusted when one exists.
     */
    private fun setupToolbar() {
        toolbarViewModel = ToolbarViewModel(this@ArticleDetailActivity, true)
        val toolbar = binding.toolbarBottom
        intent?.extras?.let { extra ->
            val isFromPush = extra.getBoolean(ARTICLE_VIEW_FROM_PUSH_KEY, false)
            if (isFromPush) {
                toolbar.iconHome.setImageResource(R.drawable.ic_article_home_new)
                toolbar.iconRightHome.setImageResource(R.drawable.ic_article_home_new)
            }
        }
        if (article?.isLiveVideo() == true) {
            setupToolbarRightHome()
        }

        val actionBar = supportActionBar ?: return
        actionBar.title = ""
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Waits until the AB-parameter stream emits true, then follows init conditions on the main
     * thread and shows the next tutorial for each one. The buffer keeps emissions queued while the
     * main thread is busy; both subscriptions are disposed in onDestroy.
     */
    private fun subscribeSetupParameters() {
        val newspassApplication = application as? NewspassApplication ?: return
        val setUpAbParameters = newspassApplication.appModel.mSetUpAbParameters
        compositeDisposable.add(setUpAbParameters.filter { isSetUpAbParameters ->
            isSetUpAbParameters
        }.subscribe { compositeDisposable += newspassApplication.appModel.mInitCondition.onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe {
                showNextTutorial(it)
            }
        })
    }

    /**
     * The tutorial is computed on the io scheduler and delivered on the main thread. Binding to
     * STOP and the isFinishing check keep dialogs from opening on a stopped or closing screen.
     * Tutorial values not listed show nothing.
     */
    private fun showNextTutorial(initCondition: InitCondition) {
        compositeDisposable.add(TutorialViewModel().getCurrentTutorial(this, initCondition)
            .compose(bindUntilEvent(ActivityEvent.STOP))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ currentTutorial ->
                if (isFinishing) return@subscribe
                when (currentTutorial) {
                    TutorialViewModel.Tutorial.AU_PRE_INSTALL -> {
                        NewspassPermissionDialog.check(this)
                    }
                    TutorialViewModel.Tutorial.TERMS -> {
                        ConfirmTermsDialogFragment.show(this)
                    }
                    TutorialViewModel.Tutorial.PUSH_PERMISSION -> {
                        NewspassPushPermissionDialogFragment.show(this)
                    }
                    TutorialViewModel.Tutorial.TUTORIAL_PUSH_NOTIFICATION -> {
                        TutorialPushNotificationDialogFragment.show(this)
                    }
                    else -> {
                    }
                }
            }, { t: Throwable? ->
                Timber.e(t, "showNextTutorial ミス")
            }))
    }

    /**
     * Reports the feedback-button click first, then offers a one-item dialog. Choosing the item
     * opens the feedback bottom sheet, tapping outside logs "background_button", and back logs
     * "android_return_button".
     */
    private fun showAdFeedbackDialog(adFeedbackData: AdFeedbackData?, location: String) {
        adFeedbackData ?: return
        overlayAdViewModel.onClickFeedback(
            AdFeedbackClickLog.create(
                adFeedbackData,
                location,
                "ad_feedback_button"
            )
        )
        val builder =
            AlertDialog.Builder(this).setItems(arrayOf(getString(R.string.ad_feedback_confirm_dialog_item))) { _, _ ->
                supportFragmentManager.beginTransaction().apply {
                    add(
                        AdFeedbackBottomSheetDialogFragment.newInstance(adFeedbackData),
                        AdFeedbackBottomSheetDialogFragment::class.java.simpleName
                    )
                    // Allows the commit after state is saved, so a late tap does not throw.
                    commitAllowingStateLoss()
                }
                sendLog(
                    AdFeedbackClickLog.create(
                        adFeedbackData,
                        "ad_hide_dialog",
                        "ad_hide_button"
                    )
                )
            }.setOnCancelListener {
                sendLog(
                    AdFeedbackClickLog.create(
                        adFeedbackData,
                        "ad_hide_dialog",
                        "background_button"
                    )
                )
            }
                .setOnKeyListener { dialog, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        sendLog(
                            AdFeedbackClickLog.create(
                                adFeedbackData,
                                "ad_hide_dialog",
                                "android_return_button"
                            )
                        )
                        // dismiss does not fire the cancel listener, so a back press is logged
                        // once, as the return button and not also as background. Returning true
                        // consumes the key.
                        dialog.dismiss()
                        true
                    } else {
                        false
                    }
                }

        // The dialog and its view log happen only while the activity is not finishing.
        if (!isFinishing) {
            builder.show()
            sendLog(ViewLog(ViewLocation.AdHideDialog))
        }
    }

    private fun showOverlayAd(ad: Ad) {
        // For example, with no Article and articleId 42 this gives "article:42".
        val location = "article:${article?.id ?: articleId}"
        // Both ids are made once per shown ad, so every impression callback for this ad reuses one
        // id and every click reuses the other.
        val impressionId = UUID.randomUUID().toString()
        val clickId = UUID.randomUUID().toString()
        binding.overlayAd.setupOverlayAd(
            ad,
            { sdk ->
                overlayAdViewModel.onImpressionAd(sdk, location, impressionId)
            },
            {
                overlayAdViewModel.onClickAd(ad, location, clickId)
            },
            {
                showAdFeedbackDialog(
                    AdFeedbackData.create(
                        ad,
                        AdFeedbackClickLog.AdFeedbackLinkType.OVERLAY,
                        AdImageSize.medium
                    ), location
                )
            }
        )
        setOverlayAdsVisibility(true)
    }

    private fun createFragment(
        articleID: Long,
        shareCode: String,
        article: Article?,
        position: Int,
        viewLocation: String,
        fromPush: Boolean
    ) {
        // Precedence is Article, then id, then share code. For example, with no Article and the
        // default id 1, the share-code instance is built.
        val articleDetailFragment: ArticleDetailFragment = when {
            article != null -> ArticleDetailFragment.newInstance(article,
                position,
                viewLocation,
                fromPush)
            articleID != 1L -> ArticleDetailFragment.newInstance(articleID,
                position,
                viewLocation,
                fromPush)
            else -> ArticleDetailFragment.newInstance(shareCode, position, viewLocation, fromPush)
        }
        // commit runs asynchronously, so the subscription below uses the fragment instance
        // directly instead of findFragmentById.
        supportFragmentManager.beginTransaction().add(R.id.container, articleDetailFragment, ARTICLE_DETAIL_FRAGMENT_TAG).commit()

        // Full screen hides the bottom toolbar and its shadow, and leaving it shows them again.
        // The safe calls skip views that are not found.
        compositeDisposable += articleDetailFragment.fullscreenEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { isFullScreen ->
                if (isFullScreen) {
                    findViewById<CoordinatorLayout>(R.id.view)?.findViewById<View>(R.id.toolbar_bottom)?.visibility =
                        View.GONE
                    findViewById<CoordinatorLayout>(R.id.view)?.findViewById<View>(R.id.toolbar_bottom_shadow)?.visibility =
                        View.GONE
                } else {
                    findViewById<CoordinatorLayout>(R.id.view)?.findViewById<View>(R.id.toolbar_bottom)?.visibility =
                        View.VISIBLE
                    findViewById<CoordinatorLayout>(R.id.view)?.findViewById<View>(R.id.toolbar_bottom_shadow)?.visibility =
                        View.VISIBLE
                }
            }
    }

    private fun sendLog(log: Puree) {
        NewspassLogger.sharedInstance().send(log)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = articleDetailFragment
        // Only the share request code triggers the share log, whatever resultCode the share screen
        // returned.
        if (requestCode == SHARE_REQUEST_CODE && fragment != null) {
            fragment.sendShareLog(shareLogId)
        }
    }

    override fun onBackPressed() {
        val fragment = articleDetailFragment
        if (fragment != null) {
            // The fragment handles back first; when it popped its own back stack, the activity
            // stays open.
            fragment.onBackPressed { popBackStackCompleted ->
                if (popBackStackCompleted) return@onBackPressed

                // Finishing is wrapped so that an IllegalStateException from the framework is
                // logged instead of crashing.
                try {
                    super.onBackPressed()
                    ExoPlayerController.currentLocation = viewLocation
                    overridePendingTransition(R.anim.empty, R.anim.slide_out)
                } catch (exception: IllegalStateException) {
                    val errorMessage = exception.message
                    Timber.e(errorMessage, exception)
                }
            }
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.empty, R.anim.slide_out)
        }
    }

    override fun onClickBack(view: View) {
        // Clicks are ignored while no fragment is attached. The log is sent after back has been
        // handled.
        if (articleDetailFragment == null) {
            return
        }

        onBackPressed()
        logClick(TARGET_BACK)
    }

    override fun onClickFontSizeChange(view: View) {
        val popupMenu = PopupMenu(ContextThemeWrapper(this, R.style.PopupMenu), view)

        popupMenu.menuInflater.inflate(R.menu.text_size_menu, popupMenu.menu)

        // The current preference selects which size item appears checked when the menu opens.
        val size = Environment.PREF.FONT_SIZE.getString(this, "LARGE")
        when (ArticleDetailViewModel.FontSize.getEnum(size)) {
            ArticleDetailViewModel.FontSize.SMALL -> {
                popupMenu.menu.findItem(R.id.font_small).isChecked = true
            }
            ArticleDetailViewModel.FontSize.REGULAR -> {
                popupMenu.menu.findItem(R.id.font_medium).isChecked = true
            }
            ArticleDetailViewModel.FontSize.LARGE -> {
                popupMenu.menu.findItem(R.id.font_large).isChecked = true
            }
            ArticleDetailViewModel.FontSize.EX_LARGE -> {
                popupMenu.menu.findItem(R.id.font_ex_large).isChecked = true
            }
            else -> {
            }
        }
        popupMenu.show()

        // The dismiss listener also fires after an item is chosen, so this flag limits the
        // "background" log to dismissals without a selection.
        var itemSelected = false
        popupMenu.setOnDismissListener {
            if (itemSelected) return@setOnDismissListener
            logCharacterSizeClick("character_size_dialog",
                "background",
                getFontSize(view.context))
        }

        popupMenu.setOnMenuItemClickListener {
            itemSelected = true
            // The size change itself is done by onOptionsItemSelected, which shares the code path
            // with the options menu.
            onOptionsItemSelected(it)
            true
        }

        // Opening the menu is logged with the size in effect at that moment.
        logCharacterSizeClick(LOCATION, "character_resize_button", getFontSize(view.context))
    }

    override fun onClickHome(view: View) {
        if (articleDetailFragment == null) {
            return
        }

        navigateHome()
        logClick(TARGET_HOME)
    }

    override fun onClickMore(view: View) {
        val popupMenu = PopupMenu(ContextThemeWrapper(this, R.style.PopupMenu), view)

        // The hide and report items are handled in onOptionsItemSelected.
        popupMenu.menuInflater.inflate(R.menu.article_detail_menu, popupMenu.menu)

        popupMenu.show()

        popupMenu.setOnMenuItemClickListener { item ->
            onOptionsItemSelected(item)
            true
        }
    }

    override fun onClickShare(view: View) {
        if (articleDetailFragment == null) {
            return
        }

        articleDetailFragment?.share()
        logClick(TARGET_SHARE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter animation pairs with the slide_out used when leaving.
        overridePendingTransition(R.anim.slide_in, R.anim.empty)
        articleId = intent.getLongExtra(ARTICLE_ID_KEY, 1L)

        val articlePosition = intent.getIntExtra(ARTICLE_POSITION_KEY, 0)

        val articleFromPush: Boolean = intent.getBooleanExtra(ARTICLE_VIEW_FROM_PUSH_KEY, false)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail)
        binding.activity = this

        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            createFragment(
                articleId,
                shareCode,
                article,
                articlePosition,
                viewLocation,
                articleFromPush
            )
        }

        setupToolbar()
        setupSwipeBack()
        subscribeSetupParameters()
        // The observer is attached before the load starts; LiveData would still deliver the latest
        // ad to an observer attached later.
        observeOverlayAd()
        overlayAdViewModel.loadBranodexAdsSdkOverlayAd(
            applicationContext, articleId, article, viewLocation
        )
        // 広告IDを含むIntentを受け取ったらOverlay広告を隠す
        LocalBroadcastManager.getInstance(this).registerReceiver(
            hideAdReceiver,
            IntentFilter("intent_action_hide_ad")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the tutorial, AB-parameter and full-screen subscriptions started in onCreate.
        compositeDisposable.dispose()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
            hideAdReceiver
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragment = articleDetailFragment
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                logClick(TARGET_BACK)
                return true
            }
            // Each size case checks the item, captures the previous size, applies the new one
            // through the fragment and logs target and previous size. For example, going from
            // LARGE to small logs target "small" with state LARGE. The AB flag is set even when no
            // fragment is attached.
            R.id.font_small -> {
                fragment?.apply {
                    item.isChecked = true
                    // Inside apply, context is the fragment's context, while getFontSize resolves
                    // to this activity's method.
                    val beforeFontSize = getFontSize(context)
                    changeFontSize(ArticleDetailViewModel.FontSize.SMALL)
                    logCharacterSizeClick("character_size_dialog",
                        FONT_CHANGE_SIZE_SMALL,
                        beforeFontSize)
                }
                Environment.Flag.CHANGED_FONT_SIZE_AFTER_AB.setFlag(this,
                    true)
                return true
            }
            R.id.font_medium -> {
                fragment?.apply {
                    item.isChecked = true
                    val beforeFontSize = getFontSize(context)
                    changeFontSize(ArticleDetailViewModel.FontSize.REGULAR)
                    logCharacterSizeClick("character_size_dialog",
                        FONT_CHANGE_SIZE_REGULAR,
                        beforeFontSize)
                }
                Environment.Flag.CHANGED_FONT_SIZE_AFTER_AB.setFlag(this,
                    true)
                return true
            }
            R.id.font_large -> {
                fragment?.apply {
                    item.isChecked = true
                    val beforeFontSize = getFontSize(context)
                    changeFontSize(ArticleDetailViewModel.FontSize.LARGE)
                    logCharacterSizeClick("character_size_dialog",
                        FONT_CHANGE_SIZE_LARGE,
                        beforeFontSize)
                }
                Environment.Flag.CHANGED_FONT_SIZE_AFTER_AB.setFlag(this,
                    true)
                return true
            }
            R.id.font_ex_large -> {
                fragment?.apply {
                    item.isChecked = true
                    // Reads the stored size without the "LARGE" default used by the other cases.
                    val savedSize = Environment.PREF.FONT_SIZE.getString(context)
                    changeFontSize(ArticleDetailViewModel.FontSize.EX_LARGE)
                    logCharacterSizeClick("character_size_dialog",
                        FONT_CHANGE_SIZE_EXTRA_LARGE,
                        savedSize)
                }
                Environment.Flag.CHANGED_FONT_SIZE_AFTER_AB.setFlag(this,
                    true)
                return true
            }
            R.id.menu_item_hide -> {
                fragment?.hide()
                return true
            }
            R.id.menu_item_report -> {
                fragment?.report()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onRefreshContents() {
    }

    override fun onTutorialDone() {
        // Lets the caller see through the result code that the terms tutorial was completed.
        setResult(SHOWED_CONFIRM_TERMS_RESULT_CODE)
    }

    override fun onStart() {
        super.onStart()
        // The viewer-image stream disables swipe-back while an image is open. Because it is bound
        // to STOP, it is subscribed again on every start; nothing happens when the fragment or its
        // view model is not yet present.
        val fragment = articleDetailFragment ?: return
        fragment.viewModel?.apply {
            viewerShowImage
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { enableSwipeBack ->
                    binding.swipeBack.isSwipeEnabled = enableSwipeBack.not()
                }
        }
    }

    // Overlay広告表示・非表示
    fun setOverlayAdsVisibility(visible: Boolean) {
        // Toggles the whole container between VISIBLE and GONE; showOverlayAd calls this with true
        // once the ad is set up.
        binding.overlayAdContainer.run {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setupToolbarRightHome() {
        // Leaves only the right home button visible, for live-video articles.
        binding.apply {
            toolbarBottom.apply {
                home.visibility = View.GONE
                share.visibility = View.GONE
                more.visibility = View.GONE
                iconHome.visibility = View.GONE
                iconShare.visibility = View.GONE
                iconMore.visibility = View.GONE
                rightHome.visibility = View.VISIBLE
            }
        }
    }

    private fun observeOverlayAd() {
        // The observer is lifecycle-bound, so ads arrive only while the activity is at least
        // started.
        overlayAdViewModel.branodexAdsSdkOverlayAd.observe(this) {
            showOverlayAd(it)
        }
    }

    // スワイプバックを設定
    private fun setupSwipeBack() {
        // A completed swipe follows the same path as the back key, then reports the gesture.
        binding.swipeBack.onSwipeBack = {
            onBackPressed()
            UserActionUtil.onSwipeBack("article_detail")
        }
    }

    // Overlay広告を非表示にする
    fun hideAd() {
        // Uses INVISIBLE on the ad view only, so its space stays reserved and the container's
        // visibility is unchanged.
        binding.overlayAd.visibility = View.INVISIBLE
    }

    /**
     * The keys name the intent extras read in onCreate and the lazy properties, and the TARGET and
     * FONT_CHANGE values are logged as click targets.
     */
    companion object {
        const val LOCATION = "article"

        const val ARTICLE_KEY = "article"
        const val ARTICLE_ID_KEY = "article_id"
        const val ARTICLE_POSITION_KEY = "article_position"
        const val ARTICLE_SHARE_CODE_KEY = "article_share"

        const val ARTICLE_VIEW_FROM_PUSH_KEY = "article_from_push"

        const val ARTICLE_VIEW_LOCATION_KEY = "article_view_location"

        const val NG_ARTICLE_KEY = "ng_article"

        const val TARGET_BACK = "button_back"
        const val TARGET_HOME = "button_home"
        const val TARGET_SHARE = "button_share"

        /**
         * Matched in onActivityResult to send the share log.
         */
        const val SHARE_REQUEST_CODE = 1
        const val NG_RESULT_CODE = 999
        /**
         * Set as the activity result in onTutorialDone.
         */
        const val SHOWED_CONFIRM_TERMS_RESULT_CODE = 900

        const val ARTICLE_DETAIL_FRAGMENT_TAG = "ArticleDetailFragment"
        const val OVERLAY_AD_LINK_TYPE = "overlay"

        const val FONT_CHANGE_SIZE_SMALL = "small"
        const val FONT_CHANGE_SIZE_REGULAR = "regular"
        const val FONT_CHANGE_SIZE_LARGE = "large"
        const val FONT_CHANGE_SIZE_EXTRA_LARGE = "extra_large"
    }
}
