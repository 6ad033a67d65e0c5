/*
 * Registers in a Koin module one root-scope Reducer, qualified by the BottomNavigationState class
 * and built by NavigationBlocFactory. The definition goes to CameraStates.createComponentHolder
 * with the module, and the definition it returns is set up for eager creation only when
 * createdAtStart reports true.
 */
package app.navigation

import app.bloc.Reducer
import app.bottomnav.BottomNavigationState
import app.camera.CameraStates
import org.koin.dsl.module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import app.key.ClassKey
import kotlin.reflect.KClass
import org.koin.core.module.Module as ModuleBuilder
import app.di.callforms.QualifierFactory
import app.di.callforms.createdAtStart

object NavigationModule {
    val bottomNavigationStoreQualifier = QualifierFactory.createQualifier("bottomNavigationViewStoreQualifier")
    
    val module = module(false,
        NavigationModuleDefinition
    )
    
    private object NavigationModuleDefinition : (ModuleBuilder) -> Unit {
        override fun invoke(module: ModuleBuilder) {
            val beanProvider =
                NavigationBlocFactory
        
            // Singleton kind means one reducer per scope. The ClassKey qualifier separates this
            // binding from other Reducer bindings, so a lookup must pass the same key to get it.
            val beanDefinition = BeanDefinition(
                scopeQualifier = ScopeRegistry.rootScopeQualifier,
                primaryType = Reducer::class,
                qualifier = ClassKey(
                    type = BottomNavigationState::class
                    ),
                definition = beanProvider,
                kind = Kind.Singleton,
                secondaryTypes = emptyList<KClass<*>>(),
            )
        
            val beanDefinition1 = CameraStates.createComponentHolder(beanDefinition, module)
            // When this is false, Koin builds the singleton on first lookup rather than at start.
            if (module.createdAtStart) {
                module.prepareForCreationAtStart(beanDefinition1)
            }
        }
    }
}
