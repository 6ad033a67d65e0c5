package app.buysell5

import app.buysell4.NotEnoughBalanceMapper
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** `single` definition creating a [NotEnoughBalanceMapper]. */
internal val UtilOnlyServiceDefinition: Scope.(ParametersHolder) -> NotEnoughBalanceMapper
  get() = {
    NotEnoughBalanceMapper(stringResolver = this.get<Strings>())
  }
