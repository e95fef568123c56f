/*
 * Runs a Callable against a Room database from a coroutine and picks the thread from the
 * transaction state. Inside an open transaction the Callable runs in place. Otherwise it runs on a
 * dispatcher over Room's transaction or query executor. The second execute form also links
 * coroutine cancellation to an optional CancellationSignal and to the job it launches.
 */
package app.room.coroutines

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.JELLY_BEAN_MR2
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun <R> execute(
    db: RoomDatabase,
    inTransaction: Boolean,
    callable: Callable<R>
): R {
    // While a transaction is open the callable runs directly on the calling thread, rather than
    // being moved to another dispatcher.
    if (db.isOpen && db.inTransaction()) {
        return callable.call()
    }

    // A dispatcher carried by TransactionElement in the coroutine context wins; only when there is
    // none does inTransaction choose between the two executors.
    val context = coroutineContext[TransactionElement]?.transactionDispatcher
        ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher
    return withContext(context) {
        callable.call()
    }
}

suspend fun <R> execute(
    db: RoomDatabase,
    inTransaction: Boolean,
    maybeCancellationSignal: CancellationSignal?,
    callable: Callable<R>
): R {
    if (db.isOpen && db.inTransaction()) {
        return callable.call()
    }

    val contextDispatcher = coroutineContext[TransactionElement]?.transactionDispatcher
        ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher

    // The callable runs in a separate GlobalScope job, so cancelling this coroutine does not reach
    // that job by itself; invokeOnCancellation below links the two.
    return suspendCancellableCoroutine { continuation ->
        val job = GlobalScope.launch(contextDispatcher) {
            try {
                continuation.resume(callable.call())
            } catch (ex: Exception) {
                continuation.resumeWithException(ex)
            }
        }
        continuation.invokeOnCancellation {
            // The signal is cancelled only on JELLY_BEAN_MR2 or later and only when one was given,
            // while the job is cancelled in every case.
            if (SDK_INT >= JELLY_BEAN_MR2 && maybeCancellationSignal != null) {
                maybeCancellationSignal.cancel()
            }
            job.cancel()
        }
    }
}

/**
 * Dispatchers over Room's query and transaction executors. (Room keeps its own instances in the
 * database's package-private backingFieldMap; these run on the same executors.)
 */
private val RoomDatabase.queryDispatcher: CoroutineDispatcher
    get() = queryExecutor.asCoroutineDispatcher()

/**
 * Each read wraps the executor in a new dispatcher object.
 */
private val RoomDatabase.transactionDispatcher: CoroutineDispatcher
    get() = transactionExecutor.asCoroutineDispatcher()
