/*
 * Reads the private static INTERNAL_LAYOUT_ID_LOOKUP of the generated DataBinderMapperImpl, whose
 * keys are layout ids, and inflates each of those layouts through DataBindingUtil into a
 * FrameLayout without attaching it. Each layout yields null when it passes or one line naming it
 * and what went wrong: no binding, a binding class whose name does not end in BindingImpl, public
 * view or binding fields left null, or the root cause of a thrown error. The test then pins the
 * number of mapped layouts and expects the joined failure lines to be empty.
 */
package com.lanretix.android.newspass.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.FragmentActivity
import com.lanretix.android.newspass.DataBinderMapperImpl
import com.lanretix.android.newspass.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout the mapper maps inflates through DataBindingUtil to its *BindingImpl with each view field set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MappedLayoutsTest {

    @Test
    fun everyMappedLayoutInflatesToItsBindingImplWithEveryField() {
        // Reflection is needed because the field is private and static; get(null) reads it without
        // an instance.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // an activity's inflater, as the screens inflate them: a layout may hold a fragment
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .apply { theme.applyStyle(R.style.AppTheme, true) }
        val inflater = context.layoutInflater
        // The parent gives the inflated root its layout params; attachment stays off so the
        // layouts do not pile up in it.
        val parent = FrameLayout(context)
        // mapNotNull keeps only failure lines, so a passing layout adds nothing.
        val failures = (0 until lookup.size()).map { lookup.keyAt(it) }.mapNotNull { layout ->
            val name = context.resources.getResourceEntryName(layout)
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
                    ?: return@mapNotNull "$name: no binding"
                // Walks from the binding's class up to, but not including, ViewDataBinding, so
                // fields of the generated class and its abstract parent are both checked.
                val unset = generateSequence<Class<*>>(binding.javaClass) { it.superclass }
                    .takeWhile { it != ViewDataBinding::class.java }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                    .filter { View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type) ||
                        it.type == ViewStubProxy::class.java }
                    .filter { it.get(binding) == null }
                    .map { it.name }.toList()
                when {
                    // A mapped layout inflating to any other class means the mapper and the
                    // binding classes disagree.
                    !binding.javaClass.simpleName.endsWith("BindingImpl") -> "$name: ${binding.javaClass.simpleName}"
                    unset.isNotEmpty() -> "$name: null $unset"
                    else -> null
                }
            } catch (e: Throwable) {
                "$name: ${generateSequence(e) { it.cause }.last()}"
            }
        }
        // A fixed count, so adding or dropping a mapped layout fails here until the number is
        // updated.
        assertEquals(134, lookup.size())
        // Comparing to an empty string puts every failing layout in one failure message rather
        // than stopping at the first.
        assertEquals("", failures.joinToString("\n"))
    }
}
