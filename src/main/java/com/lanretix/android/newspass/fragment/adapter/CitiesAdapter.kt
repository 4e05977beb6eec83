/*
 * Loads the cities of one prefecture from the area service and shows them as a list grouped by
 * first character. The first row of each group uses a header layout, and the fast scroller bubble
 * shows that group's character. Tapping a row logs the click and posts the city to the area tab.
 * On a reply it stores the returned cities, reloads tab sorting and opens the area tab screen one
 * second later. Load state and post state are exposed through error, isSetData and isFailedPost,
 * and nothing appears until loadCities is called.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.lanretix.android.newspass.api.AreaService
import com.lanretix.android.newspass.api.NewspassRestAdapter
import com.lanretix.android.newspass.fragment.viewholder.ListrowCityFirstCharacterViewHolder
import com.lanretix.android.newspass.fragment.viewholder.ListrowCityViewHolder
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AreaTabCity
import com.lanretix.android.newspass.model.AreaTabCityList
import com.lanretix.android.newspass.util.AreaTabUtil
import com.lanretix.android.newspass.util.URLRouter
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.view.RecyclerViewFastScroller
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Display a specific city list.
 */

class CitiesAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewFastScroller.BubbleTextGetter {

    /**
     * Collects the subscriptions made by loadCities and registerCity.
     */
    private val disposables = CompositeDisposable()

    /** サービスから取得した市区町村データ郡 */
    private val cities = ArrayList<AreaTabCity>()
    /** 各頭文字のインデックス */
    private val firstCharacterPositions = ArrayList<Int>()
    /**
     * Holds a 5xx error model whose retry calls loadCities again after a failed load, and is set
     * back to null after a successful one.
     */
    var error: ObservableField<ErrorViewModel> = ObservableField()
    /**
     * Starts false, then emits true after each successful load and false after each failed one.
     */
    var isSetData: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Emits true when the city post errors and false when it returns a result, including a null
     * one.
     */
    var isFailedPost: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * adapter; used only to delay the move to the area tab.
     */
    private val handler = Handler()
    /**
     * Blocks a second registration while a post or the delayed move is pending.
     */
    private var clickInProgress: Boolean = false
    private var tabSortAdapter: TabSortAdapter? = null

    /**
     * Gives the fast scroller the group character of the row under it, so the bubble shows the
     * same text for every row in a group.
     */
    override fun getTextToShowInBubble(position: Int): String {
        return getItem(position).firstCharacter
    }

    /**
     * 市区町村のリスト項目のViewType
     */
    private enum class ViewType {
        /** 頭文字用 */
        FIRST_CHARACTER_LIST,
        /** 通常 */
        DEFAULT_LIST;

        companion object {

            /**
             * Turns the ints from getItemViewType back into the enum, which works because those
             * ints are the ordinals of this enum.
             */
            internal fun fromOrdinal(ordinal: Int): ViewType {
                return values()[ordinal]
            }
        }
    }

    /**
     * A position is a header row only if it is stored as the first index of its group, found by a
     * linear scan of the list.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in firstCharacterPositions) {
            ViewType.FIRST_CHARACTER_LIST.ordinal
        } else ViewType.DEFAULT_LIST.ordinal
    }

    /**
     * Load the cities from server
     */
    fun loadCities(prefectureId: Int?) {

        // Fetches on the io scheduler and handles results on the main thread; new results are
        // appended to the existing lists.
        disposables += fetchCities(prefectureId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { cities ->

                            // 各頭文字のリスト項目位置を保存
                            var firstCharacter = ""
                            // Marks each index where the character differs from the previous
                            // city's, so characters [a, a, b, c, c] give positions [0, 2, 3].
                            for ((index, city) in cities.withIndex()) {
                                if (firstCharacter != city.firstCharacter) {
                                    firstCharacter = city.firstCharacter
                                    firstCharacterPositions.add(index)
                                }
                            }

                            // The header positions are stored before the rows are added and the
                            // view is refreshed, so getItemViewType sees both together.
                            this.cities.addAll(cities)
                            notifyDataSetChanged()

                            isSetData.onNext(true)
                            error.set(null)

                        },
                        { e ->
                            error.set(ErrorViewModel.error5xx {
                                // The retry repeats the load with the same prefectureId.
                                loadCities(prefectureId)
                            })

                            isSetData.onNext(false)
                            Timber.e(e, "load cities failed")
                        }
                )
    }

