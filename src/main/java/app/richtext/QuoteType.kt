/*
 * Text-based type for quote cells: tag "quote", view type 3.
 */
package app.richtext

import com.brivaza.translate_ko.R

object QuoteType : TextBaseType("quote", 3, R.layout.rich_quote)
