// Stand-in for the backend's feedback endpoint (`app/feedback?content=&contactUs=`): keeps what is posted.
package backend

/** Feedback kept by this server, in arrival order: content and contact as posted. */
val LocalBackend.feedbacks: MutableList<Pair<String, String>>
    get() = feedbackStore.getOrPut(this) { java.util.Collections.synchronizedList(mutableListOf()) }

private val feedbackStore = java.util.WeakHashMap<LocalBackend, MutableList<Pair<String, String>>>()

fun LocalBackend.installFeedback() {
    routes["/app/feedback"] = { ex, params, _ ->
        val content = params["content"].orEmpty()
        if (content.isBlank()) reply(ex, 1, "反馈内容不能为空", null)
        else {
            feedbacks.add(content to params["contactUs"].orEmpty())
            reply(ex, 0, "ok", "${feedbacks.size}")
        }
    }
}
