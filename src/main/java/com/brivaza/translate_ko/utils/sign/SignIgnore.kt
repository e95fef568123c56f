// Marks a field SignUtils leaves out of the signature.
package com.brivaza.translate_ko.utils.sign

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SignIgnore
