// Stands in for Puree's AsyncResult: an output reports the outcome of one batch through it.
package com.cookpad.puree.async;

public class AsyncResult {
    public interface Callback {
        void success();

        void fail();
    }

    private final Callback callback;

    public AsyncResult(Callback callback) {
        this.callback = callback;
    }

    public void success() {
        callback.success();
    }

    public void fail() {
        callback.fail();
    }
}
