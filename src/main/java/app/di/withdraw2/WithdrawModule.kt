package app.di.withdraw2

import androidx.appcompat.widget.ModuleFactory

/**
 * Module holding the withdraw singletons registered by WithdrawModuleDefinition.
 */
val withdrawModule = ModuleFactory.module(WithdrawModuleDefinition)
