package com.lanretix.android.newspass.log.event

/**
 * Marks a parameter that holds the link_type value of a log.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class LinkType
