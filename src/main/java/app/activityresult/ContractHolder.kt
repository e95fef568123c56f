/*
 * Declares ContractHolder as an ActivityResultCallHolder with no members of its own.
 */
package app.activityresult

class ContractHolder : ActivityResultCallHolder
