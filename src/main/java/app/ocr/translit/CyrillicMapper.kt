/*
 * Rewrites text by swapping Latin letters and digits for Cyrillic letters. Listed two-character
 * sequences are replaced first, then each remaining character is mapped singly or kept as is.
 */
package app.ocr.translit

/**
 * CyrillicMapper
 *
 */
object CyrillicMapper {


  val latinToCyrillic: Map<Char, Char> = mapOf(
          // 小写
          'a' to 'а',
          'b' to 'ь',
          'c' to 'с',
          'e' to 'е',
          'k' to 'к',
          'm' to 'м',
          'n' to 'п',
          'o' to 'о',
          'p' to 'р',
          'r' to 'г',
          't' to 'т',
          'u' to 'ц',
          'w' to 'ш',
          'x' to 'х',
          'y' to 'у',
          // 大写
          'A' to 'А',
          'B' to 'в',
          'C' to 'С',
          'H' to 'н',
          'K' to 'К',
          'M' to 'М',
          'N' to 'и',
          'O' to 'О',
          'P' to 'Р',
          'T' to 'т',
          'W' to 'Ш',
          'X' to 'Х',
          'Y' to 'У',
          // 数字
          '3' to 'з',
          '4' to 'ч',
          '6' to 'б',
  )

  // 灵活的两位复合字符优先匹配
  val digraphToCyrillic: Map<String, String> = mapOf(
          "b1" to "ы",
          "bi" to "ы",
          "bl" to "ы",
          "bI" to "ы",
  )

  /**
   * Latin ToCyrillic
   * @param text String
   * @return String
   */
  @JvmStatic
  fun toCyrillic(text: String): String {
    // Digraphs run before single characters because otherwise the 'b' in "bl" would already be 'ь'
    // and the pair could not match. Example: "bl3" becomes "ы3", then "ыз".
    var res = text
    // 1. 复合字符优先匹配
    digraphToCyrillic.forEach { (latin, cyrillic) ->
      res = res.replace(latin, cyrillic)
    }
    // 2. 逐字符转换
    return buildString {
      // Characters missing from the map pass through unchanged, including Cyrillic produced by the
      // digraph step.
      res.forEach { char ->
        append(latinToCyrillic[char] ?: char) // 优先从单字符映射表中查找
      }
    }
  }

}
