package app.binding

/** The store view-model builders, as the files of this package import them. */
typealias ObservableUtils = app.observable.ObservableUtils
