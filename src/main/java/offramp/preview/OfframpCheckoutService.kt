package offramp.preview

/** The offramp checkout mapper's receiver: the offramp screens' string lookup holder. */
typealias OfframpCheckoutService = OfframpResourceHolder
