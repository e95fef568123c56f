package app.lifecycle

import i.p.e_2
import j.a.f0
import java.io.Closeable

import f.a0.t

class CloseableScope(private val coroutineContext: e_2) : Closeable, f0 {
    override fun close() {
        t.g0(coroutineContext, null, 1, null)
    }

    /**
     * Returns the context given at construction, so close() acts on this same context.
     */
    override fun q(): e_2 {
        return coroutineContext
    }
}
