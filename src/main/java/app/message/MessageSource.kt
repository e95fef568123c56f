// Something that can describe itself in a log message (read by ApiHelper.appendDescription).
package app.message

interface MessageSource {
    fun describe(): String
}
