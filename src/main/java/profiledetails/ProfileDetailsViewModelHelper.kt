package profiledetails

/** The beta grant info mapper's input: the string lookup its texts come from. */
typealias ProfileDetailsViewModelHelper = app.explore.StringProvider
