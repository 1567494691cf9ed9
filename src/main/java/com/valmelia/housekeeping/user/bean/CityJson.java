/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package com.valmelia.housekeeping.user.bean;

public class CityJson {
}
