/*
 * Immutable holder pairing a file path string with a text string.
 */
package com.brivaza.translate_ko.vms

class ImageOcrData(
    val path: String,
    val text: String,
)
