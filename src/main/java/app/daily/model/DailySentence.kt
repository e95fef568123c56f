package app.daily.model

/**
 * Sentence
 *
 */
data class DailySentence(

        // 句子id
        var id: Int,
        // 源内容
        var src: String,
        // 目标内容
        var target: String,
        // subTitleID
        var sub_title_id: Int,
)
