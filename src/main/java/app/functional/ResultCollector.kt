package app.functional

import app.functional.effect.EffectScope
import com.lanbetor.domain.common.error.AppError

/** The receiver of a flow step that binds results failing with an [AppError]. */
typealias ResultCollector = EffectScope<AppError>
