/*
 * Lists a user's beers can be in; only HISTORY lacks a getListName name.
 */
package app.model;

public enum ListType {
    FAVOURITES,
    BLACKLIST,
    WISHLIST,
    TRIEDLIST,
    HISTORY
}
