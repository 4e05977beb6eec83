// Stands in for Puree's PureeOutput: runs its filters in order on each log, then emits what is left.
package com.cookpad.puree.outputs;

import com.cookpad.puree.PureeConfiguration;
import com.cookpad.puree.PureeFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PureeOutput {
    protected OutputConfiguration conf;
    private final List<PureeFilter> filters = new ArrayList<>();

    public PureeOutput withFilters(PureeFilter... filters) {
        this.filters.addAll(Arrays.asList(filters));
        return this;
    }

    public abstract String type();

    public OutputConfiguration configure(OutputConfiguration conf) {
        return conf;
    }

    public void initialize(PureeConfiguration pureeConfiguration) {
        conf = configure(new OutputConfiguration());
    }

    // Filters may keep state (DuplicationFilter), so logs pass through one at a time.
    public synchronized void receive(String log) {
        String filtered = log;
        for (PureeFilter filter : filters) {
            filtered = filter.apply(filtered);
            if (filtered == null) {
                return;
            }
        }
        emit(filtered);
    }

    public abstract void emit(String log);

    public void flush() {
    }
}
