// Stand-in for the Criteo SDK init exception.
package com.criteo.publisher;

public class CriteoInitException extends Exception {
    public CriteoInitException(String message) { super(message); }
}
