/*
 * Hosts a category-type MediaListFragment for the FeedCategory passed under CATEGORY_KEY. The
 * extra is first read as a plain Parcelable to check that it is present, then read again as a
 * FeedCategory for its id. When the extra is missing, the container is left empty.
 */
package com.lanretix.android.newspass.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.MediaListFragment
import com.lanretix.android.newspass.model.FeedCategory

class CategoryMediaListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_media_list)

        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(CATEGORY_KEY, Parcelable::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(CATEGORY_KEY)
        }

        if (intent != null && parcelable != null) {
            val fragment = MediaListFragment.newInstance(
                MediaListFragment.ListType.CATEGORY,
                intent.getParcelableExtra<FeedCategory>(CATEGORY_KEY)?.id ?: 0
            )

            // Runs on every onCreate, including recreation, replacing any fragment restored into
            // the container.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
    }

    companion object {
        const val CATEGORY_KEY = "category"
    }
}
