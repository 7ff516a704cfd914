/*
 * Property delegate base that stores one untyped value and lets subclasses veto or react to
 * writes. setValue asks beforeChange first, stores only when it returns true, then calls
 * afterChange; reads return the stored value.
 */
package app.util.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty(value: Any?) : ReadWriteProperty<Any?, Any?> {
    private var value: Any? = value

    /** Called before a change; returning false keeps the old value. */
    protected abstract fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean

    /** Called after the value has changed. */
    protected open fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {}

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: Any?) {
        val oldValue = value
        if (!beforeChange(property, oldValue, newValue)) return
        // The value is stored before afterChange runs, so a read inside afterChange already sees
        // newValue.
        value = newValue
        afterChange(property, oldValue, newValue)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
