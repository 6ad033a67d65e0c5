package app.p2p.summary

import com.lanbetor.domain.model.crypto.EtherAddress

/** The address in its shortened display form, e.g. 0x12...bcde. */
internal fun EtherAddress.shorten(): String = value.shorten()
