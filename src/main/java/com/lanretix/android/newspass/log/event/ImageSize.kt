package com.lanretix.android.newspass.log.event

/**
 * Marks a parameter that holds an ad's image size as a log value (see AdImageSize).
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ImageSize
