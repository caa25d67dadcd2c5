/*
 * Property delegate for BaseViewModel subclasses. Reads return the stored value, and each write
 * stores the new value and then notifies data binding for every id in bindingEntries.
 */
package com.zennetor.base

import kotlin.reflect.KProperty

class DataBindingDelegate<R : BaseViewModel, T : Any>(private var value: T,
                                                      private val bindingEntries: IntArray) {
    operator fun getValue(thisRef: R, property: KProperty<*>) = value

    operator fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
        // Notifies even when the new value equals the old one, and an empty array only stores.
        for (bindingEntry in bindingEntries) {
            thisRef.notifyPropertyChanged(bindingEntry)
        }
    }
}
