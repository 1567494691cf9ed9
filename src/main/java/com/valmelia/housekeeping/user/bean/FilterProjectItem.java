/*
 * Mutable filter option: an item name and a checked flag that stays false until setChecked(true)
 * is called.
 */
package com.valmelia.housekeeping.user.bean;

public class FilterProjectItem {
    private String itemName;
    private boolean checked;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
