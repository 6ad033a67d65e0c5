package app.onboarding3;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The onDispose result of the welcome screen's DisposableEffect: each time dispose() runs, it
 * removes the stored observer from the owner's lifecycle.
 */
public final class LifecycleObserverRemover implements DisposableEffectResult {
    public final LifecycleOwner run;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverRemover(LifecycleOwner run, ViewModelResumeObserver observer) {
        this.run = run;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.run.getLifecycle().removeObserver(this.observer);
    }
}
