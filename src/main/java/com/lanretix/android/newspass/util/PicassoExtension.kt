/*
 * Synchronous Picasso image loading helpers that route requests through the app's REST OkHttp
 * client.
 */
package com.lanretix.android.newspass.util

import android.content.Context
import android.graphics.Bitmap

import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import java.io.IOException

/**
 * Blocks while loading, so it must be called off the main thread. Null or empty URLs and
 * IOExceptions all yield null.
 */
fun Picasso.loadAndGetBitmap(imageUrl: String?): Bitmap? =
    try {
        imageUrl?.let {
            if (it.isNotEmpty()) {
                load(imageUrl)?.get()
            } else {
                null
            }
        }
    } catch (e: IOException) {
        null
    }

/**
 * Each call builds a separate Picasso with its own downloader.
 */
fun picassoNpBuilder(context: Context): Picasso =
    Picasso.Builder(context)
        .downloader(OkHttp3Downloader(NewspassRestAdapter.defaultClientBuilder().build()))
        .build()
