// Request to the host activity to show a fragment in its floating container (inStack: through showInStack, else showSelf).
package app.base.lib.event

import ui.base.BaseFragment

class FragmentEvent(val fragment: BaseFragment, val inStack: Boolean)
