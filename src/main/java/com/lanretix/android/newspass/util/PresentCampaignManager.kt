/*
 * Keeps the current present campaign and checks campaign names against fixed identifier strings.
 * Each enum's toString gives its identifier and getType reverses it, so an unmatched name maps to
 * NONE, whose identifier is empty.
 */
package com.lanretix.android.newspass.util

import com.lanretix.android.newspass.model.PresentCampaign

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object PresentCampaignManager {
  enum class BannerType {
    FIRST, SECOND, THIRD, FOURTH, AFTER, NONE;

    override fun toString() = when (this) {
      FIRST -> "present_cp_202011_first"
      SECOND -> "present_cp_202011_second"
      THIRD -> "present_cp_202011_third"
      FOURTH -> "present_cp_202011_fourth"
      AFTER -> "present_cp_202011_after"
      else -> ""
    }

    companion object {
      fun getType(name: String) = values().find { it.toString() == name } ?: NONE
    }
  }

  enum class PopupType {
    FIRST, SECOND, THIRD, FOURTH, NONE;

    override fun toString() = when (this) {
      FIRST -> "present_cp_202011_first"
      SECOND -> "present_cp_202011_second"
      THIRD -> "present_cp_202011_third"
      FOURTH -> "present_cp_202011_fourth"
      else -> ""
    }

    companion object {
      fun getType(name: String) = values().find { it.toString() == name } ?: NONE
    }
  }

  @JvmField
  var presentCampaign: PresentCampaign = PresentCampaign()

  @JvmStatic
  fun setPresentCampaign(campaign: PresentCampaign) {
    presentCampaign = campaign
  }

  /**
   * A name equal to AFTER's identifier counts as a banner but not a popup, since PopupType has no
   * AFTER.
   */
  fun isAvailablePopup(campaignName: String) = PopupType.getType(campaignName) != PopupType.NONE

  /**
   * Reads the stored campaign, so it reflects the last setPresentCampaign call or the default
   * PresentCampaign().
   */
  fun isAvailableForTopic() = BannerType.getType(presentCampaign.bannerType) != BannerType.NONE
}
