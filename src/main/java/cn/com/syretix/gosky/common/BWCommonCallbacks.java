/*
 * Two callback shapes for device calls. The first reports only an error, or null on success. The
 * second splits the outcome into onSuccess with a result or onFailure with an error.
 */
package cn.com.syretix.gosky.common;

/**
 * Callbacks of the calls to the device. They may arrive on a background thread.
 */
public class BWCommonCallbacks {

    /**
     * The error is null on success.
     */
    public interface BWCompletionCallback {
        void onResult(BWError error);
    }

    public interface BWCompletionCallbackWith<T> {
        void onSuccess(T result);

        void onFailure(BWError error);
    }
}
