/*
 * Searches media as the user types in a search bar and shows the results in a list. Each text
 * change and each editor submit pushes the current text into a BehaviorSubject. From onStart to
 * onStop a subscription drops repeated values, waits for 500 ms without new input, skips empty
 * text and asks the adapter to load results. The subject keeps the latest text, so an initial
 * query set in onCreateView, before onStart subscribes, still triggers a search once the fragment
 * starts.
 */
package com.lanretix.android.newspass.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.FragmentMediaSearchBinding
import com.lanretix.android.newspass.fragment.adapter.MediaListAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class MediaSearchFragment : Fragment(), TextView.OnEditorActionListener, TextWatcher {

    // region interface TextView.OnEditorActionListener

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        // Accepts either editor action id 3 or an Enter key event; anything else returns false so
        // the widget handles it itself.
        if (actionId == 3 || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            val query = v.editableText
            // If the same text was already emitted by onTextChanged, distinctUntilChanged drops
            // this value and no second search starts.
            querySubject.onNext(query.toString())
            // Moves focus from the search bar to the root view before the keyboard is hidden.
            binding.root.requestFocus()

            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            val focus = activity?.currentFocus
            // The keyboard is only hidden when some view in the activity has focus to supply a
            // window token.
            if (focus != null) {
                imm?.hideSoftInputFromWindow(
                    focus.windowToken,
                    0
                )
            }

            return true
        }

        return false
    }

    // endregion
    // region interface TextWatcher

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Fires on every keystroke, and the debounce in onStart collapses quick typing, so typing
        // "ab" quickly ends in one search for "ab".
        querySubject.onNext(s.toString())
    }

    override fun afterTextChanged(s: Editable) {}

    // endregion

    private lateinit var binding: FragmentMediaSearchBinding
    private var adapter: MediaListAdapter? = null
    /**
     * A new subscriber first gets the latest value, so after a stop and restart the last query is
     * searched again.
     */
    private val querySubject: BehaviorSubject<String> = BehaviorSubject.create()
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * A disposed CompositeDisposable disposes anything added to it later, so a fresh one is needed
     * before the next onStart adds to it.
     */
    private fun unsubscribe() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_media_search, container, false)
        context?.let { context ->
            adapter = MediaListAdapter(context, R.layout.listrow_media)
            binding.list.adapter = adapter
        }
        binding.list.onItemClickListener = adapter

        binding.searchbar.setOnEditorActionListener(this)
        binding.searchbar.addTextChangedListener(this)

        // The layout binds its viewmodel variable to the adapter itself.
        binding.viewmodel = adapter

        arguments?.let { arguments ->
            val initialQuery = arguments.getString("initial_query", "")
            // setText fires onTextChanged, which puts the initial query into the subject.
            if (!initialQuery.isEmpty()) {
                binding.searchbar.setText(initialQuery)
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The order matters: repeats are dropped before debounce, and the empty filter comes after
        // it, so clearing the bar never starts a search.
        disposables.add(
            querySubject.distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter { it.isNotEmpty() }
                .subscribe {
                    adapter?.loadSearchResult(it)
                }
        )
    }

    override fun onStop() {
        adapter?.unsubscribe()
        unsubscribe()
        super.onStop()
    }

    companion object {
        /**
         * A null query is stored as null, and getString with a default then returns "", so no
         * initial text is set.
         */
        fun newInstance(query: String?): MediaSearchFragment {
            val fragment = MediaSearchFragment()

            val arguments = Bundle()
            arguments.putString("initial_query", query)
            fragment.arguments = arguments

            return fragment
        }
    }
}
