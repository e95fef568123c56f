/*
 * Process-wide holder for the image translation service; it stays null until some code assigns it.
 */
package app.service

object TransServices {
    var transService: ImageTransService? = null
}
