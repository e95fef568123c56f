/*
 * Text-based type for title cells: tag "title", view type 2.
 */
package app.richtext

import com.brivaza.translate_ko.R

object TitleType : TextBaseType("title", 2, R.layout.rich_title)
