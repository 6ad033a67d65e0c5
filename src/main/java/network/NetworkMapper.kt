package network

import app.identity.Chain
import com.lanbetor.graphql.type.NetworkEnum

/** The app's chains as the backend's network names. */
object NetworkMapper {
    fun toNetworkEnum(chain: Chain): NetworkEnum = when (chain) {
        Chain.Optimism -> NetworkEnum.optimism
        Chain.Polygon -> NetworkEnum.polygon
    }

    /** No chain given: Optimism, where the wallet's tokens and statistics are read. */
    fun toNetwork(chain: Chain?): NetworkEnum = toNetworkEnum(chain ?: Chain.Optimism)
}
