/*
 * Single-method callback interface that receives an UpdateEvent through onEvent.
 */
package app.state;

import app.core2.UpdateEvent;

public interface EventCallback {
    void onEvent(UpdateEvent event);
}
