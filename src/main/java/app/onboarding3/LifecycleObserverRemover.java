package app.onboarding3;

import androidx.lifecycle.LifecycleOwner;

import e1.CleanupCallback;

/**
 * Cleanup callback that hands the stored observer to c on the owner's lifecycle each time run()
 * executes.
 */
public final class LifecycleObserverRemover implements CleanupCallback {
    public final LifecycleOwner run;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverRemover(LifecycleOwner run, ViewModelResumeObserver observer) {
        this.run = run;
        this.observer = observer;
    }

    @Override
    public final void run() {
        this.run.getLifecycle().removeObserver(this.observer);
    }
}
