package app.beer.ui;

/**
 * Interface implemented by all items in list.
 */
public interface ListItem {
    int getViewType();
}
