package listener;

/**
 * An action confirmed by the user, such as placing the bids of the confirm sheet.
 */
public interface ActionListener {
    /**
     * Takes no arguments, so the implementer must hold whatever it acts on.
     */
    void onAction();
}
