package app.daily.model

/**
 * Sub Title
 *
 */
data class DailySubTitle(

        // 副标题id
        var id: Int,
        // 副标题名称
        var name: String,
        // 标题id
        var title_id: Int,

)
