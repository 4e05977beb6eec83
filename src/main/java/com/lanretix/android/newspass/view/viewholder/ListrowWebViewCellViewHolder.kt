/*
 * Builds a list row that embeds a web page and loads it only when the bound URL changes. newHolder
 * inflates the binding and returns a holder whose loadedUrl remembers the last URL it started, so
 * a row rebound to the same cell keeps its page instead of reloading it. bindViewModel sizes the
 * WebView, wires the tap and reload buttons, and calls load. load hides the error views, installs
 * a client that shows them on failure, and starts the request.
 */
package com.lanretix.android.newspass.view.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanretix.android.newspass.databinding.ListrowWebViewCellBinding
import com.lanretix.android.newspass.util.ViewUtils
import com.lanretix.android.newspass.viewmodel.TabArticleRowViewModel

/**
 * Builds the list row that shows a server-defined web page (WebViewCell) at the cell's height.
 * A tap goes to the row, so the list opens the cell's content URL.
 */
object ListrowWebViewCellViewHolder {

    fun newHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BindingViewHolder<TabArticleRowViewModel, *> {
        val binding = ListrowWebViewCellBinding.inflate(inflater, parent, false)
        return object : BindingViewHolder<TabArticleRowViewModel, ListrowWebViewCellBinding>(binding) {

            // URL of the last load this holder started; null before the first load and after an
            // error.
            private var loadedUrl: String? = null

            override fun bindViewModel(
                binding: ListrowWebViewCellBinding,
                viewModel: TabArticleRowViewModel,
                position: Int
            ) {
                // A row without a web view cell keeps whatever this holder showed last.
                val cell = viewModel.webViewCell ?: return
                // The cell height is in dp; for example, 250 on a screen of density 2 gives 500
                // pixels.
                binding.webView.layoutParams.height = ViewUtils.dp2px(binding.root.context, cell.height.toFloat()).toInt()
                binding.clickArea.setOnClickListener { binding.root.performClick() }
                // The reload button loads even when the URL is unchanged, unlike a rebind.
                binding.reload.setOnClickListener { load(binding, cell.displayUrl) }
                if (loadedUrl != cell.displayUrl) {
                    load(binding, cell.displayUrl)
                }
            }

            private fun load(binding: ListrowWebViewCellBinding, url: String) {
                loadedUrl = url
                binding.errorContainerView.visibility = View.GONE
                binding.message.visibility = View.GONE
                binding.reload.visibility = View.GONE
                binding.webView.webViewClient = object : WebViewClient() {
                    @Suppress("OverridingDeprecatedMember")
                    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                        // The next bind tries again.
                        loadedUrl = null
                        binding.errorContainerView.visibility = View.VISIBLE
                        binding.message.visibility = View.VISIBLE
                        binding.reload.visibility = View.VISIBLE
                    }
                }
                binding.webView.loadUrl(url)
            }
        }
    }
}
