/*
 * Marker interface with no members; ArticlesList.items holds its implementations as mixed content.
 */
package com.lanretix.android.newspass.model

interface ContentWrapper
