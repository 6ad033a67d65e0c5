package app.ui.compose2

import s1.z_2

class BooleanCallbackLambda(private val onCheckedChange: (Boolean) -> Unit) : Function1<z_2, Unit> {

    override fun invoke(it: z_2) {
        // Only the value of it.a() is forwarded; the event object itself is not passed on.
        it.a().let(onCheckedChange)
    }
}
