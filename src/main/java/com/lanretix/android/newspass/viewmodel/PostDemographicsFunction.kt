/*
 * Binds a gender and birth value into a function that takes a UserDemographicsService and returns
 * its postUserDemographics stream for those values, ready for flatMap.
 */
package com.lanretix.android.newspass.viewmodel

import com.lanretix.android.newspass.api.UserDemographicsService
import io.reactivex.ObservableSource
import com.lanretix.android.newspass.model.JwtToken

internal class PostDemographicsFunction(
    private val gender: String,
    private val birth: Int
) :
    (UserDemographicsService) -> ObservableSource<JwtToken> {
    override fun invoke(it: UserDemographicsService): ObservableSource<JwtToken> {
        return it.postUserDemographics(gender, birth)
    }
}
