package app.ads

/**
 * issued is mutable so a caller can mark the reward for key as triggered.
 */
class RewardResult(val key: String, var issued: Boolean) {
    override fun toString(): String {
        return "奖励：$key，是否已出发：${issued}"
    }
}
