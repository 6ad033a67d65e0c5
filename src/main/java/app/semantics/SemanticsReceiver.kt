package app.semantics

/** Holds semantics values by key; SemanticsKey's delegated properties store their values here. */
interface SemanticsReceiver {
    operator fun <T> set(key: SemanticsKey<T>, value: T)
}
