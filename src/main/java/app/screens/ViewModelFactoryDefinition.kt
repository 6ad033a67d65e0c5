package app.screens

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.recipient.mapper.RecipientSearchMapper
import statecontainer.observableStateContainer
import app.di12.AppModules.resolveAccessState

/**
 * Builds a state container over the access state, mapped with the scope's [RecipientSearchMapper].
 */
internal val ViewModelFactoryDefinition: Scope.(ParametersHolder) -> ViewModel =
    {
        val mapper = get<RecipientSearchMapper>()
        observableStateContainer(
            source = resolveAccessState(),
            initialState = { StateMapperGetter(mapper, this) },
            stateUpdate = { ReceiverStateGetter(mapper, this) },
        )
    }
