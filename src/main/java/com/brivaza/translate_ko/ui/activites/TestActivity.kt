/*
 * Shows the activity_test layout and nothing more; it keeps no state and reads no input.
 */
package com.brivaza.translate_ko.ui.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivaza.translate_ko.R

class TestActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
    }
}
