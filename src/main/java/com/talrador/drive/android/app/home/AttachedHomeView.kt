package com.talrador.drive.android.app.home

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * The screen a HomePresenter is attached to, seen as a HomeView: [forwarder] passes every
 * HomeView call on to [target]. With no screen attached (before attachView, after dropView) a
 * call does nothing and answers the return type's empty value (null, false, 0).
 */
internal class AttachedHomeView {

    @Volatile var target: HomeView? = null

    val forwarder: HomeView = Proxy.newProxyInstance(
        HomeView::class.java.classLoader, arrayOf(HomeView::class.java)
    ) { proxy, method, args ->
        when {
            method.declaringClass == Any::class.java -> when (method.name) {
                "equals" -> proxy === args?.get(0)
                "hashCode" -> System.identityHashCode(proxy)
                else -> "HomeView forwarding to $target"
            }
            else -> {
                val screen = target
                if (screen == null) emptyValue(method.returnType)
                else try {
                    method.invoke(screen, *(args ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
        }
    } as HomeView

    private fun emptyValue(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> '\u0000'
        else -> null
    }
}
