// Stands in for Puree's PureeFilter: rewrites a serialized log; null drops it.
package com.cookpad.puree;

public interface PureeFilter {
    String apply(String log);
}
