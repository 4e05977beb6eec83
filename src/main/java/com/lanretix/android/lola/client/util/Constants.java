package com.lanretix.android.lola.client.util;

/**
 * Declares no fields or methods; only the implicit default constructor exists.
 */
public class Constants {
}
