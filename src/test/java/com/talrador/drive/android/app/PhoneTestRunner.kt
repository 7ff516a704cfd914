package com.talrador.drive.android.app

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * The phone's start order: the content providers of the manifest are created after the application is
 * attached and before its onCreate (FirebaseInitProvider creates the default Firebase app there, the
 * androidx.startup provider runs its initializers). Robolectric leaves that off unless its environment
 * is told; tests that start the app run with this runner. As on a phone, whose runtime installs a default
 * handler for uncaught exceptions before the app starts, one is set (it prints them, as the JVM does):
 * the crash reporter chains to it and ends the process only when there is none.
 */
class PhoneTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.print("Exception in thread \"${thread.name}\" "); error.printStackTrace() }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
