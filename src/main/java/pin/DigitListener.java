package pin;

/**
 * The dial pad's listener: ClickRouter kind 3 sends each pressed digit to the PIN view of target,
 * a ChangePinActivity when kind is 0, else PIN creation's binding.
 */
public final class DigitListener {
    public final int kind;
    public final Object target;

    public DigitListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
