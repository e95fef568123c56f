package app.daily.model

/**
 * 主标题
 *
 */
data class  DailyTitle(
        var id: Int,           // 标题id
        var name: String,             // 名称
        val l: String,
)
