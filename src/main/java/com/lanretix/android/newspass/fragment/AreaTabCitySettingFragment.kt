/*
 * Shows a fast-scrollable list of the cities in one prefecture, which is passed in through the
 * fragment arguments. The CitiesAdapter is created in onCreate, and its isFailedPost stream opens
 * a network-error dialog. onCreateView asks the adapter to load cities and makes the fast scroller
 * visible once isSetData reports true. Both subscriptions share one CompositeDisposable, which is
 * disposed in onDestroy. The adapter is lateinit, so it relies on the normal lifecycle running
 * onCreate before onCreateView.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentAreaTabCitySettingBinding
import com.lanretix.android.newspass.fragment.adapter.CitiesAdapter
import com.lanretix.android.newspass.fragment.dialog.CommonDialogFragment
import com.lanretix.android.newspass.model.AreaTabPrefecture
import com.lanretix.android.newspass.util.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AreaTabCitySettingFragment : Fragment() {

    private lateinit var binding: FragmentAreaTabCitySettingBinding
    private val disposables = CompositeDisposable()

    private lateinit var adapter: CitiesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity is captured once because both the adapter and the dialog below need
        // it.
        val activity = activity ?: return
        adapter = CitiesAdapter(activity)
        // Only true values from isFailedPost get through, and they are moved to the main thread
        // because showing a dialog is UI work.
        disposables += adapter
                .isFailedPost
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    CommonDialogFragment.show(
                            activity,
                            object : CommonDialogFragment.DialogListener {
                                // Both button handlers are empty, so neither button triggers
                                // anything further from this fragment.
                                override fun onNegativeClick() {}
                                override fun onPositiveClick() {}
                            },
                            null,
                            activity.resources.getString(R.string.network_error_message),
                            null,
                            null
                    )
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_area_tab_city_setting, container, false)

        // The key must match the one written in newInstance; if the arguments or the parcel are
        // missing, district is null and loadCities receives a null id.
        val district = arguments?.getParcelable<AreaTabPrefecture>("prefecture")
        activity?.title = district?.name
        adapter.loadCities(district?.id)

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        binding.fastscroller.setRecyclerView(binding.recyclerview)

        // The bubble and thumb of the fast scroller come from custom layout ids rather than the
        // scroller's own defaults.
        binding.fastscroller.setViewsToUse(R.layout.item_fast_scroller, R.id.bubble_fast_scroller, R.id.thumb_fast_scroller)
        binding.adapter = adapter

        // The fast scroller starts hidden and becomes visible once the adapter emits true on
        // isSetData, observed on the main thread.
        disposables += adapter
                .isSetData
                .filter { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.fastscroller.visibility = View.VISIBLE
                }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // This ends both subscriptions; in RxJava, a disposed CompositeDisposable also disposes
        // anything added to it later.
        disposables.dispose()
    }

    companion object {

        /**
         * The prefecture is stored under the "prefecture" key that onCreateView reads; keeping it
         * in the arguments lets it survive when the fragment is re-created.
         */
        fun newInstance(prefecture: AreaTabPrefecture): AreaTabCitySettingFragment {
            val bundle = Bundle()
            bundle.putParcelable("prefecture", prefecture)
            val frag = AreaTabCitySettingFragment()
            frag.arguments = bundle
            return frag
        }
    }
}
