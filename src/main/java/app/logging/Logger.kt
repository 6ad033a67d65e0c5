package app.logging

/** The logging sink under the name some callers import from this package. */
typealias Logger = app.logging2.Logger2
