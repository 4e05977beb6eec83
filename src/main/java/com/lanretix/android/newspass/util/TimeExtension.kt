/*
 * Formats a count of seconds as H:MM:SS from one hour up, else as MM:SS.
 */
package com.lanretix.android.newspass.util

fun Int.getDurationForDisplay(): String {
  val hours = this / 3600
  val minutes = (this % 3600) / 60
  val seconds = this % 60
  // 3725 gives 1:02:05; 65 gives 01:05.
  return if (hours > 0) {
    "$hours${if (minutes < 10) ":0" else ":"}$minutes${if (seconds < 10) ":0" else ":"}$seconds"
  } else "${if (minutes < 10) "0$minutes" else "$minutes"}:${if (seconds < 10) "0$seconds" else "$seconds"}"
}
