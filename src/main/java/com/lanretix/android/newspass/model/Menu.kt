/*
 * Groups a widget with optional notices, user and campaigns for one menu.
 */
package com.lanretix.android.newspass.model

data class Menu(

        val widget: Widget,

        val notices: List<Notice>?,

        val user: User?,

        val campaigns: Campaigns?
)
