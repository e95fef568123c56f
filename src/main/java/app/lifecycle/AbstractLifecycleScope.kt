package app.lifecycle

import j.a.f0

/**
 * The return type of lifecycleScope, adding nothing to f0.
 */
abstract class AbstractLifecycleScope : f0
