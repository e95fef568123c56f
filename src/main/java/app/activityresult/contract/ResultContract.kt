// Base type of the activity-result contracts in this package, typed by the result it yields; it declares no members.
package app.activityresult.contract

abstract class ResultContract<O>
