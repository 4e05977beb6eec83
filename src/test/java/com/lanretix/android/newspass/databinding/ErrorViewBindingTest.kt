/*
 * Inflates error_view through DataBindingUtil and checks both paths a binding takes: a new view
 * model is applied at once by executePendingBindings, while a later change to one of its
 * observable fields only marks the binding dirty, and the views change after the main looper runs.
 * Before inflating, the test makes sure a mapper for error_view is registered with
 * DataBindingUtil, adding one by reflection when the app's generated mapper class cannot be
 * loaded.
 */
package com.lanretix.android.newspass.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.viewmodel.ErrorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorViewBindingTest {

    @Test
    fun viewModelReachesTheViewsAndFieldChangesRebindOnTheMainLooper() {
        // Must run before the inflate, since DataBindingUtil picks the binder from its mappers at
        // inflation.
        useErrorViewMapperUntilTheAppMapperCompiles()
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<ErrorViewBinding>(inflater, R.layout.error_view, null, false)
        // The binding is stored on its root view, so the root alone leads back to the same
        // instance.
        assertSame(binding, DataBindingUtil.getBinding<ErrorViewBinding>(binding.root))

        binding.viewmodel = ErrorViewModel.error5xx { }
        binding.executePendingBindings()
        assertEquals("エラーが発生しました", binding.title.text.toString())
        assertEquals("再読み込み", binding.reload.text.toString())
        assertEquals(View.VISIBLE, binding.reload.visibility)

        binding.viewmodel!!.mTitle.set("記事が見つかりません")
        binding.viewmodel!!.mReloadTitle.set(null)
        // Still the old title: the field change only schedules a rebind on the main looper.
        assertEquals("エラーが発生しました", binding.title.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("記事が見つかりません", binding.title.text.toString())
        // A null reload title hides the reload button, so visibility follows that field, not just
        // the text.
        assertEquals(View.GONE, binding.reload.visibility)
    }

    // The app's DataBinderMapperImpl names binding classes that are still being written; until it
    // compiles, error_view is mapped here as it maps it.
    private fun useErrorViewMapperUntilTheAppMapperCompiles() {
        // When the app's mapper class loads, it already maps error_view and nothing is added.
        if (runCatching { Class.forName("com.lanretix.android.newspass.DataBinderMapperImpl") }.isSuccess) return
        // sMapper is DataBindingUtil's private static mapper; adding to it affects every later
        // inflation in this process.
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (mapper.get(null) as MergedDataBinderMapper).addMapper(object : DataBinderMapper() {
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
                if (layoutId == R.layout.error_view) ErrorViewBindingImpl(component, view) else null
            // error_view has a single root view, so the multi-root overload has nothing to map.
            override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
            // Only the root tag of error_view maps to the layout; any other tag maps to 0, as the
            // mapper returns for unknown layouts.
            override fun getLayoutId(tag: String?): Int = if (tag == "layout/error_view_0") R.layout.error_view else 0
            override fun convertBrIdToString(id: Int): String? = null
        })
    }
}
