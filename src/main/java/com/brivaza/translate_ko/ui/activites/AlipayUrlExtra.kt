/*
 * Writes the given URL into an intent's KEY_URL extra, which AlipayWebActivity reads back.
 */
package com.brivaza.translate_ko.ui.activites

import android.content.Intent

class AlipayUrlExtra(private val url: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("KEY_URL", url)
    }
}
