/*
 * Robolectric tests drive the review area of one beer's screen, starting from the catalogue search
 * and ending on the review screen, and check both the views and the stored data. Each test seeds
 * users or reviews through the FirebaseAuth and FirebaseDatabase test hooks and calls openBeer. It
 * then acts through helpers that tap views, touch the rating bar or press dialog buttons, each
 * running idle so queued work finishes before the assertions. blocks, block and reviewRow read the
 * fragments placed in the beer screen's block container, and reviewRow expects the last of them to
 * be the review list. Sign-in prompts are answered by handing a result back to the activity in
 * answerSignIn.
 */
package voiceapp.beerscanner;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.listener.FeedbackLeaveFragment;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import voiceapp.beerscanner.control.fragment.FeedbackListFragment;

/** Reviews on the beer screen: the block, leaving a rating, writing or editing a review, likes. */
public class ReviewsTest extends AppTest {

    private static final String BEER = "amsterdam_navigator_can";
    /**
     * The trailing slash lets a uid be appended directly, so REVIEWS + "u2" names that reviewer's
     * node.
     */
    private static final String REVIEWS = "beers/" + BEER + "/reviews/";
    /**
     * The like flag for user "me" on the review stored under "u2"; tests that sign in as "me" read
     * or preset it.
     */
    private static final String MY_LIKE = "users/me/liked_comments/" + BEER + "/u2";

