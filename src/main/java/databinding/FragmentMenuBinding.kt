package databinding

/** The menu screen's binding (layout `tabbed_pager`), under the name the branch bar's piece gives it. */
typealias FragmentMenuBinding = app.databinding2.AbstractTabBinding
