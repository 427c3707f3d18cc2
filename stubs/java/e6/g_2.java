// Stand-in for the Play services Task (renamed e6.g_2): a result or an exception that arrives
// later. Listeners and continuations run on the main thread, as with the real one.
package e6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g_2<T> {
    public T result;
    public Exception exception;
    public boolean complete;
    public final List<c_2<T>> listeners = new ArrayList<>();

    /** Completes the task once, with a result or an exception, and tells its listeners. */
    public void finish(T result, Exception exception) {
        List<c_2<T>> waiting;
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
        for (c_2<T> listener : waiting) {
            notify(listener);
        }
    }

    public void notify(c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }

    /** continueWith: a task of what the continuation makes of this one. */
    public <R> g_2<R> f(a_2<T, R> continuation) {
        g_2<R> next = new g_2<>();
        b(task -> {
            try {
                next.finish(continuation.a(task), null);
            } catch (Exception e) {
                next.finish(null, task.exception != null ? task.exception : e);
            }
        });
        return next;
    }

    /** addOnCompleteListener */
    public g_2<T> b(c_2<T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        notify(listener);
        return this;
    }

    /** getResult: throws when the task failed. */
    public synchronized T k() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** isSuccessful */
    public synchronized boolean o() {
        return complete && exception == null;
    }

    /** getException */
    public synchronized Exception j() {
        return exception;
    }
}
