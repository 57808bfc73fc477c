// Stand-in for Play services tasks (com.google.android.gms.tasks): a result that completes once,
// with a value or an exception. Listeners run on the main looper; continuations on the executor given.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    // Run once, when the task completes.
    private final ArrayList<Runnable> pending = new ArrayList<>();

    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized T getResult() {
        if (!complete)
            throw new IllegalStateException("Task is not yet complete");
        if (exception != null)
            throw new RuntimeException(exception);
        return result;
    }

    public synchronized <X extends Throwable> T getResult(Class<X> type) throws X {
        if (!complete)
            throw new IllegalStateException("Task is not yet complete");
        if (type.isInstance(exception))
            throw type.cast(exception);
        if (exception != null)
            throw new RuntimeException(exception);
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        whenComplete(() -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this)));
        return this;
    }

    // Like the one above; the listener is dropped if the activity has been destroyed by then.
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // Checked only when delivered, and only for destruction; Play services removes such a
        // listener when the activity stops.
        whenComplete(() -> new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed())
                listener.onComplete(this);
        }));
        return this;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                forward(continuation.then(this), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.getTask();
    }

    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<? super T, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenComplete(() -> executor.execute(() -> {
            Exception failure = getException();
            if (failure != null) {
                next.setException(failure);
                return;
            }
            try {
                forward(continuation.then(getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.getTask();
    }

    // Completes target with the outcome of source once source completes.
    private static <R> void forward(Task<R> source, TaskCompletionSource<R> target) {
        if (source == null) {
            target.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        source.whenComplete(() -> {
            if (source.getException() != null)
                target.setException(source.getException());
            else
                target.setResult(source.getResult());
        });
    }

    void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    boolean complete(T value, Exception failure) {
        ArrayList<Runnable> actions;
        synchronized (this) {
            if (complete)
                return false;
            complete = true;
            result = value;
            exception = failure;
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions)
            action.run();
        return true;
    }
}
