/*
 * Ties a user-lists load to the history view model that receives its answer. The model is fixed at
 * construction and exposed as outer.
 */
package app.purchase;

import app.controller.UserBeersLoader;
import app.model.UserBeerLists;

/**
 * The owner of a user-lists load: outer is the view model whose lists the answer fills.
 */
public final class UserBeersCallback implements UserBeersLoader.UserBeersOwner<UserBeerLists> {

    public final BeerHistoryViewModel outer;

    public UserBeersCallback(BeerHistoryViewModel outer) {
        this.outer = outer;
    }
}
