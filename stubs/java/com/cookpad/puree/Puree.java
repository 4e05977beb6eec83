// Stands in for Puree (com.cookpad.puree): routes each log, serialized, to the outputs registered for its class.
package com.cookpad.puree;

import com.cookpad.puree.outputs.PureeOutput;

import java.util.List;

public class Puree {
    private static PureeConfiguration configuration;

    // The log classes extend Puree; it has no instance state, so Gson writes only their own fields.
    public Puree() {
    }

    public static synchronized void initialize(PureeConfiguration conf) {
        configuration = conf;
        conf.initializeOutputs();
    }

    public static void send(Object log) {
        PureeConfiguration conf = requireConfiguration();
        List<PureeOutput> outputs = conf.outputsFor(log.getClass());
        if (outputs.isEmpty()) {
            return;
        }
        String serialized = conf.getSerializer().serialize(log);
        for (PureeOutput output : outputs) {
            output.receive(serialized);
        }
    }

    /** Sends what the buffered outputs hold now, on the configured executor. */
    public static void flush() {
        PureeConfiguration conf = requireConfiguration();
        for (PureeOutput output : conf.getOutputs()) {
            conf.getExecutor().execute(output::flush);
        }
    }

    private static synchronized PureeConfiguration requireConfiguration() {
        if (configuration == null) {
            throw new IllegalStateException("Puree is not initialized");
        }
        return configuration;
    }
}
