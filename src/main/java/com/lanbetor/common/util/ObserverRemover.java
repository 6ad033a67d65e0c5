package com.lanbetor.common.util;


import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Dispose action holding a lifecycle and an observer; run passes the stored observer to
 * lifecycle.removeObserver.
 */
public final class ObserverRemover implements Runnable {

    public final Lifecycle lifecycle;
    public final LifecycleObserver observer;

    public ObserverRemover(
            Lifecycle executorLifecycle, LifecycleObserver succeedObserver) {
        this.lifecycle = executorLifecycle;
        this.observer = succeedObserver;

    }

    @Override
    public final void run() {
        lifecycle.removeObserver(observer);
    }

}