    /**
     * Replace contents of view.
     *
     * @param holder the view holder.
     * @param position the position of item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Both view types bind the same city; the header row also shows the city name.
        val city = getItem(position)

        // The cast relies on onCreateViewHolder having built the holder class that matches this
        // view type.
        when (ViewType.fromOrdinal(getItemViewType(position))) {
            ViewType.FIRST_CHARACTER_LIST -> {

                val viewHolder = holder as ListrowCityFirstCharacterViewHolder
                viewHolder.binding.firstCharacter.text = city.firstCharacter
                viewHolder.binding.name.text = city.name
                // The listener is set again on every bind, so a recycled holder always registers
                // the city it currently shows.
                viewHolder.binding.cityCell.setOnClickListener { registerCity(city) }
            }
            ViewType.DEFAULT_LIST -> {

                val viewHolder = holder as ListrowCityViewHolder
                viewHolder.binding.name.text = city.name
                viewHolder.binding.cityCell.setOnClickListener { registerCity(city) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (ViewType.fromOrdinal(viewType)) {
            ViewType.FIRST_CHARACTER_LIST -> ListrowCityFirstCharacterViewHolder.newHolder(inflater, parent)
            ViewType.DEFAULT_LIST -> ListrowCityViewHolder.newHolder(inflater, parent)
        }
    }

    /**
     * Get cities from server
     *
     * @return the observable cities.
     */
    private fun fetchCities(prefectureId: Int?): Observable<List<AreaTabCity>> =
            NewspassRestAdapter.areaService
                    .flatMap { service: AreaService -> service.getCities(prefectureId) }
                    .map { cityList: AreaTabCityList -> cityList.cities }

    /**
     * Get item from cities.
     *
     * @param position the position of item.
     *
     * @return the city.
     */
    private fun getItem(position: Int): AreaTabCity = cities[position]

    override fun getItemCount(): Int = cities.size

    /**
     * Ignores taps while clickInProgress is true. Otherwise it sets the flag, sends the click log
     * and posts the city.
     */
    private fun registerCity(city: AreaTabCity) {
        if (clickInProgress) {
            return
        }

        clickInProgress = true

        sendRegisterLog(city.id)

        // This chain sets no schedulers of its own.
        disposables += NewspassRestAdapter.areaService
                .flatMap { areaService: AreaService ->
                    areaService.postCity(AreaTabUtil.AREA_TAB_ID.ID_1.tabId, city.id)
                }
                .subscribe(
                        {
                            // A null result releases the guard right away so the user can tap
                            // again, and no navigation follows.
                            if (it != null) {
                                AreaTabUtil.setAreaTabCityList(it.cities)

                                // Each successful post creates a new TabSortAdapter with a null
                                // argument and loads it.
                                tabSortAdapter = TabSortAdapter(null)
                                tabSortAdapter?.load()

                                // The guard stays set for the 1000 ms delay, so taps during that
                                // time are ignored.
                                handler.postDelayed(createOpenAreaSettingsTask(), 1000)
                            } else {
                                clickInProgress = false
                            }

                            isFailedPost.onNext(false)
                        },
                        {
                            clickInProgress = false
                            isFailedPost.onNext(true)
                        }
                )
    }

    /**
     * The task clears the guard before routing to the area tab deep link with from_setting=true.
     */
    private fun createOpenAreaSettingsTask(): Runnable {
        return Runnable {
            clickInProgress = false
            URLRouter(Uri.parse("newspass://areaTab?from_setting=true"), context).move()
        }
    }

    /**
     * 市区町村一覧画面登録ボタンのログ送信
     */
    private fun sendRegisterLog(cityId: Int?) {
        // The log records the area setting screen, the city register button as target, and the
        // city id, which may be null.
        val clickLog = ClickLog(ViewLocation.AreaSetting.toString())
        clickLog.addTarget(ViewLocation.ButtonCityRegister.toString())
        clickLog.addCityId(cityId)
        NewspassLogger.sharedInstance().send(clickLog)
    }

    companion object
}
