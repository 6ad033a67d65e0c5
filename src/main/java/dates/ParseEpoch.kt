package dates

import com.lanbetor.domain.model.common.Epoch
import java.time.Instant

/** An ISO-8601 instant from the backend ("2024-05-01T10:00:00Z") as an [Epoch]. */
fun parseEpoch(value: String): Epoch = Epoch(Instant.parse(value).epochSecond)
