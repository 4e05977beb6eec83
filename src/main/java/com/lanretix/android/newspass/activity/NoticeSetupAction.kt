/*
 * For each init condition, sets up the footer notice from the activity's binding, then shows the
 * next tutorial for that condition, then creates the notification channels, in that order.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.model.InitCondition
import com.lanretix.android.newspass.util.NoticeUtil

internal class NoticeSetupAction(private val activity: MainActivity) : (InitCondition) -> Unit {

    override fun invoke(condition: InitCondition) {
        NoticeUtil.setupFooterNotice(activity.binding)
        activity.showNextTutorial(condition)
        activity.createNotificationChannels()
    }
}
