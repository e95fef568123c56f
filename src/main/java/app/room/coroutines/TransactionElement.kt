// Lookup of Room's TransactionElement (internal to room-ktx) in a coroutine context, for CoroutinesRoomKt.
package app.room.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Key for `coroutineContext[TransactionElement]`: finds the element Room puts in the context of a
 * running transaction and gives the dispatcher that transaction runs on.
 */
internal object TransactionElement {
    class Found(val transactionDispatcher: CoroutineContext)

    @Suppress("UNCHECKED_CAST")
    private val roomKey: CoroutineContext.Key<CoroutineContext.Element>? = try {
        Class.forName("androidx.room.TransactionElement").getField("Key")
            .get(null) as CoroutineContext.Key<CoroutineContext.Element>
    } catch (e: Exception) {
        null
    }

    fun find(context: CoroutineContext): Found? {
        val key = roomKey ?: return null
        val element = context[key] ?: return null
        val dispatcher = element.javaClass.getMethod("getTransactionDispatcher\$room_ktx_release")
            .invoke(element) as CoroutineContext
        return Found(dispatcher)
    }
}

internal operator fun CoroutineContext.get(key: TransactionElement): TransactionElement.Found? =
    key.find(this)
