/*
 * Keeps the area-tab city list in memory and resolves a tab ID to one of its cities through
 * AREA_TAB_ID, whose listPosition indexes that list.
 */
package com.lanretix.android.newspass.util

import com.lanretix.android.newspass.model.AreaTabCity

object AreaTabUtil {

    @JvmField
    var areaTabCityList: List<AreaTabCity> = ArrayList()

    @JvmStatic
    fun getCity(tabId: Int?): AreaTabCity? {
        if (tabId == null) return null

        val selectedTab = AREA_TAB_ID.getEnum(tabId) ?: return null
        if (areaTabCityList.size <= selectedTab.listPosition) return null

        return areaTabCityList[selectedTab.listPosition]
    }

    @JvmStatic
    fun getAreaTabCityList(): List<AreaTabCity> {
        return areaTabCityList
    }

    @JvmStatic
    fun isAreaTab(tabId: Int?): Boolean {
        return AREA_TAB_ID.getEnum(tabId) != null
    }

    // a null list keeps the current one
    @JvmStatic
    fun setAreaTabCityList(cityList: List<AreaTabCity>?) {
        if (cityList != null) {
            areaTabCityList = cityList
        }
    }

    /**
     * Only ID 1001 is defined, so isAreaTab is true for that ID alone.
     */
    enum class AREA_TAB_ID(val tabId: Int, val listPosition: Int) {
        ID_1(1001, 0);

        companion object {
            @JvmStatic
            fun getEnum(id: Int?): AREA_TAB_ID? {
                values().forEach {
                    if (id != null && it.tabId == id) return it
                }
                return null
            }
        }
    }
}
