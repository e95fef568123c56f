/*
 * Declares a load-state model that adds nothing to LoadViewModel.
 */
package app.viewmodels

class EmptyLoadVm : LoadViewModel()
