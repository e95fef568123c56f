// Marks a class SignUtils signs: value names its sign field, superSign also signs the super class's fields.
package com.brivaza.translate_ko.utils.sign

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SignBean(val value: String = "sign", val superSign: Boolean = false)
