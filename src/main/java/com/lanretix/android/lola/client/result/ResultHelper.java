/*
 * Builds the message strings and composite error codes that SyncResult turns into results, and
 * logs the entry and exit of each formatter.
 */
package com.lanretix.android.lola.client.result;

import com.lanretix.android.lola.client.util.LogUtil;

import java.util.Locale;

public class ResultHelper {
    /**
     * Joins the three codes with underscores inside parentheses after the function, e.g. ("init",
     * "A", "B", "07") gives "init(A_B_07)".
     */
    static String formatDetailedMessage(String clientFunction, String clientType, String syncType, String errorCode) {
        LogUtil.methodStart("");
        String message = String.format("%s(%s_%s_%s)", clientFunction, clientType, syncType, errorCode);
        LogUtil.methodEnd("message = " + message);
        return message;
    }

    static String formatMessage(String clientFunction, String errorCode) {
        LogUtil.methodStart("");
        String message = String.format("%s(%s)", clientFunction, errorCode);
        LogUtil.methodEnd("message = " + message);
        return message;
    }

    /**
     * Gives an empty message when clientFunction is empty; a null clientFunction throws from
     * equals.
     */
    static String formatOptionalMessage(String clientFunction, String errorCode) {
        LogUtil.methodStart("");
        String message = "";
        if (!clientFunction.equals("")) {
            message = String.format("%s(%s)", clientFunction, errorCode);
        }
        LogUtil.methodEnd("message = " + message);
        return message;
    }

    /**
     * Pads reason to two digits under a fixed locale, so the digits do not depend on the device
     * default, e.g. ("09", "S", 3, "01") gives "LOLA09S0301".
     */
    static String buildLolaErrorCode(String apiIdentifier, String scopeIdentifier, int reason, String reasonDetail) {
        return "LOLA" + apiIdentifier + scopeIdentifier + String.format(Locale.JAPAN, "%02d", reason) + reasonDetail;
    }
}
