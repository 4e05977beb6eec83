package com.lanretix.android.newspass.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical layout manager of the article lists.
 */
class ArticleListLayoutManager(context: Context) : LinearLayoutManager(context)
