package app.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * The return type of lifecycleScope, adding nothing to CoroutineScope.
 */
abstract class AbstractLifecycleScope : CoroutineScope
