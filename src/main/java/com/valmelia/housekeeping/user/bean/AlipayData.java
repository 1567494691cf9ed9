/*
 * Holds one body string, exposed read-only through getBody.
 */
package com.valmelia.housekeeping.user.bean;

public class AlipayData {
    private String body;

    public String getBody() {
        return body;
    }
}
