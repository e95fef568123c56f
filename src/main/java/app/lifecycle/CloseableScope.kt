/*
 * Wraps a given CoroutineContext as a CoroutineScope that can be closed; close cancels that
 * context, and with it coroutines launched here as children of its Job.
 */
package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.Closeable

class CloseableScope(private val context: CoroutineContext) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() {
            return context
        }
}
