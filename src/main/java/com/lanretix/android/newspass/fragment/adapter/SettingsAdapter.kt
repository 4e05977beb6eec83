/*
 * Builds and drives a RecyclerView settings list whose rows are SettingsRowViewModel instances,
 * and turns taps on them into screen launches, dialogs and click logs. loadRows assembles the row
 * list from default menus, setting URLs, a license row, Synapse app items (only with a cached
 * login token), a debug row and a version row. updateAuRows then inserts the login or logout row
 * and the notice row, and refreshes the view. loadSynapse and a Synapse app launch both rebuild
 * the rows, and logout reloads Synapse and the menu. loadMenu pushes a Menu into menuEvent, which
 * the bound notice row observes to record impressions and set its title. All Rx subscriptions are
 * collected in one CompositeDisposable.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.AreaTabSettingsActivity
import com.lanretix.android.newspass.activity.ArticleHistoryActivity
import com.lanretix.android.newspass.activity.FollowSortActivity
import com.lanretix.android.newspass.activity.MainActivity
import com.lanretix.android.newspass.activity.NoticeListActivity
import com.lanretix.android.newspass.activity.NotificationSettingsActivity
import com.lanretix.android.newspass.activity.TabSortActivity
import com.lanretix.android.newspass.activity.TargetingAdSettingActivity
import com.lanretix.android.newspass.activity.VideoSettingsActivity
import com.lanretix.android.newspass.activity.WeatherSettingsActivity
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.ListrowAuMenuHeaderBinding
import com.lanretix.android.newspass.databinding.ListrowSettingsBinding
import com.lanretix.android.newspass.databinding.ListrowSynapseMenuBinding
import com.lanretix.android.newspass.databinding.ListrowVersionNumberBinding
import com.lanretix.android.newspass.db.repository.NoticeHistoryRepository
import com.lanretix.android.newspass.fragment.dialog.UserDemographicsDialogFragment
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ErrorLog
import com.lanretix.android.newspass.log.event.ErrorLog.ErrorCode
import com.lanretix.android.newspass.log.event.ViewLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.Menu
import com.lanretix.android.newspass.model.Notice
import com.lanretix.android.newspass.model.SettingUrl
import com.lanretix.android.newspass.util.AuLoginManager
import com.lanretix.android.newspass.util.DebugOpener
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.util.PointRewardManager
import com.lanretix.android.newspass.util.SynapseWrapper
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.UserActionOptions
import com.lanretix.android.newspass.util.UserActionUtil
import com.lanretix.android.newspass.util.ZendeskUtil
import com.lanretix.android.newspass.util.hasGrantedPermission
import com.lanretix.android.newspass.util.openPermissionSetting
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.SettingViewModel
import com.lanretix.android.newspass.viewmodel.SettingsRowViewModel
import com.lanretix.android.newspass.viewmodel.SettingsRowViewModel.ViewType
import com.lanretix.android.newspass.viewmodel.TabsViewModel
import com.squareup.picasso.Picasso
import com.sybedor.synapse.kddi.android.library.Synapse
import com.sybedor.synapse.kddi.android.library.SynapseAnalytics
import com.sybedor.synapse.kddi.android.library.SynapseAppItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Several menus cast context to AppCompatActivity or Activity, so those rows only work when the
 * adapter is built with an activity context, although the parameter itself may be null.
 */
