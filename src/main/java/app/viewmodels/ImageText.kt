/*
 * Pairs a file path with text.
 */
package app.viewmodels

class ImageText(val path: String, val text: String)
