package app.restore

import com.lanbetor.R

/** The icons the restore screens show. */
object RestoreIcons {
    val Back = R.drawable.ic_back
    val Checkmark = R.drawable.ic_checkmark
}
