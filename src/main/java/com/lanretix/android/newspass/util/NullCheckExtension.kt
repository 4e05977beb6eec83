/*
 * Runs the block with both values only when neither is null.
 */
package com.lanretix.android.newspass.util

/**
 * ヌル値が含まれていない場合にコードを実行するためのヘルパー
 */
inline fun <A : Any, B : Any, R> ifNotNull(a: A?, b: B?, code: (A, B) -> R) {
    if (a != null && b != null) {
        code(a, b)
    }
}
