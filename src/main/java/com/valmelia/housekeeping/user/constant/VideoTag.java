/*
 * String tag constant whose only value is the text circle.
 */
package com.valmelia.housekeeping.user.constant;

public class VideoTag {
    public static final String CIRCLE = "circle";
}
