package network

import app.identity.Chain
import com.lanbetor.graphql.type.NetworkEnum

/** The chain as the backend's network name (see [NetworkMapper]). */
fun Chain.toNetwork(): NetworkEnum = NetworkMapper.toNetwork(this)
