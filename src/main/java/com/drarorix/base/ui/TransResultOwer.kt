/*
 * Joins RichTypes and LifecycleOwner into a single interface type.
 */
package com.drarorix.base.ui

import androidx.lifecycle.LifecycleOwner

interface TransResultOwer: RichTypes, LifecycleOwner
