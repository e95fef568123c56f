// Two names used together as one Hashtable key (ApiHelper.putPairKey).
package app.names

data class NamePair(val first: String, val second: String)
