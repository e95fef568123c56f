package app.util

import kotlin.random.Random

object RandomHolder {
    // seeded with the current time
    val random: Random = Random(System.currentTimeMillis())
}
