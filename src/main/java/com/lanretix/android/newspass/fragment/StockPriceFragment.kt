/*
 * Shows a list of stock prices. onCreateView sets an error state from network connectivity and
 * creates a StockPriceAdapter over the shared view model. It then asks the adapter to load prices
 * and attaches it to the RecyclerView. The adapter's subscription follows onStart and onStop, so
 * it is active only while the fragment is started. When offline, the view model carries an error
 * whose retry action rechecks connectivity and requests the prices again.
 */
package com.lanretix.android.newspass.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanretix.android.newspass.databinding.FragmentStockPriceBinding
import com.lanretix.android.newspass.fragment.adapter.StockPriceAdapter
import com.lanretix.android.newspass.util.NetworkUtil
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import com.lanretix.android.newspass.viewmodel.StockPriceDetailViewModel

class StockPriceFragment : Fragment() {

    private lateinit var adapter: StockPriceAdapter
    private lateinit var binding: FragmentStockPriceBinding
    /**
     * Created with the fragment and shared by the binding and the adapter, so both see the same
     * error and data state.
     */
    private val viewModel = StockPriceDetailViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentStockPriceBinding.inflate(inflater, container, false).also {
            // This only sets the view model's error, so it does not need the adapter yet.
            updateErrorState()
            adapter = StockPriceAdapter(context, viewModel)

            it.viewmodel = viewModel
            // Prices are requested once per view creation, while the adapter's subscription starts
            // separately in onStart.
            adapter.getStockPrices()
            it.recyclerview.layoutManager = LinearLayoutManager(context)
            it.recyclerview.adapter = adapter
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        adapter.subscribe()
    }

    override fun onStop() {
        super.onStop()
        adapter.unSubscribe()
    }

    private fun updateErrorState() {
        // Online clears the error to null; offline replaces it with an error whose callback routes
        // to retryLoad.
        if (NetworkUtil.isOnline(context)) {
            viewModel.error.set(null)
        } else {
            viewModel.error.set(ErrorViewModel.error5xx { v: View -> retryLoad(v) })
        }
    }

    private fun retryLoad(v: View) {
        updateErrorState()
        // The prices are requested again even if the recheck still finds no network.
        adapter.getStockPrices()
    }

    companion object {
        var fragment: StockPriceFragment? = null
        fun newInstance(): StockPriceFragment {
            // Returns the fragment held in the companion field if one is set, otherwise a new
            // instance; this method never stores what it creates.
            return fragment ?: StockPriceFragment()
        }
    }
}
