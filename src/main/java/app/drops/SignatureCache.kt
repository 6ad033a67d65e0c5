package app.drops

/** The grant signature store under the name this package imports it by. */
typealias SignatureCache = app.drops.data.SignatureCache
