package adapters;

public class GamePresenter {
    public SelectionListener selectionListener;
}
