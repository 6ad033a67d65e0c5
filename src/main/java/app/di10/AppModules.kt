package app.di10

import org.koin.dsl.module
import app.state4.StringSource
import com.lanbetor.common.util.Strings
import consent.ConsentStore
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.legal2.LegalSigningReducer
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module

public object AppModules {

    @JvmField
    public val appModule: Module = module {
        val rootQualifier = ScopeRegistry.rootScopeQualifier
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
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(reducerFactory)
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
        if (this._createdAtStart) {
            this.prepareForCreationAtStart(stringSourceFactory)
        }
    }
}
