/*
 * Holds one beer review as a plain bean that Firebase Realtime Database fills and reads through
 * the public no-argument constructor and the getter and setter pairs. Because it is Serializable,
 * it can also be passed in a Bundle. The seven-argument constructor sets every stored value at
 * once, and userId is set on its own through setUserId.
 */
package voiceapp.beerscanner.model;

import c.d.d.r.g;

import com.google.firebase.database.PropertyName;

import java.io.Serializable;

/**
 * A user's review of a beer, stored under beers/beerId/reviews/userId. The user id is the key of
 * the review, so it is not stored in it; the likes count is stored as likes_count.
 */
public class Feedback implements Serializable {
	private int rating;
	private String author;
	private String comment;
	private String date;
	private String language;
	private boolean approved;
	/**
	 * Stored and read under the key likes_count through the annotated accessors below, not under
	 * the field's own name.
	 */
	private int likesCount;
	@g
	private String userId;

	/**
	 * Firebase's object mapping creates instances through this public no-argument constructor and
	 * then calls the setters, so reads from the database need it.
	 */
	public Feedback() { }

	/**
	 * Sets every field except userId, which stays null until setUserId is called. No value is
	 * checked, so rating and likesCount accept any int, including negatives.
	 */
	public Feedback(int rating, String author, String comment, String date, String language, boolean approved, int likesCount) {
		this.rating = rating;
		this.author = author;
		this.comment = comment;
		this.date = date;
		this.language = language;
		this.approved = approved;
		this.likesCount = likesCount;
	}

	public int getRating() { return rating; }

	public void setRating(int rating) {
		this.rating = rating;
	}

	public String getAuthor() { return author; }

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getComment() { return comment; }

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getDate() { return date; }

	public void setDate(String date) {
		this.date = date;
	}

	public String getLanguage() { return language; }

	public void setLanguage(String language) {
		this.language = language;
	}

	public boolean isApproved() { return approved; }

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	@PropertyName("likes_count")
	public int getLikesCount() { return likesCount; }

	@PropertyName("likes_count")
	public void setLikesCount(int likesCount) {
		this.likesCount = likesCount;
	}

	@g
	public String getUserId() { return userId; }

	@g
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
