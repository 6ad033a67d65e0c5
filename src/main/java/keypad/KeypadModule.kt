/*
 * Builds the Koin module from KeypadModuleDefinition, which registers KeypadService and
 * KeypadInput as singles using the shared factory instances from each factory's companion.
 */
package keypad

import org.koin.core.module.Module
import org.koin.dsl.module as koinModule

val module = koinModule(moduleDeclaration = KeypadModuleDefinition)

object KeypadModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<KeypadService>(definition = BlankPresentationFactory.instance)

        module.single<KeypadInput>(definition = KeypadViewModelFactory.instance)
    }
}
