/*
 * Shows feed categories as list rows with a name and an icon, and opens CategoryMediaListActivity
 * with the tapped category. load() fetches the categories on the io scheduler, then on the main
 * thread replaces the adapter's contents and refreshes the list. unsubscribe() cancels a pending
 * load and installs a fresh container so that load() can run again. Each row keeps its data
 * binding in the root view's tag so it can be reused.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.CategoryMediaListActivity
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.ListrowMediaCategoryBinding
import com.lanretix.android.newspass.model.FeedCategory
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MediaCategoriesAdapter(context: Context, resource: Int) :
        ArrayAdapter<FeedCategory>(context, resource), AdapterView.OnItemClickListener {

    private var disposables = CompositeDisposable()

    /**
     * A recycled view must have been inflated by this adapter, since its binding is read back from
     * the tag set at inflation.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val category = getItem(position)

        val inflater = LayoutInflater.from(parent.context)
        var binding: ListrowMediaCategoryBinding =
            if (view == null) {
                val binding:ListrowMediaCategoryBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.listrow_media_category,
                    parent,
                    false
                )
                binding.root.tag = binding
                binding

            } else {
                view.tag as ListrowMediaCategoryBinding
            }
        binding.name.text = category?.name

        // The icon is set for every row, with a transparent fill when the URL is null or empty, so
        // a recycled row does not keep the previous category's image.
        if (category?.image_url != null) {
            if (category.image_url.isNotEmpty()) {
                Picasso.get().load(category.image_url).into(binding.icon)
            } else {
                binding.icon.setImageResource(android.R.color.transparent)
            }
        } else {
            binding.icon.setImageResource(android.R.color.transparent)
        }


        return binding.root
    }

    fun load() {
        disposables.add(fetchCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({

                    // The contents are replaced, not appended to, so an empty result clears the
                    // list.
                    this.clear()
                    this.addAll(it)
                    this.notifyDataSetChanged()

                }) { Timber.e(it, "failed loading categories") })
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val category = getItem(position)
        val intent = Intent(context, CategoryMediaListActivity::class.java)
        intent.putExtra("category", category)
        context.startActivity(intent)
    }

    fun unsubscribe() {
        disposables.dispose()
        // Disposing alone would make later load() calls cancel immediately; the new container lets
        // them run.
        disposables = CompositeDisposable()
    }

    /**
     * Resolves the service, calls getCategories, and passes on only the feed_categories list.
     */
    private fun fetchCategories() = NewspassRestAdapter
            .feedService
            .flatMap { it.getCategories() }
            .map { feedCategoriesList -> feedCategoriesList.feed_categories }
}
