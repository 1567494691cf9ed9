// Replacement for LitePal (not served): base class of stored models; save() inserts a row into the class's table.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
