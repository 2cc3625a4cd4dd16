package servicetasks;

import android.os.Binder;

/**
 * The binder ParentModeService returns to a bind; it offers nothing beyond Binder.
 */
public final class ParentModeBinder extends Binder {
}
