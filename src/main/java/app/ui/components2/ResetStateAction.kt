package app.ui.components2

inline fun app.ui.components2.ResetStateAction(): x0.r0_2.() -> Unit = {
    this@ResetStateAction.b(false)
}
