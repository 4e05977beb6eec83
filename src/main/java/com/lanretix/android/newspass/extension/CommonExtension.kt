/*
 * Copies a list, in order, into a new ArrayList.
 */
package com.lanretix.android.newspass.extension

fun <T> List<T>.toArrayList(): ArrayList<T> = when {
    size == 0 -> arrayListOf()
    else -> ArrayList<T>().apply { this@toArrayList.forEach { add(it) } }
}
