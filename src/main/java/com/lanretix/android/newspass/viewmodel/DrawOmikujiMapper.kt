/*
 * Adapts an OmikujiService into the observable returned by its drawOmikuji call, so it can be
 * passed straight to flatMap as a function value.
 */
package com.lanretix.android.newspass.viewmodel

import com.lanretix.android.newspass.api.OmikujiService
import com.lanretix.android.newspass.model.Omikuji
import io.reactivex.ObservableSource

internal class DrawOmikujiMapper : Function1<OmikujiService, ObservableSource<Omikuji>> {
    private fun drawOmikuji(it: OmikujiService): ObservableSource<Omikuji> {
        return it.drawOmikuji()
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every draw request.
         */
        val instance = DrawOmikujiMapper()
    }

    override fun invoke(service: OmikujiService): ObservableSource<Omikuji> = drawOmikuji(service)
}
