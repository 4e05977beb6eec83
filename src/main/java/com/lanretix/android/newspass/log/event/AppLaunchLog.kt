/*
 * Builds a "launch" event carrying launch time, A/B test parameters, city id and campaign name in
 * a data map that Gson serializes.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class AppLaunchLog constructor(
    launchTime: Double?,
    abTestParams: Map<String, Any>,
    cityId: Int?,
    campaignName: String?
) : Puree() {
    @SerializedName("action")
    private val action = "launch"

    @SerializedName("data")
    private val data = HashMap<String, Any?>()

    init {
        data["launch_time"] = launchTime
        // The whole map is stored as one value, so it serializes as a nested JSON object inside
        // "data".
        data["ab_test_params"] = abTestParams
        data["city_id"] = cityId
        // campaignName is logged under the key "deeplink".
        data["deeplink"] = campaignName
    }
}
