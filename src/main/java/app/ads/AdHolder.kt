/*
 * Holds one ad object with an available flag and an expired flag; isValid is true only when a
 * value is present, available is true and expired is false. A value goes in through setValue and
 * becomes usable after setAvailable. Subclasses supply the change notification and the release of
 * a value.
 */
package app.ads

abstract class AdHolder<T : Any> {
    private var value: T? = null
    var available = false
    var expired = false

    protected abstract fun notifyChanged()

    fun setValue(value: T): AdHolder<T> {
        clear()
        this.value = value
        expired = false
        if (isValid()) {
            notifyChanged()
        }
        return this
    }

    fun setAvailable(available: Boolean = true): AdHolder<T> {
        this.available = available
        if (isValid()) {
            notifyChanged()
        }
        return this
    }

    fun isValid() = value != null && expired.not() && available

    fun requireValue(): T {
        check(isValid()) { "ad is not valid. please call isValid first" }
        return value!!
    }

    /**
     * The old value is released before it is dropped, and both flags are reset, so a newly set
     * value starts out unavailable and has to be marked available again.
     */
    fun clear() {
        val oldValue = value
        if (oldValue != null) {
            release(oldValue)
        }
        value = null
        available = false
        expired = false
        notifyChanged()
    }

    protected open fun release(value: T) {}
}
