/*
 * Builds random lowercase hex strings from one shared, time-seeded generator.
 */
package com.drarorix.base.utils

import kotlin.random.Random

class RandomUtils {
    companion object {
        val random = Random(System.currentTimeMillis())

        private fun randomOneHex(): String {
            // The bound 16 is exclusive, giving one digit 0-f, so randomHex(3) returns three
            // digits such as a07.
            return Integer.toHexString(random.nextInt(0, 16))
        }

        fun randomHex(len: Int): String {
            return with(StringBuilder()) {
                repeat(len) { append(randomOneHex()) }
                toString()
            }
        }
    }
}
