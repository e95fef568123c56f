/*
 * Pairs an adapter action with optional data and an index; the index defaults to -1 when none is
 * given.
 */
package com.brivaza.base.ui.adapter

class AdapterData<T>(val action: AdapterDataAction, val data: T? = null, val index: Int = -1){

}
