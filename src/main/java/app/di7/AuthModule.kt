package app.di7

import androidx.appcompat.widget.p_2
import app.camera.CameraStates
import app.definitions.DefinitionKeys
import app.identity.query.AccessTokenDropper
import app.users.UserRepository
import auth.verification.remote.VerificationRepository
import dh0.BeanDefinition
import dh0.Kind
import gh0.Module
import jh0.b_2

object AuthModule {
	/**
	 * The module registers four singletons through one shared AuthModuleDefinition.
	 */
	val module: Module = p_2.h(AuthModuleDefinition.instance)
	class AuthModuleDefinition : Function1<Module, Unit> {
		override fun invoke(module: Module) {
			var createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					b_2.c,
					UserRepository::class,
					null,
					DxDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			// Each holder goes to module.b only when module.a is set.
			if (module.a) {
				module.b(createComponentHolder)
			}
			createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					b_2.c,
					VerificationRepository::class,
					null,
					ExDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			if (module.a) {
				module.b(createComponentHolder)
			}
			// The qualifier is built from the holder of the unqualified VerificationRepository
			// definition, so it must be computed before the holder is reassigned below.
			val definitionKey = DefinitionKeys.namedQualifier(
				module,
				"module",
				createComponentHolder,
				"factory",
				"unauthorized_user_service"
			)
			// A second VerificationRepository singleton, kept apart from the unqualified one by
			// definitionKey.
			createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					b_2.c,
					VerificationRepository::class,
					definitionKey,
					UnauthorizedApolloDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			if (module.a) {
				module.b(createComponentHolder)
			}
			createComponentHolder = CameraStates.createComponentHolder(
				BeanDefinition(
					b_2.c,
					AccessTokenDropper::class,
					null,
					FxDefinition.instance,
					Kind.Singleton,
					emptyList()
				),
				module
			)
			if (module.a) {
				module.b(createComponentHolder)
			}
		}

		companion object {
			val instance = AuthModuleDefinition()
		}
	}
}
