/*
 * Lays out an area settings list as five fixed header rows followed by one row per district.
 * Positions 0, 2 and 4 are titles, 1 and 3 are buttons, and districts start at position 5.
 * getItemViewType maps a position to a ViewType ordinal, onCreateViewHolder turns that ordinal
 * back into a holder class, and onBindViewHolder casts the holder to match. Button and district
 * taps are passed to the OnListrowClickListener.
 */
package com.lanretix.android.newspass.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.fragment.viewholder.ListrowButtonViewHolder
import com.lanretix.android.newspass.fragment.viewholder.ListrowDistrictsViewHolder
import com.lanretix.android.newspass.fragment.viewholder.ListrowTitleViewHolder
import com.lanretix.android.newspass.model.AreaTabDistrict

class AreaTabSettingAdapter(districts: List<AreaTabDistrict>,
                            private val listener: OnListrowClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * It is assigned only by the init block from the constructor argument, so the row count stays
     * fixed for the adapter's life.
     */
    private var districts: List<AreaTabDistrict> = emptyList()
    /**
     * Returns ordinals so fromOrdinal can recover the enum. For example, position 3 gives BUTTON
     * and position 7 gives DISTRICT.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            POS_SEARCH_FROM_CURRENT_LOCATION, POS_SEARCH_FROM_KEYWORD, POS_SEARCH_FROM_LIST ->       // title
                ViewType.TITLE.ordinal
            POS_AUTO_FILTER, POS_KEYWORD_SEARCH ->
                ViewType.BUTTON.ordinal
            else -> ViewType.DISTRICT.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out from the position again, so each cast below matches the holder
        // that onCreateViewHolder built for that position.
        val viewType = ViewType.Companion.fromOrdinal(getItemViewType(position))
        when (viewType) {
            ViewType.TITLE -> {
                // Only positions 0, 2 and 4 reach TITLE, so the else branch is position 4.
                val stringResId = when (position) {
                    POS_SEARCH_FROM_CURRENT_LOCATION -> R.string.area_tab_setting_search_from_current_location
                    POS_SEARCH_FROM_KEYWORD -> R.string.area_tab_setting_search_from_keyword
                    else -> R.string.area_tab_setting_search_from_list
                }
                with(holder as ListrowTitleViewHolder) { binding.name.setText(stringResId) }
            }
            ViewType.BUTTON -> {
                with(holder as ListrowButtonViewHolder) {
                    binding.name.setText(if (position == POS_AUTO_FILTER) R.string.area_tab_setting_auto else R.string.area_tab_setting_keyword)
                    // The listener gets the raw position, 1 for auto or 3 for keyword, so it must
                    // tell the buttons apart by those indices.
                    binding.buttonAuto.setOnClickListener { listener.onClickButton(position) }
                }
            }
            ViewType.DISTRICT -> {
                // Position 5 maps to districts[0] and position 6 to districts[1].
                val district = districtAt(position)
                with(holder as ListrowDistrictsViewHolder) {
                    binding.name.setText(district.name)
                    binding.row.setOnClickListener { listener.onClickDistrict(district) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the ordinal that getItemViewType produced.
        val viewTypeId = ViewType.Companion.fromOrdinal(viewType)
        holder = when (viewTypeId) {
            ViewType.TITLE -> ListrowTitleViewHolder.newHolder(inflater, parent)
            ViewType.BUTTON -> ListrowButtonViewHolder.newHolder(inflater, parent)
            ViewType.DISTRICT -> ListrowDistrictsViewHolder.newHolder(inflater, parent)
        }
        return holder
    }

    private fun districtAt(position: Int): AreaTabDistrict {
        // This assumes position is at least firstDistrictPos. A header position would give a
        // negative index and throw.
        return districts[position - firstDistrictPos]
    }

    override fun getItemCount(): Int {
        // With an empty district list there are still 5 header rows.
        return districts.size + firstDistrictPos
    }

    interface OnListrowClickListener {
        fun onClickDistrict(district: AreaTabDistrict)
        fun onClickButton(position: Int)
    }

    private enum class ViewType {
        TITLE, BUTTON, DISTRICT;

        companion object {
            /**
             * An ordinal outside 0..2 would throw an index exception.
             */
            internal fun fromOrdinal(ordinal: Int): ViewType {
                return values()[ordinal]
            }
        }
    }

    companion object {
        private const val POS_SEARCH_FROM_CURRENT_LOCATION = 0
        private const val POS_AUTO_FILTER = 1
        private const val POS_SEARCH_FROM_KEYWORD = 2
        private const val POS_KEYWORD_SEARCH = 3
        private const val POS_SEARCH_FROM_LIST = 4
        /**
         * This must equal the number of header positions above it. Adding a header means moving
         * this value and the district offset in districtAt.
         */
        private const val firstDistrictPos = 5
    }

    init {
        this.districts = districts
    }
}
