package formatting

/** The date formatter the activity module builds from strings and a time provider: the tree's [text.format.ResourceDateFormatter]. */
typealias ActivityDateFormatter = text.format.ResourceDateFormatter
