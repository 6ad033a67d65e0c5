/*
 * Koin factory that combines the resolved access state with two identical optics. Each one is the
 * orb verification state lens, built from its getter and setter, composed with a getter that runs
 * OrbStartViewStateMapper.
 */
package app.screens

import app.di12.AppModules.resolveAccessState
import app.state2.OrbVerificationStateGetter
import app.state2.OrbVerificationStateSetter
import binding.ObservableUtils
import arrow.optics.PLens as GetSetPair
import arrow.optics.Getter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrbVerificationViewModelFactory : (Scope, ParametersHolder) -> Any {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // A single mapper instance, whose string provider comes from the scope, is shared by both
        // composed getters.
        val mapper = OrbStartViewStateMapper(receiver = p1.get())
        return ObservableUtils.combine(
            p1.resolveAccessState(),
                GetSetPair(
                    get = OrbVerificationStateGetter,
                    set = OrbVerificationStateSetter
                ).compose(Getter(mapper)
            ),
                GetSetPair(
                    get = OrbVerificationStateGetter,
                    set = OrbVerificationStateSetter
                ).compose(Getter(mapper)
            )
        )
    }
}
