package app.marble

/** The user's marble picture, as the World ID card draws it. */
typealias Marble = app.ui.state3.ImmutableBitmap
