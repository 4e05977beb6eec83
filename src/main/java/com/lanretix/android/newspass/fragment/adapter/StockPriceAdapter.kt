/*
 * Shows a list of stock prices and exchange rates in a RecyclerView, below one header row that
 * holds today's date and a reload control. getStockPrices runs the request on the io scheduler,
 * hands the result to the main thread, stores it in items and redraws every row; the view model's
 * indicator flag stays on while a request is pending. Position 0 is always the header, and
 * position n shows element n-1 of the list, whose runtime type picks both the row layout and the
 * binder. Taps on links send a ClickLog and then open article search, and the disclaimer opens a
 * web view. After unSubscribe, subscribe must be called before fetching again, because a disposed
 * CompositeDisposable disposes anything added to it.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.activity.ArticleSearchActivity
import com.lanretix.android.newspass.activity.WebviewActivity
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.databinding.ExchangeRateDetailBinding
import com.lanretix.android.newspass.databinding.StockPriceDetailBinding
import com.lanretix.android.newspass.databinding.StockPriceDetailHeaderBinding
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ArticleSearchLog
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.model.ExchangeRate
import com.lanretix.android.newspass.model.StockPrice
import com.lanretix.android.newspass.model.StockPriceItems
import com.lanretix.android.newspass.model.StockPriceWrapper
import com.lanretix.android.newspass.viewmodel.StockPriceDetailViewModel
import com.lanretix.android.newspass.viewmodel.StockPriceViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Context may be null; each use goes through a safe call or is passed on as is, and
 * context?.startActivity starts nothing when it is null.
 */
