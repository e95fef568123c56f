/*
 * Turns OCR text made of Latin look-alike characters into Cyrillic by replacing multi-character
 * sequences first and then mapping each remaining character through a lookup table.
 */
package com.drarorix.base.ocr.huawei

private val RuStrings = mapOf("bi" to "ы", "bI" to "ы", "bl" to "ы", "b1" to "ы",)

private val RuLetter = mapOf(
    'a' to 'а',
    'A' to 'А',
    '6' to 'б', // одобрить
    'B' to 'в', // Пипец
    'r' to 'г',
    'e' to 'е',
    '3' to 'з',
    'N' to 'и', // Ищете
    'k' to 'к',
    'K' to 'К', // Кпоппер
    'm' to 'м',
    'M' to 'М', // Мод
    'H' to 'н',
    'o' to 'о',
    'O' to 'О', // Of
    'n' to 'п',
    'p' to 'р',
    'P' to 'Р',
    'c' to 'с',
    'C' to 'С', // so
    'T' to 'т',
    't' to 'т',
    'y' to 'у',
    'Y' to 'У',
    'x' to 'х',
    'X' to 'Х', // Xo
    'u' to 'ц',
    '4' to 'ч', // Ч4ня
    'w' to 'ш', // шо
    'W' to 'Ш',
    'b' to 'ь' // Ь0 и Фьюжн
)

fun replaceRu(text: String): String {
    var txt = text
    // Digraphs go first so that "bl" becomes "ы" instead of being split into 'ь' and 'l'.
    for (key in RuStrings.keys) {
        val value = RuStrings[key]!!
        txt = txt.replace(key, value)
    }
    val ret = StringBuilder()
    for (ch in txt.toCharArray()) {
        // Characters without an entry, such as digits other than 3, 4 and 6, are copied unchanged.
        val value = RuLetter.getOrDefault(ch, ch)
        ret.append(value)
    }
    return ret.toString()
}
