package com.lanbetor.common.util;

import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;

import effects.DisposeAction;

/**
 * Dispose action holding a lifecycle and an observer; run passes the stored observer to
 * lifecycle.c.
 */
public final class ObserverRemover implements DisposeAction {

    public final k_2 lifecycle;
    public final o_2 observer;

    public ObserverRemover(
            k_2 executorLifecycle, o_2 succeedObserver) {
        this.lifecycle = executorLifecycle;
        this.observer = succeedObserver;

    }

    @Override
    public final void run() {
        lifecycle.c(observer);
    }

}
