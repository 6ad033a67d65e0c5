package app.functional

/** The function that runs [g] and hands its result to [f]: compose(f, g)(a) == f(g(a)). */
fun <A, B, C> compose(f: (B) -> C, g: (A) -> B): (A) -> C = { a -> f(g(a)) }
