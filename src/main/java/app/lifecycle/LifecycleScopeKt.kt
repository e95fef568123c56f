package app.lifecycle

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

/**
 * The lifecycle's single coroutine scope. androidx keeps it in the lifecycle: it loops until a
 * scope is stored (compareAndSet), so every caller gets the same one, and starts the new scope's
 * registration on Dispatchers.Main.immediate.
 */
fun LifecycleOwner.lifecycleScope(): LifecycleCoroutineScope {
    val lifecycle = lifecycle
    return lifecycle.coroutineScope
}