class StockPriceAdapter constructor(val context: Context?, val viewmodel: StockPriceDetailViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first successful fetch, so until then only the header row is shown.
     */
    private var items : StockPriceItems? = null
    private val updateTag = "button_update"
    /**
     * A var, so subscribe can swap in a new container once this one has been disposed.
     */
    private var disposables = CompositeDisposable()

    /**
     * On error the previous items stay on screen, the indicator is hidden and a network error
     * toast is shown.
     */
    fun getStockPrices(): Unit {
        viewmodel.indicatorVisibility.set(true)
        // If nothing arrives within 10 seconds, timeout sends a TimeoutException to the error
        // handler.
        val observable = NewspassRestAdapter.stockPriceService.flatMap { it.getStockPrices() }
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Each success replaces the whole list, so notifyDataSetChanged redraws all rows, header
        // included.
        disposables.add(observable.subscribe({
            items = it
            notifyDataSetChanged()
            viewmodel.indicatorVisibility.set(false)
        }, {
            e -> Timber.e(e, "error getStockPrices")
            viewmodel.indicatorVisibility.set(false)
            Toast.makeText(context, R.string.network_error_message, Toast.LENGTH_SHORT).show()
        }))
    }

    /**
     * Only a disposed container is replaced, so calling this twice keeps any requests still
     * pending.
     */
    fun subscribe() {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
    }

    /**
     * Cancels all pending requests; until subscribe runs again, any request added is disposed at
     * once.
     */
    fun unSubscribe() {
        disposables.dispose()
    }

    /**
     * Logs with no tag, so no URL is attached, then fetches again.
     */
    private fun onReloadClicked(view: View): Unit {
        logClick(updateTag, null)
        getStockPrices()
    }

    private fun openArticleSearch(tag: String?): Unit {
        val articleSearchIntent = Intent(context, ArticleSearchActivity::class.java)
        articleSearchIntent.putExtra("tag", tag)
        articleSearchIntent.putExtra("search_from", ArticleSearchLog.InputType.OTHER)
        context?.startActivity(articleSearchIntent)
    }

    private fun logClick(target: String?, tag: String?): Unit {
        val clickLog = ClickLog("stock_detail")

        clickLog.addTarget(target)

        if (tag != null) {
            val tagUrl = "newspass://tag/" + tag
            clickLog.addUrl(tagUrl)
        }

        NewspassLogger.sharedInstance().send(clickLog)
    }

    /**
     * position here is already the list index, one less than the adapter position.
     */
    private fun bindExchangeRate(items: ArrayList<StockPriceWrapper>, holder: ExchangeRateViewHolder, position: Int): Unit {
        val item = items[position]
        // as? gives null if the element is not an ExchangeRate, and that null is passed on to the
        // view model.
        val exchangeRate = item as? ExchangeRate

        holder.binding.viewmodel?.exchangeRate?.set(exchangeRate)
        holder.binding.viewmodel?.setExchangeDayRatio(exchangeRate?.dayRatio)

        holder.binding.viewmodel?.setExchangeDayRatioColor(context, exchangeRate?.dayRatio)

        // The first currency of the pair is used as the search tag
        val currencies = exchangeRate?.currency?.split("／")
        // For example, "USD／JPY" splits into ["USD", "JPY"] and the label uses "USD". When
        // currency is null the label is not set, so a recycled row keeps its previous text.
        if (currencies != null) {
            holder.binding.linkText.text = context?.getString(R.string.check_news, currencies[0])
        }

        // The listener is set again on every bind so that it captures this row's values rather
        // than those of an earlier item shown in the same view.
        holder.binding.linkText.setOnClickListener({ onExchangeLinkClicked(currencies, exchangeRate, it) })
    }

    /**
     * Does nothing when there was no currency to split.
     */
    private fun onExchangeLinkClicked(currencies : List<String>?, exchangeRate: ExchangeRate?, view: View): Unit{
        currencies?.let{
            logClick(exchangeRate!!.targetName, currencies[0])
            openArticleSearch(currencies[0])
        }
    }

    private fun bindStockPrice(items: ArrayList<StockPriceWrapper>, holder: StockPriceViewHolder, position: Int): Unit {
        val item = items[position]
        val stockPrice = item as? StockPrice
        holder.binding.viewmodel?.stockPrice?.set(stockPrice)
        holder.binding.viewmodel?.setStockDayRatio(stockPrice?.dayRatio)

        holder.binding.viewmodel?.setStockDayRatioColor(context, stockPrice?.dayRatio)

        // market serves both as the label text and, on tap, as the search tag.
        holder.binding.linkText.text = context?.getString(R.string.check_news, stockPrice?.market)
        holder.binding.copyRight.text = stockPrice?.source

        holder.binding.disclaimer.setOnClickListener({ onDisclaimerClicked(stockPrice, it) })
        holder.binding.linkText.setOnClickListener({ onStockLinkClicked(stockPrice, it) })
    }

    private fun onDisclaimerClicked(stockPrice: StockPrice?, view: View): Unit {
        // Falls back to an empty title when there is no context.
        val title = context?.getString(R.string.disclaimer) ?: ""
        WebviewActivity.launch(context, stockPrice?.disclaimerPageUrl, title)
    }

    private fun onStockLinkClicked(stockPrice: StockPrice?, view: View): Unit {
        logClick(stockPrice?.targetName, stockPrice?.market)
        openArticleSearch(stockPrice?.market)
    }

    /**
     * For example, position 3 reads items[2]. An element that is neither type yields 0, which is
     * HEADER's ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewType.HEADER.ordinal
            else -> {
                when (items!!.items[position - 1]) {
                    is StockPrice -> ViewType.STOCK_PRICE.ordinal
                    is ExchangeRate -> ViewType.EXCHANGE_RATE.ordinal
                    else -> 0
                }
            }
        }
    }

    /**
     * The header is always counted, so the count is 1 when items is null.
     */
    override fun getItemCount(): Int {
        return 1 + (items?.items?.size ?: 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder that onCreateViewHolder built for the same view type.
        when (ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.HEADER -> {
                val h = holder as HeaderViewHolder
                // Today's date is formatted at bind time, not at fetch time.
                val sdf = SimpleDateFormat("yyyy年M月d日", Locale.JAPAN)
                h.binding.date.text = sdf.format(Date())

                h.binding.reloadArea.setOnClickListener { onReloadClicked(it) }
            }

            ViewType.STOCK_PRICE -> {
                val sh = holder as StockPriceViewHolder
                items?.let{
                    bindStockPrice(it.items, sh, position - 1)
                }
            }

            ViewType.EXCHANGE_RATE -> {
                val eh = holder as ExchangeRateViewHolder
                items?.let{
                    bindExchangeRate(it.items, eh, position -1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when has no else branch, since it covers every ViewType.
        return when (ViewType.fromOrdinal(viewType)) {
            ViewType.HEADER -> HeaderViewHolder.newHolder(inflater, parent)
            ViewType.STOCK_PRICE -> StockPriceViewHolder.newHolder(inflater, parent)
            ViewType.EXCHANGE_RATE -> ExchangeRateViewHolder.newHolder(inflater, parent)
        }
    }

    /**
     * The constructor is private, so holders come only from newHolder, which sets the lateinit
     * binding before returning.
     */
    private class HeaderViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: StockPriceDetailHeaderBinding

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
                val binding = DataBindingUtil.inflate<StockPriceDetailHeaderBinding>(inflater, R.layout.stock_price_detail_header, parent, false)
                val holder = HeaderViewHolder(binding.root)
                holder.binding = binding
                return holder
            }
        }
    }

    private class StockPriceViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: StockPriceDetailBinding

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): StockPriceViewHolder {
                val binding = DataBindingUtil.inflate<StockPriceDetailBinding>(inflater, R.layout.stock_price_detail, parent, false)
                val holder = StockPriceViewHolder(binding.root)
                holder.binding = binding
                // Each holder gets its own view model, and the binders write into it on every
                // bind.
                holder.binding.viewmodel = StockPriceViewModel()
                return holder
            }
        }
    }

    private class ExchangeRateViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var binding: ExchangeRateDetailBinding

        companion object {
            fun newHolder(inflater: LayoutInflater, parent: ViewGroup): ExchangeRateViewHolder {
                val binding = DataBindingUtil.inflate<ExchangeRateDetailBinding>(inflater, R.layout.exchange_rate_detail, parent, false)
                val holder = ExchangeRateViewHolder(binding.root)
                holder.binding = binding
                holder.binding.viewmodel = StockPriceViewModel()
                return holder
            }
        }
    }

    /**
     * Ordinals serve as the RecyclerView view-type ints, so the order matters: getItemViewType's
     * fallback of 0 means whichever constant is declared first.
     */
    enum class ViewType{
        HEADER,
        STOCK_PRICE,
        EXCHANGE_RATE
        ;

        companion object {
            fun fromOrdinal(ordinal: Int): ViewType {
                // An ordinal outside the declared constants throws ArrayIndexOutOfBoundsException.
                return ViewType.values()[ordinal]
            }
        }
    }
}
