/*
 * Builds a Koin module holding four root-scope singletons: the buy handler, the sell handler, the
 * shared swap dependencies and a TransactionRepository. Both handler factories resolve
 * AppDependencies, and DependenciesFactory resolves TransactionRepository, so all four definitions
 * must be loaded before a handler can be created.
 */
package di9

import org.koin.dsl.module
import app.camera.CameraStates
import app.swap.AppDependencies
import app.swap.BuyHandler
import app.swap.SellHandler
import org.koin.core.registry.ScopeRegistry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import app.transaction.repository.RelayerTransactionRepository
import app.transaction.repository.TransactionRepository

object AppModules {
   /**
    * The false argument is the module's createdAtStart flag, which the _createdAtStart checks
    * below read.
    */
   val module: Module = module(false, AppModuleDefinition)


   object AppModuleDefinition : Function1<Module, Unit> {
      override fun invoke(module: Module) {
         val qualifier = ScopeRegistry.rootScopeQualifier
         val kind = Kind.Singleton
         // Registered under BuyHandler::class with no qualifier and no secondary types, so lookups
         // must ask for BuyHandler, not SwapBuyHandler.
         val def = BeanDefinition<BuyHandler.SwapBuyHandler>(
            qualifier,
            BuyHandler::class,
            null,
            BuyHandlerFactory,
            kind,
            emptyList()
         )
         val indexKey = CameraStates.createComponentHolder(def, module)
         if (module._createdAtStart) {
            module.prepareForCreationAtStart(indexKey)
         }

         val qualifier2 = ScopeRegistry.rootScopeQualifier
         val kind2 = Kind.Singleton
         val def2 = BeanDefinition<SellHandler.SwapSellHandler>(
            qualifier2,
            SellHandler::class,
            null,
            SellHandlerFactory,
            kind2,
            emptyList()
         )
         val indexKey2 = CameraStates.createComponentHolder(def2, module)
         if (module._createdAtStart) {
            module.prepareForCreationAtStart(indexKey2)
         }

         val qualifier3 = ScopeRegistry.rootScopeQualifier
         val kind3 = Kind.Singleton
         // Keyed by AppDependencies::class, the type both handler factories request. As a
         // singleton, it gives both handlers one shared instance.
         val def3 = BeanDefinition<AppDependencies.SwapDependencies>(
            qualifier3,
            AppDependencies::class,
            null,
            DependenciesFactory,
            kind3,
            emptyList()
         )
         val indexKey3 = CameraStates.createComponentHolder(def3, module)
         if (module._createdAtStart) {
            module.prepareForCreationAtStart(indexKey3)
         }

         // The swap's transactions go through the backend relayer (DependenciesFactory resolves this).
         module.single<TransactionRepository> { RelayerTransactionRepository(get()) }
      }
   }
}
