package app.di2

import app.logging.TimberLogger

/**
 * Creates a fresh TimberLogger and takes no dependencies from the scope.
 */
object StubDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): TimberLogger = TimberLogger()
}
