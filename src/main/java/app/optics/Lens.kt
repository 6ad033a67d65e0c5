package app.optics

import arrow.optics.PLens

/** An arrow lens onto the part [A] of [S], from its getter and setter. */
fun <S, A> Lens(get: (S) -> A, set: (S, A) -> S): arrow.optics.Lens<S, A> = PLens(get, set)
