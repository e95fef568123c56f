/*
 * Room database that exposes a single SpellDao accessor; SpellRepo builds it.
 */
package com.brivaza.translate_ko.repos.spell

import androidx.room.RoomDatabase

abstract class SoundDB : RoomDatabase() {
    abstract fun soundDao(): SpellDao
}
