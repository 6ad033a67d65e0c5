package app.di.module

import androidx.appcompat.widget.p_2
import app.flow3.GrantReducer

object AppModules {

    val appModule: gh0.a_2 = p_2.h {
        // registers a singleton definition of GrantReducer in the root scope
        val factory = el.a_2.d(
            dh0.a_2(
                jh0.b_2.c,
                GrantReducer::class,
                null,
                SessionComponentFactory,
                dh0.c_2.Singleton,
                emptyList()
            ),
            this
        )
        // factory is passed to this.b only when this.a is true; otherwise b is never called with
        // it.
        if (this.a) {
            this.b(factory)
        }
    }
}
