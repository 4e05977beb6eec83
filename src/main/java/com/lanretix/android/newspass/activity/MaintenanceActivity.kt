/*
 * Shows a full-screen notice for one ViewMode, with a single button whose action depends on that
 * mode. The companion's showMaintenanceView starts the activity only when the application reports
 * an active activity, and passes the mode under VIEW_MODE. onCreate reads that mode to fill the
 * three observable fields bound to the layout. It also pushes Maintenace into the app model's
 * status stream and watches it, so any later other status sends the user back to MainActivity.
 */
package com.lanretix.android.newspass.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.lanretix.android.newspass.NewspassApplication
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.ActivityMaintenanceBinding
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.ApplicationModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Serializable

class MaintenanceActivity : AppCompatActivity() {

    /**
     * Serializable so it can travel as an Intent extra; onCreate shows the error texts for
     * InitilizationError.
     */
    enum class ViewMode : Serializable {
        MAINTENANCE, UPDATE, InitilizationError
    }

    /**
     * Held so onDestroy can dispose the status subscription started in onCreate.
     */
    private var loadSubscription: Disposable? = null

    /**
     * The getter is exposed to Java and data binding as getTitle_2 rather than getTitleText.
     */
    @get:JvmName("getTitle_2")
    var titleText: ObservableField<String> = ObservableField()
    var description: ObservableField<String> = ObservableField()
    var buttonTitle: ObservableField<String> = ObservableField()

    private var viewMode: ViewMode? = null

    /**
     * Bound through the layout. MAINTENANCE and InitilizationError reload, while UPDATE (or a null
     * mode) opens the store.
     */
    fun onClickReload(@Suppress("UNUSED_PARAMETER") view: View) {
        when (viewMode) {
            ViewMode.MAINTENANCE, ViewMode.InitilizationError -> {
                // 再読み込み
                if (! NetworkUtil.isOnline(applicationContext)) {
                    // While offline, a tap does nothing and the screen stays up for another try.
                    return
                }
                (application as NewspassApplication).appModel.loadInitCondition()

                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops the whole current task, so MainActivity starts
                // alone.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                this.finish()
            }
            else -> {
                // ストアに遷移
                try {
                    // If no app can open the store URL, the catch below keeps this screen open.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_url)))
                    startActivity(intent)
                    this.finish()
                } catch (e: ActivityNotFoundException) {
                    // No-op
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val activityMessageBinding = DataBindingUtil.setContentView<ActivityMaintenanceBinding>(
            this,
            R.layout.activity_maintenance
        )
        activityMessageBinding.activity = this
        supportActionBar?.hide()

        val app = application as NewspassApplication
        app.appModel.mAppStatus.onNext(ApplicationModel.AppStatus.Maintenace)
        // Any status other than Maintenace opens MainActivity and closes this screen, handled on
        // the main thread because it starts activities.
        loadSubscription = app.appModel.mAppStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { appStatus ->
                when (appStatus) {
                    ApplicationModel.AppStatus.Maintenace -> {/*NoOp*/
                    }
                    else -> {
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }

        // This mode is read again by onClickReload to choose its branch.
        this.viewMode = this.intent.getSerializableExtra(VIEW_MODE) as ViewMode
        when (viewMode) {
            ViewMode.MAINTENANCE -> {
                titleText.set("メンテナンス中です")
                description.set("メンテナンス終了まで、今しばらくお待ち下さい。")
                buttonTitle.set("再読み込み")
                activityMessageBinding.icon.setImageResource(R.drawable.ic_maintenance)
            }
            ViewMode.UPDATE -> {
                titleText.set("お知らせ")
                description.set("アプリを更新する必要があります。ストアにアクセスしアップデートを実行してください。")
                buttonTitle.set("アップデートする")
                activityMessageBinding.icon.setImageResource(R.drawable.ic_notfound)
            }
            else -> {
                // Reached for InitilizationError; its reload label matches the reload branch in
                // onClickReload.
                titleText.set("読み込みに失敗しました")
                buttonTitle.set("再読み込み")
                description.set("お手数ですが、しばらくしてから再度読み込みをお願いします。")
                activityMessageBinding.icon.setImageResource(R.drawable.ic_error)
            }

        }
    }

    override fun onDestroy() {
        // Stops the observer from starting MainActivity after this activity is gone.
        loadSubscription?.dispose()
        super.onDestroy()
    }

    companion object {
        const val VIEW_MODE = "viewmode"

        /**
         * Returns early if the application object is not a NewspassApplication. Only the first
         * hasActiveActivity value counts, and the launch happens only if it is true.
         */
        @JvmStatic
        fun showMaintenanceView(context: Context, viewMode: ViewMode) {
            if (context.applicationContext !is NewspassApplication) {
                return
            }

            // The subscriber captures this container so it can dispose itself after launching.
            val disposable = CompositeDisposable()
            disposable += (context.applicationContext as NewspassApplication)
                .hasActiveActivity()
                .take(1)
                .filter { hasActiveActivity -> hasActiveActivity }
                .subscribe {
                    val intent = Intent(context, MaintenanceActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra(VIEW_MODE, viewMode)
                    }
                    // Puts any parent activities declared for MaintenanceActivity beneath it, so
                    // back navigation reaches them.
                    TaskStackBuilder.create(context.applicationContext).apply {
                        addParentStack(MaintenanceActivity::class.java)
                        addNextIntent(intent)
                    }.startActivities()
                    disposable.dispose()
                }
        }
    }
}
