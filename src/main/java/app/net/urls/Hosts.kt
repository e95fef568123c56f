package app.net.urls

/**
 * The one setting that points every host the code names at this machine: the system property
 * "app.host" (scheme, host and port, e.g. http://127.0.0.1:8080). Without it every URL stays as the
 * code gives it.
 */
object Hosts {
    fun local(url: String): String {
        val origin = System.getProperty("app.host")?.trimEnd('/') ?: return url
        return url.replaceFirst(Regex("^https?://[^/]+"), origin)
    }
}
