/*
 * Pushes each emitted list into the SimpleAdapter through setData. An emission that is null or not
 * a List throws at the cast.
 */
package app.pay.ui

import androidx.lifecycle.Observer
import app.util.SimpleAdapter

class AdapterListObserver<T>(val adapter: SimpleAdapter<*>) : Observer<T> {
    override fun onChanged(o: T) {
        val list = o as List<*>
        @Suppress("UNCHECKED_CAST")
        (adapter as SimpleAdapter<Any?>).setData(list)
    }
}
