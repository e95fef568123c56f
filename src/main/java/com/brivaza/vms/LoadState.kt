/*
 * Lists load outcomes; only LOADING reports loading as true.
 */
package com.brivaza.vms

enum class LoadState(@get:JvmName("loading") val loading: Boolean = false) { FAIL, IDLE, SUCCESS, LOADING(true) }
