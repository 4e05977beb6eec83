/*
 * Marks stock price entries as Parcelable, so lists of them can be parceled.
 */
package com.lanretix.android.newspass.model

import android.os.Parcelable

interface StockPriceWrapper : Parcelable
