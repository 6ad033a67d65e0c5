package di6

import androidx.appcompat.widget.p_2
import app.camera.CameraStates
import lorlelia.LorleLia

val module: gh0.a_2 =
    p_2.h {
        // Keyed by LorleLia::class, built by ServiceFactory and marked Singleton.
        val factory =
            CameraStates.createComponentHolder(
                dh0.a_2(
                    jh0.b_2.c,
                    LorleLia::class,
                    null,
                    ServiceFactory,
                    dh0.c_2.Singleton,
                    emptyList(),
                ),
                this,
            )

        // Also hands the factory to the module when its flag is set
        if (a) {
            // Skipped when the flag is off, so the factory goes unused.
            b(factory)
        }
    }
