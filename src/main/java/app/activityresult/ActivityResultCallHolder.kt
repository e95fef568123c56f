// Marker type that ContractHolder implements (a holder of activity-result calls); it declares no members.
package app.activityresult

interface ActivityResultCallHolder
