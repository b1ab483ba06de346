/*
 * Eight-item beer list that is also an ArrayList: the constructor stores each BeerStyle in a named
 * final field and appends it, so index 0 through 7 match firstBeer through eighthBeer. The fields
 * stay fixed, but the list itself can still be changed afterward.
 */
package app.beers;

import java.util.ArrayList;

import app.model.BeerStyle;

public final class BeerList extends ArrayList<BeerStyle> {
  public final BeerStyle firstBeer;
  public final BeerStyle secondBeer;
  public final BeerStyle thirdBeer;
  public final BeerStyle fourthBeer;
  public final BeerStyle fifthBeer;
  public final BeerStyle sixthBeer;
  public final BeerStyle seventhBeer;
  public final BeerStyle eighthBeer;

  /**
   * Adds in argument order, so get(i) returns the (i+1)th argument; null arguments are stored and
   * added unchanged.
   */
  public BeerList(BeerStyle firstBeer, BeerStyle secondBeer, BeerStyle thirdBeer, BeerStyle fourthBeer, BeerStyle fifthBeer, BeerStyle sixthBeer, BeerStyle seventhBeer, BeerStyle eighthBeer) {
    this.firstBeer = firstBeer;
    this.secondBeer = secondBeer;
    this.thirdBeer = thirdBeer;
    this.fourthBeer = fourthBeer;
    this.fifthBeer = fifthBeer;
    this.sixthBeer = sixthBeer;
    this.seventhBeer = seventhBeer;
    this.eighthBeer = eighthBeer;

    add(firstBeer);
    add(secondBeer);
    add(thirdBeer);
    add(fourthBeer);
    add(fifthBeer);
    add(sixthBeer);
    add(seventhBeer);
    add(eighthBeer);
  }
}
