package di9

import androidx.appcompat.widget.p_2
import app.definition.DefinitionIndexer
import app.swap.AppDependencies
import app.swap.BuyHandler
import app.swap.SellHandler

object AppModules {
   /**
    * Built when AppModules is first accessed; AppModuleDefinition fills the module.
    */
   val module: gh0.a_2 = p_2.h(AppModuleDefinition)


   object AppModuleDefinition : Function1<gh0.a_2, Unit> {
      override fun invoke(module: gh0.a_2) {
         // All three definitions share this qualifier and the Singleton kind.
         val qualifier = jh0.b_2.c
         val kind = dh0.c_2.Singleton
         // Bound to BuyHandler::class, so lookups must request BuyHandler, not SwapBuyHandler.
         val def = dh0.a_2<BuyHandler.SwapBuyHandler>(
            qualifier,
            BuyHandler::class,
            null,
            BuyHandlerFactory,
            kind,
            emptyList()
         )
         val indexKey = DefinitionIndexer.createComponentHolder(def, module)
         if (module.a) {
            module.b(indexKey)
         }

         val qualifier2 = jh0.b_2.c
         val kind2 = dh0.c_2.Singleton
         val def2 = dh0.a_2<SellHandler.SwapSellHandler>(
            qualifier2,
            SellHandler::class,
            null,
            SellHandlerFactory,
            kind2,
            emptyList()
         )
         val indexKey2 = DefinitionIndexer.createComponentHolder(def2, module)
         if (module.a) {
            module.b(indexKey2)
         }

         val qualifier3 = jh0.b_2.c
         val kind3 = dh0.c_2.Singleton
         // Bound to AppDependencies::class because both handler factories resolve that class.
         val def3 = dh0.a_2<AppDependencies.SwapDependencies>(
            qualifier3,
            AppDependencies::class,
            null,
            DependenciesFactory,
            kind3,
            emptyList()
         )
         val indexKey3 = DefinitionIndexer.createComponentHolder(def3, module)
         if (module.a) {
            module.b(indexKey3)
         }
      }
   }
}
