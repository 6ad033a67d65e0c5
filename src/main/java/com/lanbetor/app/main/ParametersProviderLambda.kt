/*
 * Wraps a BottomSheetNavigator as Koin injection parameters: each invocation builds a fresh
 * ParametersHolder whose single value is that navigator.
 */
package com.lanbetor.app.main

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import org.koin.core.parameter.ParametersHolder

@OptIn(ExperimentalMaterialNavigationApi::class)
class ParametersProviderLambda(private val dependency: BottomSheetNavigator) : Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder = ParametersHolder(listOf<Any?>(dependency).toMutableList())

}
