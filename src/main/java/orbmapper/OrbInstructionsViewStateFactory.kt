package orbmapper

import com.lanbetor.common.util.Strings

/** What the Orb instructions screen's mapper needs: the string lookup for its texts. */
class OrbInstructionsViewStateFactory(val stringProvider: Strings)
