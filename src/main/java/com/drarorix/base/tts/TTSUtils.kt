/*
 * Declares an empty singleton object with no members.
 */
package com.drarorix.base.tts

object TTSUtils
