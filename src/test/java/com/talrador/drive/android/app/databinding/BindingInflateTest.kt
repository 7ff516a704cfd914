/*
 * Finds every generated view-binding class in the listed packages by scanning class-path folders,
 * then calls each class's static inflate(LayoutInflater, ViewGroup, Boolean) through reflection
 * with a themed context. Errors thrown inside inflate are collected instead of rethrown, so a
 * single run reports every broken binding at once. The test fails if nothing inflated or if
 * anything failed.
 */
package com.talrador.drive.android.app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.talrador.drive.android.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view-binding class in the build opens its layout through its own inflate(): a layout,
 * view id or resource its bind() needs that is missing fails here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {

    /**
     * Packages scanned for binding classes; a package with no folder on the class path adds no
     * classes.
     */
    private val packages = listOf(
        "com.talrador.drive.android.app.databinding",
        "app.binding",
        "app.governmentid.binding",
        "ui.binding",
    )

    /**
     * Only file: URLs are listed, so classes packed in jars are skipped. Names ending in
     * Binding.class match, and so do numbered ones such as FooBinding2.class. distinct() drops a
     * name that appears in both the main and the test folders.
     */
    private fun bindingClasses(): List<Class<*>> = packages.flatMap { pkg ->
        // main and test classes may share a package: read every folder of it
        javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).listFiles().orEmpty().toList() }
            .map { it.name }
            .filter { it.endsWith("Binding.class") || Regex("Binding\\d+\\.class").containsMatchIn(it) }
            .distinct()
            .map { Class.forName(pkg + "." + it.removeSuffix(".class")) }
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        // The app theme is applied so that theme attributes used by the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val classes = bindingClasses()
        val failures = mutableListOf<String>()
        var inflated = 0
        for (cls in classes) {
            // A class without this exact static inflate signature is skipped and is not counted as
            // inflated or failed.
            val inflate = cls.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) &&
                    it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
            } ?: continue
            try {
                // Passing false with a FrameLayout parent supplies layout params without attaching
                // the view. An exception from inside inflate arrives wrapped in
                // InvocationTargetException, and its target is what gets recorded.
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false)
                checkNotNull(binding)
                inflated++
            } catch (e: InvocationTargetException) {
                failures += "${cls.name}: ${e.targetException}"
            }
        }
        // Guards against a scan that finds no bindings, which would otherwise pass with an empty
        // failure list.
        assertTrue("no binding classes found", inflated > 0)
        assertTrue("${failures.size} of ${classes.size} bindings fail to inflate:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
