/*
 * Single-method callback interface that receives a RequestEvent through onResult.
 */
package app.state;

import app.request.RequestEvent;

public interface ResultCallback {
    void onResult(RequestEvent event);
}
