/*
 * A fragment that searches areas by keyword and registers the one the user picks. A search field
 * shown as the action bar's custom view sends each text change to the view model. Results from the
 * view model fill the list adapter, and tapping a row passes that row's city id to the view model.
 * The calls must come in order: onCreate builds the adapter, onCreateView saves the inflater and
 * binds the list, and onStart uses that inflater to build the search bar and wire its listeners.
 * onStop restores the normal action bar, and onDestroy disposes all subscriptions.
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
import android.widget.AdapterView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.databinding.AreaTabSearchBarBinding
import com.lanretix.android.newspass.databinding.FragmentAreaTabSettingKeywordSearchBinding
import com.lanretix.android.newspass.fragment.adapter.AreaTabSearchAdapter
import com.lanretix.android.newspass.model.AreaTabTownSearch
import com.lanretix.android.newspass.util.plusAssign
import com.lanretix.android.newspass.viewmodel.AreaTabSearchViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable

class AreaTabSearchFragment : Fragment() {
    private lateinit var inflater: LayoutInflater
    private lateinit var binding: FragmentAreaTabSettingKeywordSearchBinding
    private lateinit var barBinding: AreaTabSearchBarBinding
    lateinit var adapter: AreaTabSearchAdapter

    /**
     * The view model is built on first access of viewModel, with whatever activity is attached at
     * that moment.
     */
    private val viewModelLazy = lazy { AreaTabSearchViewModel(activity) }
    private val disposables = CompositeDisposable()
    /**
     * Adding this to disposables means the dispose call in onDestroy also cancels whichever search
     * is still running.
     */
    private val searchDisposable = SerialDisposable().also { disposables += it }

    companion object {
        fun newInstance(): AreaTabSearchFragment {
            return AreaTabSearchFragment()
        }
    }

    private fun onAreaSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // エリアの登録中に再入力させない
        if ( viewModel.mIndicatorVisibility.get() == true ) return

        // キーボードを隠す
        toggleKeyboard(false)

        // 選択されたエリアの登録開始
        val areaLoc = binding.list.getItemAtPosition(position) as AreaTabTownSearch
        viewModel.registerArea(areaLoc.cityId)
    }

    // キーボードの完了を行わせる
    private fun onSearchKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only an Enter key-down is consumed, and it just hides the keyboard, because searching
        // already runs on each text change. Every other key returns false so normal typing still
        // works.
        if(event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER){
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(barBinding.searchbar.windowToken, 0)
            return true
        }
        return false
    }

    private fun setupActionBar() {
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // This uses the inflater saved in onCreateView, so it must not run before the view is
        // created. Each onStart inflates a new bar that replaces the previous custom view.
        barBinding = AreaTabSearchBarBinding.inflate(inflater)
        barBinding.searchbar.requestFocus()

        val params = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        supportActionBar?.setCustomView(barBinding.root, params)
        // The cast works only when the action bar puts its custom view directly inside a Toolbar.
        // The padding and inset resets below let the bar span the full width.
        val parent : Toolbar = barBinding.root.parent as Toolbar

        // パディングの設定
        parent.setPadding(0, 0, 0, 0)
        parent.setContentInsetsAbsolute(0, 0)
    }

    private fun toggleKeyboard(show: Boolean) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if(show) imm.showSoftInput(barBinding.searchbar, 0) else imm.hideSoftInputFromWindow(barBinding.searchbar.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Context が無ければ何もしない
        val context = context ?: return
        // The adapter is built once here, so it and its rows survive when the view is recreated.
        adapter = AreaTabSearchAdapter(context, R.layout.listrow_area_tab_search)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        this.inflater = inflater

        binding = FragmentAreaTabSettingKeywordSearchBinding.inflate(inflater)

        binding.list.adapter = adapter
        binding.list.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> onAreaSelected(parent, view, position, id) }

        binding.viewmodel = viewModel

        return binding.root
    }

    private val viewModel: AreaTabSearchViewModel
        get() = viewModelLazy.value

    override fun onStart() {
        super.onStart()
        setupActionBar()

        barBinding.searchbar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty field clears the list without querying the view model.
                if( s == null || s.isEmpty() ) {
                    adapter.clear()
                } else {
                    val onSuccess = fun (result: List<AreaTabTownSearch>?) {
                        adapter.clear()
                        // s is the live Editable, so this check reads the field when the result
                        // arrives. If the user cleared the field meanwhile, the late result is
                        // dropped.
                        if (result !== null && result.isNotEmpty() && s.isNotEmpty()) adapter.addAll(result)
                    }
                    val onError = fun (err: Throwable) {
                        adapter.clear()
                    }
                    viewModel.searchAreaBy(s.toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        // with result, callback(onSuccess, result)
                        .subscribe(
                            { result -> onSuccess(result) },
                            { err -> onError(err) }
                        ).let { searchDisposable.set(it) }
                }
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        barBinding.searchbar.setOnKeyListener { view, keyCode, event -> onSearchKey(view, keyCode, event) }
        // The field already asked for focus in setupActionBar, so the keyboard opens on the search
        // bar.
        toggleKeyboard(true)
    }

    override fun onStop() {
        super.onStop()

        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowCustomEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        toggleKeyboard(false)

        // Hiding the indicator here lets onAreaSelected accept taps again when the fragment
        // restarts.
        viewModel.mIndicatorVisibility.set(false)
    }

    override fun onDestroy() {
        // This also disposes searchDisposable, which was added to the composite when the fragment
        // was built.
        disposables.dispose()
        super.onDestroy()
    }
}
