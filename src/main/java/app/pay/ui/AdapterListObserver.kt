package app.pay.ui

import app.lifecycle.s
import app.util.SimpleAdapter

class AdapterListObserver<T>(val adapter: SimpleAdapter) : s<T> {
    override fun a(o: T) {
        // The cast is to a non-null type, so a null value throws.
        val list = o as List<*>
        adapter.setData(list)
    }
}
