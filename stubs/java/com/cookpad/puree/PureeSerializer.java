// Stands in for Puree's PureeSerializer: turns a log object into the string the outputs receive.
package com.cookpad.puree;

public interface PureeSerializer {
    String serialize(Object log);
}
