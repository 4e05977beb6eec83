/*
 * Lists the prefectures of one district, taken from AreaTabRepository, and opens
 * AreaTabCitySettingFragment for whichever prefecture is tapped. The district arrives through the
 * arguments set in newInstance and also becomes the activity title. Navigation replaces the
 * container and adds the transaction to the back stack, so pressing back returns to this list.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentAreaTabPrefectureSettingBinding
import com.lanretix.android.newspass.db.repository.AreaTabRepository
import com.lanretix.android.newspass.fragment.adapter.PrefectureAdapter
import com.lanretix.android.newspass.model.AreaTabDistrict
import com.lanretix.android.newspass.model.AreaTabPrefecture

class AreaTabPrefectureSettingFragment : Fragment() {

    private lateinit var binding: FragmentAreaTabPrefectureSettingBinding
    private lateinit var adapter: PrefectureAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // If the "district" argument is missing, a null id is passed on to
        // AreaTabRepository.getPrefectures.
        val district = arguments?.getParcelable<AreaTabDistrict>("district")
        activity?.title = district?.name
        binding = FragmentAreaTabPrefectureSettingBinding.inflate(inflater)

        // Prefectures are read synchronously and added in one addAll before the list gets the
        // adapter.
        context?.let { context ->
            adapter = PrefectureAdapter(context, R.layout.listrow_prefecture_setting)
            adapter.addAll(AreaTabRepository.getPrefectures(context, district?.id))
            binding.list.adapter = adapter
        }
        binding.list.setOnItemClickListener { parent, view, position, id ->
            val prefecture = binding.list.getItemAtPosition(position) as AreaTabPrefecture
            val fragment = AreaTabCitySettingFragment.newInstance(prefecture)
            // addToBackStack(null) keeps this list restorable with back instead of discarding it.
            fragmentManager?.beginTransaction()?.replace(R.id.container, fragment)?.addToBackStack(null)?.commit()
        }

        return binding.root
    }

    companion object {

        /**
         * The district is stored under the "district" key that onCreateView reads back.
         */
        fun newInstance(district: AreaTabDistrict): AreaTabPrefectureSettingFragment {
            val bundle = Bundle()
            bundle.putParcelable("district", district)
            val frag = AreaTabPrefectureSettingFragment()
            frag.arguments = bundle
            return frag
        }
    }
}
