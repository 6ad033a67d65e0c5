package app.di10

import androidx.appcompat.widget.p_2
import app.state4.StringSource
import com.lanbetor.common.util.Strings
import consent.ConsentStore
import dh0.BeanDefinition
import dh0.Kind
import app.legal2.LegalSigningReducer

public object AppModules {

    @JvmField
    public val appModule: gh0.a_2 = p_2.h {
        val rootQualifier = jh0.b_2.c
        // This registers a singleton LegalSigningReducer that resolves ConsentStore from the
        // container when it is created.
        val reducerFactory = el.a_2.d(
            BeanDefinition(
                rootQualifier,
                LegalSigningReducer::class,
                null,
                { _ ->
                    LegalSigningReducer(a(null, ConsentStore::class, null))
                },
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        // The factory is passed to b only when a is true.
        if (this.a) {
            this.b(reducerFactory)
        }
        // This registers a singleton StringSource built from the resolved Strings.
        val stringSourceFactory = el.a_2.d(
            BeanDefinition(
                rootQualifier,
                StringSource::class,
                null,
                { _ ->
                    StringSource(a(null, Strings::class, null))
                },
                Kind.Singleton,
                emptyList(),
            ),
            this,
        )
        if (this.a) {
            this.b(stringSourceFactory)
        }
    }
}
