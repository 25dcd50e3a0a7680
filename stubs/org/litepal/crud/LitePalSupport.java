// Stand-in for LitePal's model base class, which no registry serves: only the members this app calls.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Stores this row in its class's table. */
    public boolean save() {
        return LitePal.save(this);
    }
}
