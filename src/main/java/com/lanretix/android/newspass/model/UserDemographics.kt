/*
 * Holds a user's optional gender name and birth year, mapped by Gson, plus an enum of age
 * brackets.
 */
package com.lanretix.android.newspass.model

import com.google.gson.annotations.SerializedName

data class UserDemographics(
    @SerializedName("gender_name")
    val genderName: String? = null,
    @SerializedName("birth_year")
    val birthYear: Int? = null
) {

    /**
     * Gson reads and writes each bracket by its numeric string name, so "3" maps to AGE_25_29.
     */
    enum class AgeId(val status: Int?) {
        @SerializedName("1")
        AGE_UNDER_19(1),
        @SerializedName("2")
        AGE_20_24(2),
        @SerializedName("3")
        AGE_25_29(3),
        @SerializedName("4")
        AGE_30_39(4),
        @SerializedName("5")
        AGE_40_49(5),
        @SerializedName("6")
        AGE_OVER_50(6)
    }
}
