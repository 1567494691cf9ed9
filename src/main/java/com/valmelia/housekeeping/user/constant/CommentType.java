/*
 * Integer codes 1 to 3 that tag what a comment is about.
 */
package com.valmelia.housekeeping.user.constant;

public class CommentType {
    public static final int SERVICE = 1;
    public static final int TECH = 2;
    public static final int MERCHANT = 3;
}
