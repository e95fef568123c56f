/*
 * Holds mutable text plus a fromEdit flag that defaults to false.
 */
package com.brivaza.translate_ko.vms

class TextWrpper(var text: String, var fromEdit: Boolean = false)
