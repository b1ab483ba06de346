/*
 * Sorts Feedback by likes count, highest first: 5 likes comes before 2. Feedbacks with equal
 * counts are ordered by getDate in reverse natural order, so the greater date comes first.
 */
package app.beer.ui;

import java.util.Comparator;

import voiceapp.beerscanner.model.Feedback;

public final class FeedbackLikesComparator implements Comparator {
    public static final FeedbackLikesComparator INSTANCE = new FeedbackLikesComparator();

    @Override
    public final int compare(Object o, Object o1) {
        Feedback feedback = (Feedback) o;
        Feedback feedback1 = (Feedback) o1;
        int likesCount = feedback.getLikesCount();
        int likesCount1 = feedback1.getLikesCount();
        return likesCount > likesCount1 ? -1
                : likesCount < likesCount1 ? 1 : feedback1.getDate().compareTo(feedback.getDate());
    }
}
