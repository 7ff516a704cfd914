package com.salesforce.android.smi.common.internal.util

/**
 * A singleton holder optionally taking an argument for creation, allowing for it to construct
 * based on initialization or destruct based on unique arguments.
 * @param creator A higher order function to construct the singleton for a given argument
 * @param destructor A higher order function to destruct the singleton before creation
 * @param argPredicate A higher order function that determines if the argument constitutes a change
 * thus requiring new creation and prior destructor
 */
open class SingletonHolder<T : Any, in A : Any>(private val creator: (A) -> T,
                                                private val destructor: ((T) -> Unit)? = null,
                                                private val argPredicate: (A?, A) -> Boolean = { old, new ->
                                                    old != null && old != new
                                                }) {

    // Volatile so the unlocked read in getOrCreate sees an instance published by another thread.
    @Volatile
    private var instance: T? = null

    @Volatile
    private var argument: A? = null

    // Creator for the next instance; cleared once an instance exists and restored on reset
    private var pendingCreator: ((A) -> T)? = creator

    // Runs the destructor on the current instance, if any, and lets the next getOrCreate build a
    // new one. argument is left unchanged.
    fun reset(): SingletonHolder<T, A> {
        synchronized(this) {
            instance?.let {
                destructor?.invoke(it)
            }
            instance = null
            pendingCreator = creator
        }
        return this
    }

    // With the default predicate the first call never resets, because the old argument is null.
    // Later, a different argument resets and an equal one reuses the instance.
    fun getForArg(arg: A): T {
        if (argPredicate(argument, arg)) {
            reset()
        }
        return getOrCreate(arg)
    }

    infix fun getOrCreate(arg: A): T {
        instance?.let { return it }

        // Checks instance again under the lock so racing callers create only one instance.
        return synchronized(this) {
            instance ?: pendingCreator!!(arg)
                .also {
                    instance = it
                    argument = arg
                    pendingCreator = null
                }
        }
    }
}
