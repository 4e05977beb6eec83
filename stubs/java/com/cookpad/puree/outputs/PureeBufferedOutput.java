// Stands in for Puree's PureeBufferedOutput: keeps logs in memory and emits them in batches on the executor.
package com.cookpad.puree.outputs;

import com.cookpad.puree.PureeConfiguration;
import com.cookpad.puree.async.AsyncResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class PureeBufferedOutput extends PureeOutput {
    private final List<String> buffer = new ArrayList<>();
    private boolean emitting;
    private int retryCount;

    @Override
    public void initialize(PureeConfiguration pureeConfiguration) {
        super.initialize(pureeConfiguration);
        long interval = conf.getFlushIntervalMillis();
        pureeConfiguration.getExecutor().scheduleWithFixedDelay(this::flush, interval, interval, TimeUnit.MILLISECONDS);
    }

    @Override
    public void emit(String log) {
        synchronized (buffer) {
            buffer.add(log);
        }
    }

    public abstract void emit(List<String> logs, AsyncResult result);

    /**
     * Emits the oldest logs, at most logsPerRequest. They leave the buffer on success; a failed batch
     * is tried again at the next flush, and dropped after maxRetryCount retries.
     */
    @Override
    public void flush() {
        final List<String> logs;
        synchronized (buffer) {
            if (emitting || buffer.isEmpty()) {
                return;
            }
            logs = new ArrayList<>(buffer.subList(0, Math.min(buffer.size(), conf.getLogsPerRequest())));
            emitting = true;
        }
        emit(logs, new AsyncResult(new AsyncResult.Callback() {
            @Override
            public void success() {
                done(logs.size());
            }

            @Override
            public void fail() {
                synchronized (buffer) {
                    if (++retryCount > conf.getMaxRetryCount()) {
                        done(logs.size());
                    } else {
                        emitting = false;
                    }
                }
            }
        }));
    }

    private void done(int count) {
        synchronized (buffer) {
            buffer.subList(0, Math.min(count, buffer.size())).clear();
            retryCount = 0;
            emitting = false;
        }
    }
}
