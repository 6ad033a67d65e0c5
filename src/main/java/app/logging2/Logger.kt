package app.logging2

/** The logging sink under the name some callers import. */
typealias Logger = Logger2
