package app.buysell5

import app.buysell4.BuySellViewStateMapper
import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** `single` definition creating a [BuySellViewStateMapper]. */
internal val CacheUtilServiceDefinition: Scope.(ParametersHolder) -> BuySellViewStateMapper
  get() = {
    BuySellViewStateMapper(
      strings = this.get<Strings>(),
      getUserConfigurationValue = this.get<GetUserConfigurationValue>(),
    )
  }
