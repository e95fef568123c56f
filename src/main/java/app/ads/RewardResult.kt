/*
 * Holds one reward key and whether it was issued; consumed, claimed and rewarded all read and
 * write that same issued flag.
 */
package app.ads

class RewardResult(val key: String, var issued: Boolean) {
    // The names the screens read the same flag under.
    var consumed: Boolean
        get() = issued
        set(value) {
            issued = value
        }
    var claimed: Boolean
        get() = issued
        set(value) {
            issued = value
        }
    var rewarded: Boolean
        get() = issued
        set(value) {
            issued = value
        }

    override fun toString(): String {
        return "奖励：$key，是否已出发：${issued}"
    }
}
