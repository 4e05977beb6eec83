// Stands in for Puree's PureeConfiguration: serializer, executor and the outputs by log class.
package com.cookpad.puree;

import android.content.Context;

import com.cookpad.puree.outputs.PureeOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Unlike Puree, the Builder ignores its Context and sets up no log storage, so buffered outputs
 * hold logs only in memory. The configuration keeps just the serializer, the executor and the
 * outputs registered for each log class.
 */
public class PureeConfiguration {
    private final PureeSerializer serializer;
    private final ScheduledExecutorService executor;
    private final Map<Class<?>, List<PureeOutput>> sourceOutputMap;

    PureeConfiguration(PureeSerializer serializer, ScheduledExecutorService executor,
                       Map<Class<?>, List<PureeOutput>> sourceOutputMap) {
        this.serializer = serializer;
        this.executor = executor;
        this.sourceOutputMap = sourceOutputMap;
    }

    public PureeSerializer getSerializer() {
        return serializer;
    }

    public ScheduledExecutorService getExecutor() {
        return executor;
    }

    List<PureeOutput> outputsFor(Class<?> logClass) {
        List<PureeOutput> outputs = sourceOutputMap.get(logClass);
        return outputs != null ? outputs : Collections.<PureeOutput>emptyList();
    }

    Set<PureeOutput> getOutputs() {
        Set<PureeOutput> outputs = new LinkedHashSet<>();
        for (List<PureeOutput> list : sourceOutputMap.values()) {
            outputs.addAll(list);
        }
        return outputs;
    }

    void initializeOutputs() {
        for (PureeOutput output : getOutputs()) {
            output.initialize(this);
        }
    }

    public static class Builder {
        private PureeSerializer serializer;
        private ScheduledExecutorService executor;
        private final Map<Class<?>, List<PureeOutput>> sourceOutputMap = new HashMap<>();

        public Builder(Context context) {
        }

        public Builder pureeSerializer(PureeSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        public Builder executor(ScheduledExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder register(Class<?> logClass, PureeOutput output) {
            List<PureeOutput> outputs = sourceOutputMap.get(logClass);
            if (outputs == null) {
                outputs = new ArrayList<>();
                sourceOutputMap.put(logClass, outputs);
            }
            outputs.add(output);
            return this;
        }

        public PureeConfiguration build() {
            if (serializer == null) {
                throw new IllegalStateException("PureeSerializer is required");
            }
            if (executor == null) {
                executor = Executors.newScheduledThreadPool(1);
            }
            return new PureeConfiguration(serializer, executor, sourceOutputMap);
        }
    }
}
