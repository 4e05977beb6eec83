/*
 * Gson-mapped bundle of extra server info: questionnaire requirement, running campaign names, a
 * present campaign and video point-reward data.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class OtherInformations(
	val user_demographic_questionnaire_required: UserDemographicQuestionnaireRequired?,
	@SerializedName("during_campaigns") var duringCampaigns: List<String>?,
	@SerializedName("present_cp_202011") var presentCampaign: PresentCampaign?,
	@SerializedName("video_pointreward") val pointReward : PointReward
)