class SettingsAdapter constructor(
    private val context: Context?,
    private val viewModel: SettingViewModel
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Highest synapseItems index whose "shown" analytics event was sent, starting at -1 so index 0
     * qualifies on its first bind. For example, binding items 0, 1 and 2 sends three events, and
     * scrolling back to item 1 sends none because 1 is not above 2.
     */
    private var shownIndex: Int = -1
    private val licensesUrl = "file:///android_asset/licenses.html"

    /**
     * Replaced as a whole by each loadRows call, and read by getItem and getItemCount, so the list
     * shows nothing until the first rebuild.
     */
    private var rows: MutableList<SettingsRowViewModel> = ArrayList<SettingsRowViewModel>()
    /**
     * Only read inside loadRows, so new URLs appear only after the next rebuild.
     */
    private var settingUrls: List<SettingUrl> = ArrayList()
    /**
     * Order matters: onBindViewHolder uses an item's index here for the shown-event check, and
     * openSettingMenuSynapse keeps that index when replacing an item.
     */
    private var synapseItems: MutableList<SynapseAppItem> = ArrayList()
    /**
     * Only the first notice is used. A notice row is added when this list is non-empty, and both
     * openNotice and the notice binding call first(), which throws if the list is empty.
     */
    var menuNotice: List<Notice> = listOf()
    /**
     * A BehaviorSubject replays the latest Menu to new subscribers, so a notice row bound after
     * loadMenu has finished still receives it.
     */
    var menuEvent: BehaviorSubject<Menu> = BehaviorSubject.create<Menu>()
    private val disposables = CompositeDisposable()
    private var noticeDisposable: Disposable? = null
    private var loadingState = BehaviorSubject.createDefault<Boolean>(false)
    /**
     * Emits true when the login row's button is tapped. As a BehaviorSubject created with false,
     * it gives a new observer the last value first.
     */
    var clickedLogin = BehaviorSubject.createDefault<Boolean>(false)

    /**
     * Disconnects the account on the server through appService, with the progress bar shown
     * meanwhile. On success it clears the local login, reloads Synapse (which rebuilds the rows
     * without the au section), reloads the menu, asks a context that implements the tab-refresh
     * listener to refresh, and re-checks point rewards. On failure it still reloads Synapse and
     * hides the progress bar, so the list matches the unchanged login state.
     */
    private fun logoutAuid() {
        this.viewModel.showProgressBar.set(true)
        NewspassRestAdapter.appService
            .flatMap {
                it.unconnect()
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AuLoginManager.logout(this.context, true)
                Toast.makeText(
                    this.context,
                    R.string.auid_unregistered, Toast.LENGTH_SHORT
                ).show()
                this.loadSynapse()
                this.viewModel.showProgressBar.set(false)
                this.loadMenu()
                // Copied into a local val so that the null check and the safe cast act on one
                // value.
                val listenerContext = this.context
                if (listenerContext != null) {
                    (listenerContext as? TabsViewModel.OnTabRefreshRequestListener)?.onRefreshRequest()
                }
                PointRewardManager.pointReward = null
                PointRewardManager.checkPointRewardStatus(this.context, null)
            }, {
                Timber.e(it)
                Toast.makeText(
                    this.context, R.string.auid_unregistered_failed,
                    Toast.LENGTH_SHORT
                ).show()
                this.loadSynapse()
                this.viewModel.showProgressBar.set(false)
            }).let {
                disposables.add(it)
            }
    }

    /**
     * A SettingMenu wins over a SettingUrl, and a row with neither does nothing when tapped.
     */
    private fun onRowClick(row: SettingsRowViewModel) {
        val menu: SettingsRowViewModel.SettingMenu? = row.getMenu()
        val settingUrl: SettingUrl? = row.getSettingUrl()
        if (menu != null) {
            this.openSettingMenu(menu)
        } else if (settingUrl != null) {
            this.openSettingUrl(settingUrl)
        }
    }

    private fun onDebugClick() {
        // Only debug or develop builds open the debug screen, and the cast needs an
        // AppCompatActivity context.
        if (Environment.isDebug() || Environment.isDevelop()) {
            DebugOpener.openDebug(this.context as AppCompatActivity)
        }
    }

    private fun onSynapseRowClick(row: SettingsRowViewModel) {
        openSettingMenuSynapse(row)
    }

    private fun onAuidLoginClick() {
        clickedLogin.onNext(true)
        logSettingClick("button_id_login")
    }

    private fun onNoticeClick(view: View) {
        openNotice(view)
    }

    /**
     * Routes the first notice's URL through URLRouter, then marks the notice read only when its
     * hidden type is CLICK, and records the user action with location "setting".
     */
    private fun openNotice(v: View) {
        val url = URLRouter(Uri.parse(menuNotice.first().url), this.context)
        url.move()
        val notice: Notice = menuNotice.first()
        if (notice.hiddenType == Notice.HiddenType.CLICK) {
            NoticeHistoryRepository.setIsRead(notice.id)
        }
        val param = UserActionOptions.Builder()
        param.addLocation("setting")
        UserActionUtil.onNoticeClick(notice, param.build())
    }

    /**
     * Synapse.launchApp returns an updated item, which replaces the old one at the same index so
     * the list order stays the same. For [A, B, C], launching B removes it to give [A, C], then
     * inserts newB at 1 to give [A, newB, C]. If the item is not found (i = -1), the new item is
     * not added. loadRows then rebuilds the rows so the updated item is shown.
     */
    private fun openSettingMenuSynapse(row: SettingsRowViewModel) {
        val appItem = row.getAppItem() ?: return
        val activity = this.context as AppCompatActivity
        val newItem = Synapse.launchApp(appItem, activity)
        val i = synapseItems.indexOf(appItem)
        synapseItems.remove(appItem)
        if (i >= 0) {
            synapseItems.add(i, newItem)
        }
        loadRows()
    }

    /**
     * Each branch first logs a click tagged with its view location, then opens the matching screen
     * or dialog. Menus not listed fall through to the empty else branch.
     */
    private fun openSettingMenu(menu: SettingsRowViewModel.SettingMenu) {
        when (menu) {
            SettingsRowViewModel.SettingMenu.NOTICE_LIST -> {
                logSettingClick(ViewLocation.Notice.toString())
                val intent = Intent(this.context, NoticeListActivity::class.java)
                this.context?.startActivity(intent)
            }

            SettingsRowViewModel.SettingMenu.ARTICLE_HISTORY -> {
                logSettingClick(ViewLocation.ArticleReadHistory.toString())
                val intent = Intent(this.context, ArticleHistoryActivity::class.java)
                this.context?.startActivity(intent)
            }

            SettingsRowViewModel.SettingMenu.TAB_SORT -> {
                logSettingClick(ViewLocation.TabSort.toString())
                val intent = Intent(this.context, TabSortActivity::class.java)
                // startActivityForResult delivers the result to the hosting Activity under
                // MainActivity.REQUEST_TAB_SORT, so the context must be an Activity or this cast
                // throws.
                val con = this.context as Activity
                con.startActivityForResult(intent, MainActivity.REQUEST_TAB_SORT)
            }

            SettingsRowViewModel.SettingMenu.FOLLOW_SORT -> {
                logSettingClick(ViewLocation.FollowSort.toString())
                val intent = Intent(this.context, FollowSortActivity::class.java)
                val con = this.context as Activity
                con.startActivityForResult(intent, 3)
            }

            SettingsRowViewModel.SettingMenu.AREA_TAB_SETTINGS -> {
                logSettingClick(ViewLocation.ButtonAreaSetting.toString())
                val intent = Intent(this.context, AreaTabSettingsActivity::class.java)
                this.context?.startActivity(intent)
            }

            SettingsRowViewModel.SettingMenu.NOTIFICATION_SETTINGS -> {
                logSettingClick(ViewLocation.PushSetting.toString())
                // On Android 13 and later, if POST_NOTIFICATIONS has not been granted, a dialog
                // offers to open the permission settings instead of the notification screen.
                // Earlier versions, or a granted permission, go straight to
                // NotificationSettingsActivity.
                this.context?.let { context ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        !context.hasGrantedPermission(Manifest.permission.POST_NOTIFICATIONS)
                    ) {
                        AlertDialog.Builder(context)
                            .setTitle(R.string.push_permission_suppressed_dialog_title)
                            .setMessage(R.string.push_permission_suppressed_dialog_message)
                            .setPositiveButton(R.string.open_menu) { _, _ ->
                                context.openPermissionSetting()
                            }
                            .setNegativeButton(R.string.cancel_button) { _, _ ->
                            }
                            .show()
                    } else {
                        context.startActivity(
                            Intent(this.context, NotificationSettingsActivity::class.java)
                        )
                    }
                }
            }

            SettingsRowViewModel.SettingMenu.VIDEO_SETTINGS -> {
                logSettingClick(ViewLocation.VideoAutoPlaySetting.toString())
                val intent = Intent(this.context, VideoSettingsActivity::class.java)
                // Passes the stored video auto-play preference string under the "pre_setting"
                // extra.
                intent.putExtra(
                    "pre_setting",
                    Environment.PREF.LIST_ARTICLE_VIDEO_AUTO_PLAY.getString(this.context)
                )
                this.context?.startActivity(intent)
            }

            SettingsRowViewModel.SettingMenu.WEATHER_SETTINGS -> {
                logSettingClick(ViewLocation.WeatherSetting.toString())
                val intent = Intent(this.context, WeatherSettingsActivity::class.java)
                this.context?.startActivity(intent)
            }

            SettingsRowViewModel.SettingMenu.USER_DEMOGRAPHICS -> {
                // The fetch is asynchronous, so the click is logged before the dialog appears.
                showUserDemographics()
                logSettingClick(ViewLocation.UserDemographics.toString())
            }

            SettingsRowViewModel.SettingMenu.CUSTOMER_SUPPORT -> {
                logSettingClick(ViewLocation.CustomerSupport.toString())
                ZendeskUtil.showZendeskSupport(this.context)
            }

            SettingsRowViewModel.SettingMenu.TARGETING_AD_SETTING -> {
                logSettingClick(ViewLocation.AdTargetingSettings.toString())
                val intent = Intent(this.context, TargetingAdSettingActivity::class.java)
                // Passes the targeting-ad flag under "pre_setting", read with true as its default.
                intent.putExtra(
                    "pre_setting",
                    Environment.Flag.TARGETING_AD_ENABLED.check(this.context, true)
                )
                this.context?.startActivity(intent)
            }

            SettingsRowViewModel.SettingMenu.AUID_LOGOUT -> {
                // This only shows the dialog. The server logout runs only from the dialog's
                // positive button.
                showLogoutDialog()
                logSettingClick("button_id_logout")
            }

            SettingsRowViewModel.SettingMenu.LICENSE -> {
                logSettingClick(licensesUrl)
                WebviewActivity.launch(
                    context, licensesUrl,
                    context?.getString(R.string.license), 2
                )
            }

            else -> {
            }
        }
    }

    /**
     * Logs the click with the URL as its target under location "setting", then opens the page in
     * WebviewActivity with sharing.
     */
    private fun openSettingUrl(settingUrl: SettingUrl) {
        val click = ClickLog("setting")
        click.addURLTarget(settingUrl.url)
        NewspassLogger.sharedInstance().send(click)
        WebviewActivity.launchWithShare(this.context, settingUrl.url, settingUrl.title)
    }

    /**
     * Strips existing au id rows and records the AUHEADER position. Without a cached token, the
     * login row goes to index 0. With a token, the logout row is placed at the header's index,
     * just above it, or else before the last row. For example, [m1, LICENSE, AUHEADER, app1,
     * VERSION] becomes [m1, LICENSE, LOGOUT, AUHEADER, app1, VERSION]. The notice row is inserted
     * at 0 last, so it sits above the login row.
     */
    private fun updateAuRows() {
        var count = 0
        var auMenuIndex: Int? = null
        for (item in this.rows) {
            val nextCount = count + 1
            if (item.isAuidRow) {
                this.rows.removeAt(count)
            }
            if (item.viewType == ViewType.AUHEADER) {
                auMenuIndex = count
            }
            count = nextCount
        }
        val lastIndex = this.rows.size - 1

        // This uses the same token test as loadRows, so after a rebuild the AUHEADER exists
        // exactly when the logout branch runs.
        if (AuLoginManager.getCachedLoginState()?.idToken.isNullOrEmpty()) {
            this.rows.add(0, SettingsRowViewModel.auIdLogin())
        } else {
            this.rows.add(
                auMenuIndex ?: lastIndex,
                SettingsRowViewModel(SettingsRowViewModel.SettingMenu.AUID_LOGOUT)
            )
        }

        if (menuNotice.isNotEmpty()) {
            this.rows.add(0, SettingsRowViewModel.menuNotice())
        }
        this.notifyDataSetChanged()
    }

    private fun logSettingClick(target: String) {
        val click = ClickLog(ViewLocation.Setting.toString())
        click.addTarget(target)
        NewspassLogger.sharedInstance().send(click)
    }

    private fun logSettingError(errorMessage: String?, errorCode: String) {
        val error = ErrorLog("SettingAdapter", errorCode)
        error.errorMessage = errorMessage
        NewspassLogger.sharedInstance().send(error)
    }

    private fun logIdLogoutClick(target: String) {
        val click = ClickLog(ViewLocation.IdLogoutDialog.toString())
        click.addTarget(target)
        NewspassLogger.sharedInstance().send(click)
    }

    /**
     * Duration is in whole seconds, truncated by integer division: 2500 ms gives 2.
     */
    private fun logIdLogoutView(startAt: Long) {
        val view = ViewLog("id_logout_dialog", "setting")
        val duration = (System.currentTimeMillis() - startAt).toInt() / 1000
        view.addSessionTime(duration)
        NewspassLogger.sharedInstance().send(view)
    }

    /**
     * Returns silently unless the context is an AppCompatActivity. Every way of closing the dialog
     * logs its own click target plus the view time, measured from when the dialog was created.
     */
    private fun showLogoutDialog() {
        val activity = this.context as? AppCompatActivity ?: return
        val builder = AlertDialog.Builder(activity, R.style.MyAlertDialogStyle)
        val layoutInflater = (this.context as AppCompatActivity).layoutInflater
        val dialogView = layoutInflater.inflate(R.layout.fragment_logout_dialog, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        val viewLogTimeStart = System.currentTimeMillis()
        // Returning true consumes the back key, so the dialog is dismissed instead of cancelled.
        // This keeps the cancel listener from logging the same close a second time as
        // "button_background".
        dialog.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    logIdLogoutClick("button_android_return")
                    logIdLogoutView(viewLogTimeStart)
                    dialog.dismiss()
                    true
                }
                else -> false
            }
        }
        dialog.setOnCancelListener {
            logIdLogoutClick("button_background")
            logIdLogoutView(viewLogTimeStart)
        }

        val negativeButton = dialogView.findViewById<TextView>(R.id.negative)!!;
        negativeButton.setOnClickListener {
            dialog.dismiss()
            logIdLogoutClick("button_cancel")
            logIdLogoutView(viewLogTimeStart)
        }

        val positiveButton = dialogView.findViewById<TextView>(R.id.positive)!!;
        // logoutAuid starts before dismiss(). A dismiss does not fire the cancel listener, so only
        // "button_logout" is logged.
        positiveButton.setOnClickListener {
            logoutAuid()
            dialog.dismiss()
            logIdLogoutClick("button_logout")
            logIdLogoutView(viewLogTimeStart)
        }
        dialog.show()
    }

    /**
     * Fetches the stored demographics on an io thread and shows the dialog on the main thread with
     * gender and generation. On error the dialog still opens, just without those values.
     */
    private fun showUserDemographics() {
        NewspassRestAdapter.userDemographics
            .flatMap {
                it.getUserDemographics()
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                val (gender, generation) = it
                UserDemographicsDialogFragment.show(
                    this.context as AppCompatActivity,
                    true, gender, generation
                )
            }, {
                Timber.e(it, "error user demographic get")
                UserDemographicsDialogFragment.show(this.context as AppCompatActivity, true)
            }).let {
                this.disposables += it
            }
    }

    /**
     * Row order is: default menus, setting URLs, license, then the au header and Synapse items if
     * a token is cached, then debug in debug or develop builds, then app version.
     * AuLoginManager.init runs before the cached login state is read, and updateAuRows completes
     * the list and notifies the view.
     */
    private fun loadRows() {
        this.rows = SettingsRowViewModel.defaultMenus(
            this.context
        )
        settingUrls.forEach { this.rows.add(SettingsRowViewModel(it)); }
        this.rows.add(SettingsRowViewModel(SettingsRowViewModel.SettingMenu.LICENSE))
        AuLoginManager.init(this.context)
        if (!AuLoginManager.getCachedLoginState()?.idToken.isNullOrEmpty()) {
            this.rows.add(SettingsRowViewModel.auHeader())
            for (item in synapseItems) {
                this.rows.add(SettingsRowViewModel(item))
            }
        }
        if (Environment.isDebug() || Environment.isDevelop()) {
            rows.add(SettingsRowViewModel.debugMenu())
        }
        this.rows.add(SettingsRowViewModel.appVersion())
        this.updateAuRows()
    }

    /**
     * A menu row gets its icon and name from the SettingMenu. A URL row gets the file icon and the
     * URL's title, and the debug row gets a fixed label. In develop builds only,
     * contentDescription is set to the menu's magicPodUniqueId or the URL title.
     */
    private fun bindSettingsRow(
        holder: ViewHolder,
        model: SettingsRowViewModel
    ): ListrowSettingsViewHolder {
        val viewHolder = holder as ListrowSettingsViewHolder
        val menu = model.menu
        if (menu != null) {
            viewHolder.binding.icon.setImageResource(menu.iconId)
            viewHolder.binding.name.text = menu.getMenuName(this.context)
        } else {
            viewHolder.binding.icon.setImageResource(R.drawable.ic_file)
        }
        model.settingUrl?.let { viewHolder.binding.name.text = it.title }
        if (model.viewType === SettingsRowViewModel.ViewType.DEBUG) {
            viewHolder.binding.name.text = "デバッグ"
        }
        if (Environment.isDevelop()) {
            if (menu == null) {
                val url = model.settingUrl
                if (url != null) {
                    viewHolder.binding.listrow.contentDescription = url.title
                }
            } else {
                viewHolder.binding.listrow.contentDescription = menu.magicPodUniqueId
            }
        }
        return viewHolder
    }

    /**
     * Returns the row's view type as an int, which onCreateViewHolder maps back through
     * ViewType.fromOrdinal.
     */
    override fun getItemViewType(position: Int): Int {
        return this.getItem(position).viewTypeInt
    }

    /**
     * Fetches the menu and pushes it into menuEvent. Because of observeOn(io), subscribers receive
     * it on an io thread unless they switch threads, as the notice binding does.
     */
    fun loadMenu() {
        NewspassRestAdapter.menuService.flatMap { service ->
            service.getMenu(null)
        }.observeOn(Schedulers.io()).subscribe({
            menuEvent.onNext(it)
        }, {
            Timber.e(it, "userInfo fetch failed.")
        }, {
            Timber.d("complete load userInfo")
        }).let {
            this.disposables.add(it)
        }
    }

    /**
     * The side-menu analytics event is wrapped so that an IndexOutOfBoundsException is logged as
     * an error and the load still goes on.
     */
    fun loadSynapse() {
        try {
            SynapseAnalytics.trackSideMenuOpenedEvent(this.context)
        } catch (e: IndexOutOfBoundsException) {
            val error = ErrorLog(
                "SynapseAnalytics.trackSideMenuOpenedEvent ",
                ErrorCode.FAILED_SYNAPSE_ANALYTICS.toString()
            )
            NewspassLogger.sharedInstance().send(error)
        }
        val observable = SynapseWrapper.loadMenu(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A null list becomes an empty one, so the au section shows only its header. On error the
        // rows are not rebuilt; the failure is only logged.
        val disposable = observable.subscribe(
            { list ->
                if (list == null) {
                    this.synapseItems = ArrayList()
                } else {
                    this.synapseItems = list
                }
                loadRows()
                notifyDataSetChanged()
            },
            { throwable ->
                this.logSettingError(throwable?.message, ErrorCode.FAILED_SYNAPSE_LOAD.toString())
            })
        this.disposables.add(disposable)
    }

    /**
     * Binds each row by its view type, which must match the holder class chosen in
     * onCreateViewHolder. NORMAL and DEBUG share the settings holder, and AUHEADER needs no
     * binding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.getItem(position)
        when (item.viewType) {
            ViewType.NORMAL -> {
                val rowHolder = this.bindSettingsRow(holder, item)
                rowHolder.binding.listrow.setOnClickListener { this.onRowClick(item) }
            }

            ViewType.DEBUG -> {
                val debugHolder = this.bindSettingsRow(holder, item)
                debugHolder.binding.listrow.setOnClickListener { this.onDebugClick() }
            }

            ViewType.AUAPP -> {
                val synapseHolder = holder as ListrowSynapseMenuViewHolder
                val binding = synapseHolder.binding
                val synapseAppItem = item.appItem ?: return
                if (synapseAppItem.appName != null) {
                    binding.name.text = synapseAppItem.appName
                }

                if (synapseAppItem.darkIconUrl != null) {
                    Picasso.get().load(synapseAppItem.darkIconUrl).into(binding.icon)
                }

                // Shows the first notification text with a badge. Otherwise the badge becomes
                // INVISIBLE, keeping its space, and the text becomes GONE.
                if (synapseAppItem.notificationTextList != null && synapseAppItem.notificationTextList.size > 0) {
                    binding.notification.text = synapseAppItem.notificationTextList[0]
                    binding.badge.visibility = View.VISIBLE
                    binding.notification.visibility = View.VISIBLE
                } else {
                    binding.badge.visibility = View.INVISIBLE
                    binding.notification.visibility = View.GONE
                }
                // Sends the shown event only when this item's index is above every index reported
                // before.
                val index = this.synapseItems.indexOf(synapseAppItem)
                if (this.shownIndex < index) {
                    this.shownIndex = index
                    try {
                        SynapseAnalytics.trackServiceListItemShownEvent(
                            this.context, synapseAppItem.id,
                            synapseAppItem.lastNotificationId
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        val error = ErrorLog(
                            "SynapseAnalytics.trackServiceListItemShownEvent ",
                            ErrorCode.FAILED_SYNAPSE_ANALYTICS.toString()
                        )
                        NewspassLogger.sharedInstance().send(error)
                    }
                }

                binding.row.setOnClickListener { onSynapseRowClick(item) }
            }

            ViewType.AUID_LOGIN -> {
                val loginView = holder.itemView
                // The login row uses a plain inflated view, so the button is looked up by id on
                // each bind.
                loginView.findViewById<View>(R.id.button)!!.setOnClickListener { onAuidLoginClick() }
                if (Environment.isDevelop()) {
                    loginView.findViewById<View>(R.id.button)!!.contentDescription = "auid_login"
                }
            }

            ViewType.NOTICE -> {
                holder.itemView.setOnClickListener { onNoticeClick(it) }
                // Removing the previous subscription from the CompositeDisposable also disposes
                // it, so rebinding the notice row does not stack observers.
                noticeDisposable?.let { disposables.remove(it) }
                val disposable = menuEvent.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe {
                        val notice: Notice = menuNotice.first()
                        if (notice.hiddenType == Notice.HiddenType.IMPRESSION ||
                            notice.hiddenType == Notice.HiddenType.CLICK
                        ) {
                            NoticeHistoryRepository.add(notice.id, notice.hiddenType)
                        }
                        if (notice.hiddenType == Notice.HiddenType.CLICK) {
                            NoticeHistoryRepository.incrementImpression(notice.id)
                        }
                        holder.itemView.findViewById<TextView>(R.id.menu_notice_title)!!.text =
                            notice.title
                    }
                noticeDisposable = disposable
                disposables += disposable
            }

            ViewType.APP_VERSION -> {
                val textView = holder.itemView.findViewById<TextView>(R.id.version)!!
                val version = "ニュースパス ver" + Environment.appVersion(this.context)
                textView.text = version
            }

            else -> {
            }
        }

    }

    /**
     * NORMAL, DEBUG and any other type fall through to the settings holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ViewType.fromOrdinal(viewType)) {
            ViewType.AUAPP -> ListrowSynapseMenuViewHolder.newHolder(inflater, parent)
            ViewType.AUHEADER -> ListrowAuMenuHeaderViewHolder.newHolder(inflater, parent)
            ViewType.AUID_LOGIN -> ListrowAuIdLoginViewHolder.newHolder(inflater, parent)
            ViewType.NOTICE -> ListrowNoticeViewHolder.newHolder(inflater, parent)
            ViewType.APP_VERSION -> ListrowVersionNumberViewHolder.newHolder(inflater, parent)
            else -> ListrowSettingsViewHolder.newHolder(inflater, parent)
        }
    }

    /**
     * A null argument is stored as an empty list. It takes effect only on the next loadRows.
     */
    fun setSettingUrls(settingUrls: List<SettingUrl>?) {
        this.settingUrls = settingUrls ?: ArrayList()
    }

    fun getItem(position: Int): SettingsRowViewModel {
        return rows[position]
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    /**
     * The private constructor forces creation through newHolder. The row has no data binding, so
     * onBindViewHolder finds its views by id.
     */
    private class ListrowAuIdLoginViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        companion object {
            fun newHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
            ): ListrowAuIdLoginViewHolder {
                val view = inflater.inflate(
                    R.layout.listrow_setting_au_login, parent,
                    false
                )
                return ListrowAuIdLoginViewHolder(view)
            }
        }
    }

    /**
     * Inflates the notice layout without binding. Its title view is found by id each time
     * menuEvent emits.
     */
    private class ListrowNoticeViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): ListrowNoticeViewHolder {
                val view = inflater.inflate(
                    R.layout.listrow_menu_notice_logged_in, parent,
                    false
                )
                return ListrowNoticeViewHolder(view)
            }
        }
    }

    private class ListrowVersionNumberViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Set by newHolder right after construction, so it is initialized in any holder built that
         * way.
         */
        lateinit var binding: ListrowVersionNumberBinding

        companion object {
            fun newHolder(
                inflater: LayoutInflater,
                parent: ViewGroup
            ): ListrowVersionNumberViewHolder {
                val binding: ListrowVersionNumberBinding = DataBindingUtil.inflate(
                    inflater, R.layout
                        .listrow_version_number, parent, false
                )
                val viewHolder = ListrowVersionNumberViewHolder(binding.root)
                viewHolder.binding = binding
                return viewHolder
            }
        }
    }

    /**
     * Also used for DEBUG rows and unknown types. newHolder assigns the binding before returning,
     * which bindSettingsRow relies on.
     */
    private class ListrowSettingsViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        lateinit var binding: ListrowSettingsBinding

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): ListrowSettingsViewHolder {
                val binding: ListrowSettingsBinding = DataBindingUtil.inflate(
                    inflater, R.layout.listrow_settings, parent, false
                )
                val viewHolder = ListrowSettingsViewHolder(binding.root)
                viewHolder.binding = binding
                return viewHolder
            }
        }
    }

    /**
     * Inflated for the au header row, which onBindViewHolder leaves unbound.
     */
    private class ListrowAuMenuHeaderViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        lateinit var binding: ListrowAuMenuHeaderBinding

        companion object {
            fun newHolder(
                inflater: LayoutInflater, parent: ViewGroup
            ): ListrowAuMenuHeaderViewHolder {
                val binding: ListrowAuMenuHeaderBinding = DataBindingUtil.inflate(
                    inflater, R.layout.listrow_au_menu_header, parent, false
                )
                val viewHolder = ListrowAuMenuHeaderViewHolder(binding.root)
                viewHolder.binding = binding
                return viewHolder
            }
        }
    }

    /**
     * Holds the binding for a Synapse app row, whose name, icon, badge and notification are set in
     * onBindViewHolder.
     */
    private class ListrowSynapseMenuViewHolder private constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        lateinit var binding: ListrowSynapseMenuBinding

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): ListrowSynapseMenuViewHolder {
                val binding: ListrowSynapseMenuBinding = DataBindingUtil.inflate(
                    inflater, R.layout.listrow_synapse_menu, parent, false
                )
                val viewHolder = ListrowSynapseMenuViewHolder(binding.root)
                viewHolder.binding = binding
                return viewHolder
            }
        }
    }
}
