// Stand-in for Huawei HMS Core Task (com.huawei.hmf.tasks.Task), as used with the ML Kit stand-in.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Callable;

public final class Task<T> {
    public interface OnSuccessListener<T> { void onSuccess(T result); }
    public interface OnFailureListener { void onFailure(Exception e); }

    private OnSuccessListener<T> success;
    private OnFailureListener failure;

    /** Runs work on a background thread and reports on the main thread. */
    public static <T> Task<T> call(Callable<T> work) {
        Task<T> task = new Task<>();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = work.call();
                main.post(() -> { if (task.success != null) task.success.onSuccess(result); });
            } catch (Exception e) {
                main.post(() -> { if (task.failure != null) task.failure.onFailure(e); });
            }
        }).start();
        return task;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) { success = listener; return this; }

    public Task<T> addOnFailureListener(OnFailureListener listener) { failure = listener; return this; }
}
