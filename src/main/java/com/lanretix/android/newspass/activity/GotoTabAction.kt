/*
 * When invoked, moves the home fragment to the stored tab index and name; the Boolean argument is
 * ignored.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.fragment.HomeFragment

internal class GotoTabAction(
    private val fragment: HomeFragment,
    private val index: Int?,
    private val tabName: String?
) : (Boolean) -> Unit {

    override fun invoke(tabsSet: Boolean) {
        fragment.gotoTab(index, tabName)
    }
}
