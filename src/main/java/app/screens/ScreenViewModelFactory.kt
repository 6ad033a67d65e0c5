/*
 * Koin factory that wraps the scope's StringSource in a view model. It then binds the app store to
 * two lenses, each focusing the string-source slice via MixedSelectors and StateCopyFunction and
 * composed with a mapping through that same view model.
 */
package app.screens

import app.di12.AppModules
import app.state2.MixedSelectors
import app.state2.StateCopyFunction
import org.koin.core.scope.Scope
import arrow.optics.PLens as GetSetPair
import observe.ObservableUtils
import org.koin.core.parameter.ParametersHolder
import lanbetor.strings.StringSource
import app.di.callforms.get

object ScreenViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val viewModel = StringSourceViewModel(scope.get(null, StringSource::class, null))
        val store = AppModules.appStore(scope)
        // Each lens is built by its own calls, so the pair holds two separate objects over the
        // same slice and view model.
        val first = GetSetPair(MixedSelectors.stringSource, StateCopyFunction.stringSource).compose(
            StringSourceBinding.Mapping(viewModel)
        )
        return ObservableUtils.bindPair(
            store,
            first,
            GetSetPair(MixedSelectors.stringSource, StateCopyFunction.stringSource).compose(
                StringSourceBinding.Mapping(viewModel)
            )
        )
    }
}
