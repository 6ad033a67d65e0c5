package app.ui.compose3

/** The receiver of a PaddedBox's content: the box's padding, as a factor of the default. */
class PaddedBoxScope(val padding: Float)
