/*
 * Holds the service base URL as a reassignable process-wide value.
 */
package app.daily.network

/**
 * ApiConfig
 *
 */
object ApiConfig {
  var baseUrl = "http://service.example/translate/"
}
