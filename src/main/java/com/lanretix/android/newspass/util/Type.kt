/*
 * Declares a two-value enum, LOGIN and LOGOUT, with no other members.
 */
package com.lanretix.android.newspass.util

enum class Type {
  LOGIN, LOGOUT
}
