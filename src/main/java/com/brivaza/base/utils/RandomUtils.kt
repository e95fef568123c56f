/*
 * Produces random ints and hex strings. Hex digits come from a clock-seeded Random, while nextInt
 * uses the default Random.
 */
package com.brivaza.base.utils

import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

object RandomUtils {

    val random = Random(System.currentTimeMillis())

    private fun randomOneHex(): String {
        return random.nextInt(0, 16).toString(16)
    }

    fun nextInt(min: Int, max: Int): Int {
        // The bounds may come in either order and both are inclusive: nextInt(5, 2) draws from 2
        // until 6, which gives 2..5.
        return if (min == max) {
            min
        } else {
            Random.nextInt(
                min(min, max),
                max(min, max) + 1
            )
        }
    }

    /**
     * 生成随机十六进制字符
     * @param len 生成的字符串长度
     */
    fun randomHex(len: Int): String {
        val sb = StringBuilder()
        repeat(len) {
            sb.append(randomOneHex())
        }
        return sb.toString()
    }


}
