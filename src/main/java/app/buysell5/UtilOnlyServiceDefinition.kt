package app.buysell5

import app.buysell4.NotEnoughBalanceMapper
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope2

/** `single` definition creating a [NotEnoughBalanceMapper]. */
internal val UtilOnlyServiceDefinition: Scope2.(InstanceContext) -> NotEnoughBalanceMapper
  get() = {
    NotEnoughBalanceMapper(strings = this.get<Strings>())
  }