    /** Catalogue tab, search by the beer's id, tap the one result. */
    private void openBeer() {
        launch();
        // Each UI step is followed by idle so that navigation and adapter updates have run before
        // the next lookup.
        activity.findViewById(R.id.fragment_search).performClick();
        idle();
        ((SearchView) currentFragment().requireView().findViewById(R.id.searchview)).setQuery(BEER, false);
        idle();
        // The matching beer is tapped at adapter position 1, not 0.
        row(currentFragment().requireView().findViewById(R.id.list), 1).performClick();
        idle();
        assertEquals(R.id.fragment_beer, currentDestination());
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out at 1080 pixels wide and up to 20000 tall so that every row gets a
        // view holder. findViewHolderForAdapterPosition only finds rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // This throws if the position has no laid-out row, which fails the calling test.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A stored review, with the keys the app reads. */
    private static void seed(String uid, String author, String date, int rating, boolean approved, int likes) {
        Map<String, Object> review = new HashMap<>();
        review.put("author", author);
        // The comment is padded on both sides so tests can check that the screen shows it trimmed,
        // as "Words of Ann".
        review.put("comment", "  Words of " + author + "  ");
        review.put("date", date);
        review.put("rating", rating);
        review.put("language", "en");
        review.put("approved", approved);
        review.put("likes_count", likes);
        // The written map replaces the node at REVIEWS + uid.
        FirebaseDatabase.writeForTest(REVIEWS + uid, review);
    }

    /** The blocks shown under the beer, in the order they were added (= screen order). */
    private List<Fragment> blocks() {
        List<Fragment> blocks = new ArrayList<>();
        for (Fragment f : currentFragment().getChildFragmentManager().getFragments()) {
            // Only fragments in the block container whose views are still attached count, so
            // fragments with detached views are skipped.
            if (f.getId() == R.id.view_fragment_block && f.getView() != null && f.getView().getParent() != null) {
                blocks.add(f);
            }
        }
        ViewGroup container = currentFragment().requireView().findViewById(R.id.view_fragment_block);
        // Comparing with the container's child count fails the test if duplicate or unmanaged
        // views are left in the container.
        assertEquals(container.getChildCount(), blocks.size());
        return blocks;
    }

    private View block(int index) {
        return blocks().get(index).requireView();
    }

    private View reviewRow(int position) {
        List<Fragment> blocks = blocks();
        // The review list is taken to be the last block, whether two or three blocks are shown.
        Fragment list = blocks.get(blocks.size() - 1);
        assertTrue(list instanceof FeedbackListFragment);
        return row(list.requireView().findViewById(R.id.list), position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static float stars(View root) {
        return ((RatingBar) root.findViewById(R.id.ratingbar)).getRating();
    }

    /** The drawable resource a button shows as its background. */
    private static int look(View view) {
        // Robolectric's drawable shadow reports the resource id the background was inflated from,
        // so the submit button's enabled and disabled looks can be told apart by resource.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int likeIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.img_like)).getDrawable()).getCreatedFromResId();
    }

    private String str(int id, Object... args) {
        return activity.getString(id, args);
    }

    private String dialogSays() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog that has already been dismissed fails here, so each message is checked while it
        // is visible.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private static void click(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    /** Touches the middle of the given star, as a finger would. */
    private static void touch(View root, int star) {
        RatingBar bar = root.findViewById(R.id.ratingbar);
        // A bar that has never been laid out has zero width, and touching it would land every
        // touch at x = 0.
        if (bar.getWidth() == 0) {
            bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        }
        int available = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        // Aims at the centre of the chosen star. For example, a 240-pixel bar with no padding and
        // 5 stars touched on star 4 gives x = 240 × 3.5 / 5 = 168.
        float x = bar.getPaddingLeft() + available * (star - 0.5f) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        // A down event followed by an up event 50 ms later on the same x makes a full tap, which
        // the bar turns into a rating.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 5, 0));
        idle();
    }

    /** Answers the sign-in screen the app started with request code 1. */
    private void answerSignIn(Instrumentation.ActivityResult answer) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Only the low 16 bits are compared, so request code 1 still matches when a fragment start
        // has put its own bits in the upper half.
        assertEquals(1, started.requestCode & 0xffff);
        // The result is delivered to the activity as if the sign-in screen had finished with that
        // code and data.
        shadowOf(activity).receiveResult(started.intent, answer.getResultCode(), answer.getResultData());
        idle();
    }

    private View reviewScreen() {
        // Fails unless navigation has reached the review screen, so callers also use it as an
        // assertion.
        assertEquals(R.id.fragment_feedback, currentDestination());
        return currentFragment().requireView();
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> stored(String uid) {
        // Returns null when nothing is stored at that uid, which the failure and validation tests
        // rely on.
        return (Map<String, Object>) FirebaseDatabase.readForTest(REVIEWS + uid);
    }

    @Test
    public void reviewsBlockShowsCountAndOwnReviewFirst() {
        // Because the signed-in user "me" has a review, only two blocks are expected, with the
        // count block first. The user's own unapproved, older review is listed before Bob's
        // approved one.
        FirebaseAuth.signInForTest("me", "Ann");
        seed("u2", "Bob", "2026-01-01 10:00:00", 4, true, 2);
        seed("me", "Ann", "2025-01-05 10:00:00", 3, false, 0);
        openBeer();
        assertEquals(2, blocks().size());
        assertEquals(str(R.string.fragment_count_feedback_block_text_count, 2), text(block(0), R.id.text_count));
        View own = reviewRow(0);
        // The own review shows a fixed author label from resources instead of the stored name.
        assertEquals(str(R.string.list_item_feedback_user_text_author), text(own, R.id.text_author));
        assertEquals("Words of Ann", text(own, R.id.text_comment));
        // The stored "2025-01-05 10:00:00" is shown as day.month.year, "05.01.2025".
        assertEquals("05.01.2025", text(own, R.id.text_date));
        assertEquals(3f, stars(own), 0f);
        // A like count of zero shows as empty text, not "0".
        assertEquals("", text(own, R.id.text_number_likes));
        View other = reviewRow(1);
        assertEquals("Bob", text(other, R.id.text_author));
        assertEquals(4f, stars(other), 0f);
        assertEquals("2", text(other, R.id.text_number_likes));
    }

    @Test
    public void leavingARatingOpensTheReviewScreen() {
        openBeer();
        assertTrue(blocks().get(0) instanceof FeedbackLeaveFragment);
        // With nobody signed in and no reviews, block 0 is the leave-rating block and block 1
        // shows the empty-count text.
        assertEquals(str(R.string.fragment_count_feedback_block_text_count_empty), text(block(1), R.id.text_count));
        // signed out: prompt, sign-in, then the review screen with the touched rating
        touch(block(0), 4);
        assertEquals(str(R.string.alert_rate_beer_sign_in_text), dialogSays());
        press(BUTTON_POSITIVE);
        // Answering the sign-in carries the touched rating of 4 through to the review screen.
        answerSignIn(IdpResponse.answerSignInForTest("u1", "Ann"));
        assertEquals(4f, stars(reviewScreen()), 0f);
        String name = c.d.b.c.AppUtils.beers.get(BEER).getLocalizedName();
        assertEquals(str(R.string.fragment_feedback_text_beer_name, name), text(reviewScreen(), R.id.text_beer_name));
        // signed in: a confirmation; cancel clears the bar, OK goes on
        back();
        View leave = block(0);
        touch(leave, 2);
        assertEquals(str(R.string.alert_rate_beer_leave_feedback_text), dialogSays());
        press(BUTTON_NEGATIVE);
        // Cancelling resets the bar to 0 and keeps the user on the beer screen.
        assertEquals(0f, stars(leave), 0f);
        assertEquals(R.id.fragment_beer, currentDestination());
        touch(leave, 2);
        press(BUTTON_POSITIVE);
        assertEquals(2f, stars(reviewScreen()), 0f);
        // the button goes there too, without a rating
        back();
        click(block(0), R.id.btn_leave_feedback);
        assertEquals(0f, stars(reviewScreen()), 0f);
    }

    @Test
    public void comingBackToTheBeerScreenShowsOneSetOfBlocksAndListensOnce() {
        FirebaseAuth.signInForTest("u1", "Ann");
        openBeer();
        // No trailing slash here, because the listener is counted on the reviews node itself.
        String reviews = "beers/" + BEER + "/reviews";
        assertEquals(1, FirebaseDatabase.listenerCountForTest(reviews));
        click(block(0), R.id.btn_leave_feedback);
        reviewScreen();
        // the screen as it comes back, before the reviews are read again
        activity.onBackPressed();
        // Running only the pending fragment transactions restores the beer screen without idling,
        // so its blocks are checked before the reviews are read again. They are checked once more
        // after idle.
        currentFragment().getParentFragmentManager().executePendingTransactions();
        assertEquals(2, blocks().size());
        idle();
        assertEquals(2, blocks().size());
        assertEquals(1, FirebaseDatabase.listenerCountForTest(reviews));
        back();
        // Leaving the beer screen must remove its reviews listener.
        assertEquals(0, FirebaseDatabase.listenerCountForTest(reviews));
    }

    @Test
    public void writingAReviewSavesItAndItsEditControlsOpenIt() {
        FirebaseAuth.signInForTest("u1", "Ann");
        openBeer();
        touch(block(0), 4);
        press(BUTTON_POSITIVE);
        View submit = reviewScreen().findViewById(R.id.btn_leave_feedback);
        // Before any comment is typed, the submit button has the grey background.
        assertEquals(R.drawable.shape_rounded_solid_grey_rect, look(submit));
        ((EditText) reviewScreen().findViewById(R.id.edittext_comment)).setText("  A fine amber lager.  ");
        assertEquals(R.drawable.shape_rounded_solid_rect, look(submit));
        submit.performClick();
        idle();
        Map<String, Object> saved = stored("u1");
        assertEquals("A fine amber lager.", saved.get("comment"));
        // Numbers come back from the database as Long, so the rating of 4 is compared as 4L.
        assertEquals(4L, saved.get("rating"));
        assertEquals("Ann", saved.get("author"));
        assertEquals(false, saved.get("approved"));
        assertEquals(0L, saved.get("likes_count"));
        // The date is stored as "yyyy-MM-dd HH:mm:ss", the same format seed uses.
        assertTrue(((String) saved.get("date")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(str(R.string.alert_database_create_feedback_success_text), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragment_beer, currentDestination());
        assertEquals(2, blocks().size());
        // Both the edit icon and the update text on the user's own row must open the review screen
        // prefilled, with submit enabled.
        for (int id : new int[] {R.id.img_edit, R.id.text_update_feedback}) {
            click(reviewRow(0), id);
            assertEquals("A fine amber lager.", text(reviewScreen(), R.id.edittext_comment));
            assertEquals(4f, stars(reviewScreen()), 0f);
            assertEquals(R.drawable.shape_rounded_solid_rect, look(reviewScreen().findViewById(R.id.btn_leave_feedback)));
            back();
        }
    }

    @Test
    public void aFailedSaveShowsTheErrorAndGoesBack() {
        FirebaseAuth.signInForTest("u1", "Ann");
        // Writes under "beers" are made to fail, so the save is rejected with the given message.
        FirebaseDatabase.failWritesForTest("beers", "write refused");
        openBeer();
        touch(block(0), 4);
        press(BUTTON_POSITIVE);
        ((EditText) reviewScreen().findViewById(R.id.edittext_comment)).setText("A fine amber lager.");
        reviewScreen().findViewById(R.id.btn_leave_feedback).performClick();
        idle();
        // Nothing is stored for u1, and the error toast is shown before the app returns to the
        // beer screen.
        assertNull(stored("u1"));
        assertEquals(str(R.string.alert_database_create_feedback_error_text), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.fragment_beer, currentDestination());
    }

    @Test
    public void likingAfterSignInAndUnliking() {
        seed("u2", "Bob", "2026-01-01 10:00:00", 4, true, 1);
        openBeer();
        // A signed-out user sees the disabled like icon.
        assertEquals(R.drawable.ic_like_disabled, likeIcon(reviewRow(0)));
        click(reviewRow(0), R.id.img_like);
        assertEquals(str(R.string.alert_add_like_sign_in), dialogSays());
        press(BUTTON_POSITIVE);
        // After sign-in as "me", the like that was asked for is applied without a second tap.
        answerSignIn(IdpResponse.answerSignInForTest("me", "Ann"));
        assertEquals(true, FirebaseDatabase.readForTest(MY_LIKE));
        // The count goes from the seeded 1 to 2 both in storage and on the row.
        assertEquals(2L, stored("u2").get("likes_count"));
        assertEquals("2", text(reviewRow(0), R.id.text_number_likes));
        assertEquals(R.drawable.ic_like_enabled, likeIcon(reviewRow(0)));

        click(reviewRow(0), R.id.img_like);
        // Unliking removes the flag rather than setting it to false.
        assertNull(FirebaseDatabase.readForTest(MY_LIKE));
        assertEquals(1L, stored("u2").get("likes_count"));
        assertEquals("1", text(reviewRow(0), R.id.text_number_likes));
        assertEquals(R.drawable.ic_like_disabled, likeIcon(reviewRow(0)));
    }

    @Test
    public void othersSeeOnlyApprovedReviewsByLikesThenNewest() {
        // Only approved reviews are listed, and they are ordered by likes and then by newest date.
        // Dan is unapproved and left out, which gives Cid (5), Eve (2, February), Bob (2, January)
        // and Fay (0), a count of 4.
        seed("u2", "Bob", "2026-01-01 10:00:00", 4, true, 2);
        seed("u3", "Cid", "2025-12-01 10:00:00", 5, true, 5);
        seed("u4", "Dan", "2026-03-01 10:00:00", 1, false, 9);
        seed("u5", "Eve", "2026-02-01 10:00:00", 2, true, 2);
        seed("u6", "Fay", "2026-04-01 10:00:00", 3, true, 0);
        openBeer();
        assertEquals(3, blocks().size());
        assertEquals(str(R.string.fragment_count_feedback_block_text_count, 4), text(block(1), R.id.text_count));
        String[] authors = {"Cid", "Eve", "Bob", "Fay"};
        for (int i = 0; i < authors.length; i++) {
            assertEquals(authors[i], text(reviewRow(i), R.id.text_author));
        }
        // a later change shows one set of blocks again
        seed("u7", "Gus", "2026-05-01 10:00:00", 3, true, 7);
        idle();
        assertEquals(3, blocks().size());
        assertEquals(str(R.string.fragment_count_feedback_block_text_count, 5), text(block(1), R.id.text_count));
        assertEquals("Gus", text(reviewRow(0), R.id.text_author));
    }

    @Test
    public void submitNeedsARatingAndTenCharacters() {
        FirebaseAuth.signInForTest("u1", "Ann");
        openBeer();
        click(block(0), R.id.btn_leave_feedback);
        View submit = reviewScreen().findViewById(R.id.btn_leave_feedback);
        EditText comment = reviewScreen().findViewById(R.id.edittext_comment);
        // Ten characters with no rating still leave submit grey, and tapping it shows the rating
        // message.
        comment.setText("0123456789");
        assertEquals(R.drawable.shape_rounded_solid_grey_rect, look(submit));
        submit.performClick();
        assertEquals(str(R.string.alert_rating_invalid_message), dialogSays());
        press(BUTTON_POSITIVE);
        touch(reviewScreen(), 3);
        assertEquals(R.drawable.shape_rounded_solid_rect, look(submit));
        // "  short  " is nine characters with its spaces, one too few.
        comment.setText("  short  ");
        assertEquals(R.drawable.shape_rounded_solid_grey_rect, look(submit));
        submit.performClick();
        assertEquals(str(R.string.alert_comment_invalid_message), dialogSays());
        press(BUTTON_POSITIVE);
        assertNull(stored("u1"));
        // ten characters, spaces included, are enough; they are saved trimmed
        comment.setText("  ok beer ");
        assertEquals(R.drawable.shape_rounded_solid_rect, look(submit));
        submit.performClick();
        idle();
        assertEquals("ok beer", stored("u1").get("comment"));
    }

    @Test
    public void editingALikedReviewAsksFirstAndResetsItsLikes() {
        FirebaseAuth.signInForTest("me", "Ann");
        seed("me", "Ann", "2026-01-05 10:00:00", 3, true, 3);
        openBeer();
        assertEquals("3", text(reviewRow(0), R.id.text_number_likes));
        click(reviewRow(0), R.id.img_edit);
        View submit = reviewScreen().findViewById(R.id.btn_leave_feedback);
        submit.performClick();
        // Submitting an edit of a review that has likes asks first. Cancelling keeps the 3 likes
        // and stays on the review screen.
        assertEquals(str(R.string.alert_update_feedback_reset_likes), dialogSays());
        press(BUTTON_NEGATIVE);
        assertEquals(3L, stored("me").get("likes_count"));
        assertEquals(R.id.fragment_feedback, currentDestination());
        submit.performClick();
        press(BUTTON_POSITIVE);
        // Confirming stores zero likes and sets approved back to false, and the row then shows an
        // empty count.
        assertEquals(0L, stored("me").get("likes_count"));
        assertEquals(false, stored("me").get("approved"));
        assertEquals("", text(reviewRow(0), R.id.text_number_likes));
    }

    @Test
    public void unlikingNeverTakesTheCountBelowZero() {
        FirebaseAuth.signInForTest("me", "Ann");
        // The like flag is preset while the stored count is already 0, so unliking must leave the
        // count at 0 rather than -1.
        FirebaseDatabase.writeForTest(MY_LIKE, true);
        seed("u2", "Bob", "2026-01-01 10:00:00", 4, true, 0);
        openBeer();
        assertEquals(R.drawable.ic_like_enabled, likeIcon(reviewRow(0)));
        click(reviewRow(0), R.id.img_like);
        assertEquals(0L, stored("u2").get("likes_count"));
        assertNull(FirebaseDatabase.readForTest(MY_LIKE));
        assertEquals("", text(reviewRow(0), R.id.text_number_likes));
    }

    @Test
    public void failedSignInShowsTheErrorAndChangesNothing() {
        seed("u2", "Bob", "2026-01-01 10:00:00", 4, true, 1);
        openBeer();
        click(reviewRow(0), R.id.img_like);
        press(BUTTON_POSITIVE);
        // A failed sign-in shows the auth error, and Bob's like count stays at 1.
        answerSignIn(IdpResponse.failSignInForTest("network"));
        assertEquals(str(R.string.alert_auth_error_text), dialogSays());
        press(BUTTON_POSITIVE);
        assertEquals(1L, stored("u2").get("likes_count"));
        touch(block(0), 5);
        press(BUTTON_POSITIVE);
        // The rating path handles a failed sign-in the same way and stays on the beer screen.
        answerSignIn(IdpResponse.failSignInForTest("network"));
        assertEquals(str(R.string.alert_auth_error_text), dialogSays());
        assertEquals(R.id.fragment_beer, currentDestination());
    }
}
