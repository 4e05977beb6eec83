/*
 * Shows the list of area districts and lets the user pick one, open a keyword search, or detect
 * the area from the device location. Every click is ignored while the view model's indicator flag
 * is true. requestLocationSearch raises that flag, and the location subscriptions, the permission
 * result or onStop lower it again. The location flow goes through LocationUtil: it asks for
 * permission, connects once permission is reported, then hands the last location or its error to
 * the view model. LocationUtil is rebuilt in onStart, and the subscriptions last from the click
 * until onStop.
 */
package com.lanretix.android.newspass.fragment

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentAreaTabSettingBinding
import com.lanretix.android.newspass.db.repository.AreaTabRepository
import com.lanretix.android.newspass.fragment.adapter.AreaTabSettingAdapter
import com.lanretix.android.newspass.log.NewspassLogger
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.name.ViewLocation
import com.lanretix.android.newspass.model.AreaTabDistrict
import com.lanretix.android.newspass.util.LocationUtil
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.AreaTabSettingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AreaTabSettingFragment : Fragment(), AreaTabSettingAdapter.OnListrowClickListener {
    private lateinit var viewModel: AreaTabSettingViewModel
    private lateinit var locationUtil: LocationUtil
    /**
     * Holds the location subscriptions. It is replaced in onStop because a disposed
     * CompositeDisposable immediately disposes anything added to it afterwards.
     */
    private var disposables =   CompositeDisposable()

    companion object {
        fun newInstance(): AreaTabSettingFragment {
            return AreaTabSettingFragment()
        }
    }

    override fun onClickDistrict(district: AreaTabDistrict) {
        // The indicator stays true while a location lookup runs, so district and button clicks are
        // dropped until it is lowered.
        if (viewModel.mIndicatorVisibility.get() == true) {
            return
        }
        val fragment = AreaTabPrefectureSettingFragment.newInstance(district)
        fragmentManager?.beginTransaction()?.replace(R.id.container, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    override fun onClickButton(position: Int) {
        if (viewModel.mIndicatorVisibility.get() == true) {
            return
        }
        // position 1 is the auto-detection button, anything else opens the keyword search
        if (position == 1) requestLocationSearch() else showKeywordSearch()
    }

    private fun showKeywordSearch() {
        logClick(ViewLocation.ButtonKeywordSearch.toString())
        val fragment = AreaTabSearchFragment.newInstance()
        fragmentManager?.beginTransaction()?.replace(R.id.container, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun requestLocationSearch() {
        // Raised before the permission check so that repeated taps are ignored, which means every
        // early exit below must lower it again.
        viewModel.mIndicatorVisibility.set(true)
        logClick(ViewLocation.ButtonAutoDetection.toString())
        // When permission is missing and the system reports that a rationale should be shown, only
        // a toast appears and no permission request is made.
        if (locationUtil.isGPSPermitted(context).not()
            && (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
                    || shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION"))) {
            Toast.makeText(
                context,
                getString(R.string.area_tab_setting_not_permitted_location_info_message),
                Toast.LENGTH_SHORT
            ).show()
            viewModel.mIndicatorVisibility.set(false)
            return
        }
        locationUtil.requestPermissionForFragment(context, this, R.string.location_usage_for_area_tab_text)

        // distinctUntilChanged makes connect run once per change of permission state rather than
        // on every repeated emission of the same value.
        disposables += locationUtil.locationPermitted
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .subscribe {
                if (it) {
                    locationUtil.connect(requireContext())
                } else {
                    viewModel.mIndicatorVisibility.set(false)
                }
            }

        // Both a location and an error lower the indicator before the view model receives the
        // result, while completion only writes a debug log.
        disposables += locationUtil.lastLocation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { viewModel.mIndicatorVisibility.set(false);viewModel.onNextSearchLocation(it) },
                { viewModel.mIndicatorVisibility.set(false);viewModel.onErrorSearchLocation(it) },
                { logLocationCompleted() }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = AreaTabSettingViewModel(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = getString(R.string.area_tab_setting_title)
        val binding = FragmentAreaTabSettingBinding.inflate(inflater).apply {
            viewmodel = viewModel
        }
        // The district list is read once when the view is created and handed to the adapter
        // together with this fragment as click listener.
        val adapter = AreaTabSettingAdapter(AreaTabRepository.getDistrict(context),this)
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // requestLocationSearch uses locationUtil, so it relies on onStart having run with a
        // non-null context.
        context?.let { locationUtil = LocationUtil(it) }
    }

    override fun onStop() {
        super.onStop()
        disposables.dispose()
        disposables = CompositeDisposable()
        // Any pending lookup subscription was just disposed and will never lower the indicator, so
        // it is cleared here.
        viewModel.mIndicatorVisibility.set(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwarded because requestPermissionForFragment made the request through this fragment,
        // so the result arrives here rather than in LocationUtil.
        locationUtil.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // keep the indicator while the location lookup goes on after a grant
        if (grantResults.any{ it == PackageManager.PERMISSION_GRANTED}){
            return
        }
        // An empty grantResults, for example from a cancelled request, makes any return false and
        // also lands here.
        viewModel.mIndicatorVisibility.set(false)
    }

    private fun logClick(target: String) {
        // Each click log carries the area setting screen as its location and the pressed button as
        // its target.
        val log = ClickLog(ViewLocation.AreaSetting.toString())
        log.addTarget(target)
        NewspassLogger.sharedInstance().send(log)
    }

    private fun logLocationCompleted() {
        Timber.d("位置情報 completed")
    }

}
