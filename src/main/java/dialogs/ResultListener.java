package dialogs;

/**
 * Marks the host that a ResultDialog reports its buttons to (the buttons' ClickDispatcher casts
 * it to GameActivity).
 */
public interface ResultListener {
}
