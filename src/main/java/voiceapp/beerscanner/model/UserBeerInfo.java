/*
 * Serializable record pairing a Beer with a date string; the empty constructor and setters let it
 * be built and filled field by field.
 */
package voiceapp.beerscanner.model;

import c.d.d.r.g;

import app.model.Beer;

import java.io.Serializable;
import java.util.List;

public class UserBeerInfo implements Serializable {
	@g
	private Beer beer;
	private String date;

	public UserBeerInfo() { }

	public UserBeerInfo(Beer beer, String date) {
		this.beer = beer;
		this.date = date;
	}

	@g
	public Beer getBeer() {
		return beer;
	}

	public String getDate() { return date; }

	/**
	 * Returns the first index whose beer equals the given one, or -1 if none does.
	 */
	public static int getIndexByBeer(List<UserBeerInfo> list, Beer beer) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).beer.equals(beer)) {
				return i;
			}
		}
		return -1;
	}

	@g
	public void setBeer(Beer beer) {
		this.beer = beer;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
