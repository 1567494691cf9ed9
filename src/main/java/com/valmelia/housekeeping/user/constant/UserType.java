/*
 * Integer codes 1 to 3 for the user, tech and merchant roles.
 */
package com.valmelia.housekeeping.user.constant;

public class UserType {
    public static final int USER = 1;
    public static final int TECH = 2;
    public static final int MERCHANT = 3;
}
