/*
 * Builds a DepositMethodPickerMapper for Koin from the scope's Strings definition, looked up by
 * class with no qualifier or parameters.
 */
package app.di23

import deposit2.DepositMethodPickerMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object PreferencesFactory :
  Function2<Scope, ParametersHolder, DepositMethodPickerMapper> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): DepositMethodPickerMapper =
      DepositMethodPickerMapper(p1.get<Strings>(Strings::class, null, null))
}
