package app.buysell5

import app.buysell4.BuySellViewStateMapper
import com.lanbetor.common.util.Strings
import parameters.InstanceContext
import scope.Scope2
import userconfig.GetUserConfigurationValue

/** `single` definition creating a [BuySellViewStateMapper]. */
internal val CacheUtilServiceDefinition: Scope2.(InstanceContext) -> BuySellViewStateMapper
  get() = {
    BuySellViewStateMapper(
      strings = this.get<Strings>(),
      getSellPaymentConfig = this.get<GetUserConfigurationValue>(),
    )
  }
