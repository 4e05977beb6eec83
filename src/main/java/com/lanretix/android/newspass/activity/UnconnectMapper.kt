/*
 * Maps an AppService to the observable source returned by its unconnect call, for use as an Rx
 * mapping function.
 */
package com.lanretix.android.newspass.activity

import com.lanretix.android.newspass.api.AppService
import io.reactivex.ObservableSource

internal object UnconnectMapper : (AppService) -> ObservableSource<*> {

    override fun invoke(service: AppService) = service.unconnect()
}
