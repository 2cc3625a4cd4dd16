package listeners;

import java.util.List;

/** Told by PinView when every pin is filled, with the entered keys in order. */
public interface PinCompleteListener {
    void onPinEnterComplete(List<Object> pins);
}
