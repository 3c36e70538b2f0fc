/*
 * Stand-in for LitePal's entity base class (the registries here do not serve LitePal): LitePal
 * reads and writes baseObjId, the row id, by reflection.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private long baseObjId;

    public boolean save() {
        return LitePal.save(this);
    }
}
