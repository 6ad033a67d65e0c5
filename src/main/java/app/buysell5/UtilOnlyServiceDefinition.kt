package app.buysell5

import app.buysell4.NotEnoughBalanceMapper
import com.lanbetor.common.util.Strings
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext

/** `single` definition creating a [NotEnoughBalanceMapper]. */
internal val UtilOnlyServiceDefinition: Scope2.(InstanceContext) -> NotEnoughBalanceMapper
  get() = {
    NotEnoughBalanceMapper(stringResolver = this.get<Strings>())
  }
