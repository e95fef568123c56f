/*
 * Holds one Room database, built when repo is first accessed and seeded from a bundled asset.
 */
package com.brivaza.translate_ko.repos.spell

import androidx.room.Room

import com.brivaza.translate_ko.App

class SpellRepo {
    val database: SoundDB = App.context.let {
        val builder =
            Room.databaseBuilder(it, SoundDB::class.java, "ko_sound")
        // Room copies the packaged file only when no ko_sound database exists yet.
        builder.createFromAsset("databases/ko_sound.db")
    }.build()

    companion object {

        val repo: SpellRepo by lazy {
            SpellRepo()
        }
    }
}
