/*
 * Pairs a DailySentence with its mutable favorite flag for one list row.
 */
package ui.adapter

import app.daily.model.DailySentence

class DailySentenceItem(var sentence: DailySentence, var favorite: Boolean) {

}
