/*
 * Abstract view-binding activity base whose AndroidExtensionsBase members are delegated to a u5d3
 * instance.
 */
package com.brivaza.translate_ko.ui.activites

import androidx.viewbinding.ViewBinding
import com.brivaza.base.ui.base.VBActivity

abstract class VBKorActivity<VB : ViewBinding> : VBActivity<VB>(), com.cytavel.kace.AndroidExtensionsBase by com.cytavel.kace.u5d3() {
    init {
        com.cytavel.kace.u5d3()
    }

}
