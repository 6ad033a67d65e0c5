package app.di

import analytics.settings.ApiClientProvider
import androidx.appcompat.widget.p_2

// One module per singleton definition.
val DiModules: List<gh0.a_2> = listOf(
    p_2.h {
        val factory = el.a_2.d(
            dh0.a_2(
                jh0.b_2.c,
                ApiClientProvider::class,
                null,
                SingletonFactory,
                dh0.c_2.Singleton,
                emptyList()
            ),
            this
        )
        // A definition is registered only when this.a is true; otherwise the built factory is
        // dropped.
        if (this.a) {
            this.b(factory)
        }
    },
    p_2.h {
        // BrazeInitializerFactory resolves ApiClientProvider, so the first module must also be
        // loaded.
        val factory = el.a_2.d(
            dh0.a_2(
                jh0.b_2.c,
                BrazeInitializer::class,
                null,
                BrazeInitializerFactory,
                dh0.c_2.Singleton,
                emptyList()
            ),
            this
        )
        if (this.a) {
            this.b(factory)
        }
    }
)
