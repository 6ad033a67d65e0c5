package orbverification.mapper

import com.lanbetor.common.util.Strings

/** What the Orb verification start screen's mapper needs: the string lookup for its texts. */
class OrbStartViewStateProvider(val strings: Strings)
