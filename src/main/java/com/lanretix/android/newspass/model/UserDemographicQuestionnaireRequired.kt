/*
 * Flags keyed by gender_name and age_id that tell whether each demographic answer is required.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class UserDemographicQuestionnaireRequired(
    @SerializedName("gender_name")
    val genderNameRequired: Boolean? = false,
    @SerializedName("age_id")
    val ageIdRequired: Boolean? = false
)
