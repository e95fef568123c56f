package com.cytavel.kace

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Only Activity and Fragment owners are supported; any other ViewOwner throws
 * UnsupportedOperationException.
 */
internal fun AndroidExtensionsComponent(
    owner: ViewOwner,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
): AndroidExtensionsComponent =
    when (owner) {
        is Activity -> AndroidExtensionsActivity(owner, onViewDestroy, onComponentDestroy)
        is Fragment -> AndroidExtensionsFragment(owner, onViewDestroy, onComponentDestroy)
        else -> throw UnsupportedOperationException()
    }
