package worldidcard

import app.logging2.Logger2
import com.lanbetor.common.util.Strings

/** What the World ID card's mapper takes: the string lookup for its texts and the logger. */
class WorldIdCardMapper(val strings: Strings, val logger: Logger2)

/** The card's view model factory looks the mapper's dependencies up under this name. */
typealias WorldIdCardProvider = WorldIdCardMapper
