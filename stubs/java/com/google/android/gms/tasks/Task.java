// Stand-in for the Play services Task: a result or an exception that arrives
// later. Listeners and continuations run on the main thread, as with the real one.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    public T result;
    public Exception exception;
    public boolean complete;
    public final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    /** Completes the task once, with a result or an exception, and tells its listeners. */
    public void finish(T result, Exception exception) {
        List<OnCompleteListener<T>> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            this.result = result;
            this.exception = exception;
            complete = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<T> listener : waiting) {
            notify(listener);
        }
    }

    public void notify(OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    /** A task of what the continuation makes of this one. */
    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        Task<R> next = new Task<>();
        addOnCompleteListener(task -> {
            try {
                next.finish(continuation.then(task), null);
            } catch (Exception e) {
                // When this task failed, its exception wins over what the continuation threw,
                // unlike Play services.
                next.finish(null, task.exception != null ? task.exception : e);
            }
        });
        return next;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notify(listener);
        return this;
    }

    /** Throws when the task failed. */
    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
