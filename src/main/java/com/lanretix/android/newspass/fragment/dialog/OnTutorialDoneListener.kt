/*
 * Callbacks for the end of a tutorial and for a request to refresh content.
 */
package com.lanretix.android.newspass.fragment.dialog

interface OnTutorialDoneListener {
    /**
     * チュートリアルが終了した
     */
    fun onTutorialDone()

    /**
     * コンテンツの更新が必要
     */
    fun onRefreshContents()
}
