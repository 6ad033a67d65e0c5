package app.buysell5

import app.buysell4.BuySellViewStateMapper
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.GetUserConfigurationValue

/** `single` definition creating a [BuySellViewStateMapper]. */
internal val CacheUtilServiceDefinition: Scope.(ParametersHolder) -> BuySellViewStateMapper
  get() = {
    BuySellViewStateMapper(
      stringResolver = this.get<Strings>(),
      getUserConfigurationValue = this.get<GetUserConfigurationValue>(),
    )
  }
