@file:JvmName("BuySellModuleKt")

package app.buysell5

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency module of the buy/sell feature.
 */
public val module: Module =
    module(moduleDeclaration = BuySellModuleDefinition)
