package app.purchase;

import app.controller.UserBeersLoader;
import app.model.UserBeerLists;

/**
 * Holds the owner that UserBeersListener hands a user's loaded lists to.
 */
public final class user_beers_listener_task {

    /**
     * The owner of a user-lists load: outer is the view model whose lists the answer fills.
     */
    public static final class UserBeersCallback implements UserBeersLoader.UserBeersOwner<UserBeerLists> {

        public final BeerHistoryViewModel outer;

        public UserBeersCallback(BeerHistoryViewModel outer) {
            this.outer = outer;
        }
    }
}
