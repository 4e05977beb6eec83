package com.lanretix.android.newspass.model

import androidx.databinding.ObservableField

/**
 * オーバーレイ広告データ
 *
 * @property title 広告タイトル
 * @property subtext 広告サブテキスト
 * @property adLabel 広告ラベル
 * @property imageUrl 広告画像URL
 */
data class OverlayAdData(
        val title: ObservableField<String> = ObservableField(),
        val subtext: ObservableField<String> = ObservableField(),
        val adLabel: ObservableField<String> = ObservableField(),
        val imageUrl: ObservableField<String> = ObservableField()
)
