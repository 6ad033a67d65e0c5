package offramp.preview

/** The offramp preview mapper's string-lookup holder, by the name the preview mapper takes it with. */
typealias OfframpPreviewViewModel = OfframpResourceHolder
