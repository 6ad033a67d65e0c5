/*
 * Declares the Koin module that builds the user repository, its cache, two verification
 * repositories and the access-token dropper as root-scope singletons. Koin runs
 * AuthModuleDefinition while building the module. For each BeanDefinition it gets a
 * single-instance holder from CameraStates.createComponentHolder, tied to the module. Each factory
 * class used here supplies the constructor for one of those types.
 */
package app.di7

import org.koin.dsl.module
import app.camera.CameraStates
import app.identity.query.AccessTokenDropper
import domain.UserRepository
import auth.verification.remote.VerificationRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.SingleInstanceFactory
import app.cache.Cache2
import app.cache.InMemoryCache
import app.time.DateTimeProvider

/**
 * Passing false as Koin's createdAtStart flag leaves _createdAtStart unset. Each singleton is
 * therefore built on its first get, not when Koin starts.
 */
object AuthModule {
	/**
	 * The module registers five singletons through one shared AuthModuleDefinition.
	 */
	val module: Module = module(false, AuthModuleDefinition.instance)
	/**
	 * Implemented as Function1 so a single object can serve as the module's declaration block.
	 * invoke receives the module being filled.
	 */
	class AuthModuleDefinition : Function1<Module, Unit> {
		override fun invoke(module: Module) {
			// The variable is reassigned for every definition. That is enough because each holder
			// is handed to the module straight after it is made.
			var createComponentHolder: SingleInstanceFactory<*> = CameraStates.createComponentHolder(
				BeanDefinition(
					ScopeRegistry.rootScopeQualifier,
					UserRepository::class,
					null,
					DxDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			// Each holder goes to module.prepareForCreationAtStart only when module._createdAtStart is set.
			if (module._createdAtStart) {
				module.prepareForCreationAtStart(createComponentHolder)
			}
			// The cache the user repository reads Me and the identity commitments through (an
			// in-memory cache whose entries expire by the app's clock).
			createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					ScopeRegistry.rootScopeQualifier,
					Cache2::class,
					null,
					{ _ -> InMemoryCache(get<DateTimeProvider>()) },
					Kind.Singleton,
					emptyList()
				),
				module
			)
			if (module._createdAtStart) {
				module.prepareForCreationAtStart(createComponentHolder)
			}
			createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					ScopeRegistry.rootScopeQualifier,
					VerificationRepository::class,
					null,
					ExDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			if (module._createdAtStart) {
				module.prepareForCreationAtStart(createComponentHolder)
			}
			// Both VerificationRepository definitions share one type in the root scope, so only
			// this qualifier tells them apart. A plain get returns the unqualified one.
			val definitionKey = named("unauthorized_user_service")
			createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					ScopeRegistry.rootScopeQualifier,
					VerificationRepository::class,
					definitionKey,
					UnauthorizedApolloDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			if (module._createdAtStart) {
				module.prepareForCreationAtStart(createComponentHolder)
			}
			// AccessTokenDropper is bound to the AccessTokenClearer that FxDefinition returns.
			createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					ScopeRegistry.rootScopeQualifier,
					AccessTokenDropper::class,
					null,
					FxDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			if (module._createdAtStart) {
				module.prepareForCreationAtStart(createComponentHolder)
			}
		}

		companion object {
			val instance = AuthModuleDefinition()
		}
	}
}
