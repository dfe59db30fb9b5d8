// Replacement for the FabSpeedDial library (io.github.yavski:fab-speed-dial), which is not served:
// the listener that FabSpeedDial hands the chosen menu item to.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter {

    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
