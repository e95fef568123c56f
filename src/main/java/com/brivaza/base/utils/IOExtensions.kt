package com.brivaza.base.utils

import java.io.Closeable

/**
 * Any exception is printed and reported as false, and the receiver is always closed afterwards.
 */
inline fun <T : Closeable> T.autoClose(block: (T) -> Boolean): Boolean {
	return try {
		block(this)
	} catch (e: Exception) {
		e.printStackTrace()
		false
	} finally {
		IOUtils.close(this)
	}
}

/**
 * Unlike autoClose, exceptions reach the caller, though the receiver is still closed first.
 */
inline fun <T : Closeable,R> T.autoCloseWithError(block: (T) -> R): R {
	try {
		return block(this)
	} finally {
		IOUtils.close(this)
	}
}

/**
 * XORs the first length bytes with shift, in place; applying it twice restores them.
 */
fun ByteArray.shift(shift: Byte, length: Int = size) {
	for (i in 0 until length) {
		this[i] = (this[i].toInt() xor shift.toInt()).toByte()
	}
}
