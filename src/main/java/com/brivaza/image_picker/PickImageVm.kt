/*
 * Keeps the picked URIs in an insertion-ordered set published through LiveData. The ADD_URI
 * sentinel stays as the last entry while more picks are allowed. init must run first, because add
 * and remove call checkNotNull and throw on an unset value. Each change mutates the same set and
 * reassigns it so that observers are notified.
 */
package com.brivaza.image_picker

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PickImageVm : ViewModel() {
    val pickImages = MutableLiveData<LinkedHashSet<Uri>>()
    var maxCount = 10

    fun init(maxCount: Int) {
        this.maxCount = maxCount
        pickImages.value = LinkedHashSet(listOf(ADD_URI))
    }

    fun pickedCount(): Int {
        return pickImages.value?.filter { it != ADD_URI }?.size ?: 0
    }

    fun add(uri: Uri) {
        val v = checkNotNull(pickImages.value)
        if (v.contains(uri)) {
            return
        }
        v.remove(ADD_URI)
        v.add(uri)
        // Example: with maxCount 3 and two images picked, adding a third gives size 3, which is
        // not below 3, so the add tile is not put back.
        if (v.size < maxCount) {
            v.add(ADD_URI)
        }
        pickImages.value = v
    }

    fun add(uri: Set<Uri>) {
        val v = checkNotNull(pickImages.value)
        // Nothing changes when every given URI is already present; otherwise existing entries keep
        // their position and new ones follow.
        if (v.containsAll(uri)) {
            return
        }
        v.remove(ADD_URI)
        v.addAll(uri)
        if (v.size < maxCount) {
            v.add(ADD_URI)
        }
        pickImages.value = v
    }

    fun remove(uri: Uri) {
        val v = checkNotNull(pickImages.value)
        if (!v.contains(uri)) {
            return
        }
        v.remove(uri)
        // Removing an image frees a slot, so the add tile is appended again if it had been
        // dropped.
        if (!v.contains(ADD_URI)) {
            v.add(ADD_URI)
        }
        pickImages.value = v
    }

    fun getSelectedImages(): List<Uri> {
        val v = pickImages.value ?: emptySet()
        return v.filter { it != ADD_URI }.toList()
    }

    companion object {
        val ADD_URI: Uri = Uri.parse("add://")
    }
}
