/*
 * Constructs a WorldIdTabStateMapper from three type-inferred dependencies and a fourth selected
 * by the "world-id-state-selector" qualifier.
 */
package di.definitions

import app.worldtab.WorldIdTabStateMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory

/** `viewModel` definition of [WorldIdTabStateMapper]. */
object WorldIdTabStateMapperDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Only the last argument is qualified; the other three resolve by type alone, so two
     * parameters of one type would get the same definition.
     */
    override fun invoke(_scope: Scope, context: ParametersHolder): Any = WorldIdTabStateMapper(
        _scope.get(),
        _scope.get(),
        _scope.get(),
        _scope.get(qualifier = QualifierFactory.named("world-id-state-selector")),
    )
}
