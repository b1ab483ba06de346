/*
 * Shows all feedback for one beer; when showHeader is set, the current user's own feedback is
 * pinned as the first item. The constructor sorts the list in place with FeedbackLikesComparator
 * and leaves index 0 alone when showHeader is true. Positions map straight to feedbacks with no
 * offset. Each holder binds the text, the rating and a like icon, and that icon's click listener
 * depends on whether someone is signed in and whether likedUserIds contains the author's id. The
 * like and edit listeners reach back through the holder's adapter field for host, beerId and
 * beerName.
 */
package app.beer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Collections;
import java.util.List;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.model.Feedback;

/**
 * Adapter used for displaying all feedbacks for specific beer.
 */
public class FeedbackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Feedback> feedbacks;
    public String beerId;
    public String beerName;
    /**
     * When true, feedbacks.get(0) is the user's own feedback: it is drawn with the user layout and
     * kept out of the sort.
     */
    public boolean showHeader;
    /**
     * Author ids whose feedback is shown as liked; a row counts as liked when this list contains
     * feedback.getUserId().
     */
    public List<String> likedUserIds;
    /**
     * The like listeners cast this to FeedbackListCallback, so another implementation fails when a
     * like icon is tapped.
     */
    public FeedbackHost host;

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by the click listeners
        public final FeedbackListAdapter adapter = FeedbackListAdapter.this;
        public TextView authorText;
        public TextView dateText;
        public TextView commentText;
        public TextView likesCountText;
        public RatingBar ratingBar;
        public ImageView likeImage;

        public FeedbackViewHolder(View view) {
            super(view);
            authorText = view.findViewById(R.id.text_author);
            dateText = view.findViewById(R.id.text_date);
            commentText = view.findViewById(R.id.text_comment);
            likesCountText = view.findViewById(R.id.text_number_likes);
            ratingBar = view.findViewById(R.id.ratingbar);
            likeImage = view.findViewById(R.id.img_like);
        }

        public void bindFeedback(Feedback feedback) {
            // The signed-in user is read again on every bind, so rows bound after a sign-in or
            // sign-out show the new state.
            FirebaseAuth auth = FirebaseAuth.getInstance();
            FirebaseUser user = auth.getCurrentUser();
            int likesCount = feedback.getLikesCount();

            authorText.setText(feedback.getAuthor());
            dateText.setText(c.d.b.c.AppUtils.formatDate(feedback.getDate(), false));
            commentText.setText(feedback.getComment().trim());
            // A zero count shows an empty string rather than "0"; a count of 3 is formatted
            // through basic_number.
            likesCountText.setText(likesCount > 0 ? itemView
                    .getResources().getString(R.string.basic_number, likesCount) : "");
            ratingBar.setRating(feedback.getRating());

            View.OnClickListener clickListener = null;

            // Set up appropriate listener and image
            if (user != null) {
                // A liked row gets RemoveLikeClickListener and an unliked one gets
                // AddLikeClickListener, each holding this holder, the user and the feedback.
                if (likedUserIds.contains(feedback.getUserId())) {
                    likeImage.setImageResource(R.drawable.ic_like_enabled);
                    clickListener = new RemoveLikeClickListener(this, user, feedback);
                } else {
                    likeImage.setImageResource(R.drawable.ic_like_disabled);
                    clickListener = new AddLikeClickListener(this, user, feedback);
                }
            } else {
                // Unauthenticated user
                likeImage.setImageResource(R.drawable.ic_like_disabled);
                // With no signed-in user the icon is always drawn disabled, and a tap prompts for
                // sign-in instead of changing likes.
                clickListener = new LikeSignInClickListener(this, feedback);
            }
            // A new listener is set on every bind and replaces the one left by any earlier
            // feedback shown in this recycled holder.
            likeImage.setOnClickListener(clickListener);
        }
    }

    /**
     *  Holder class for user feedback which is displayed as first item.
     *  It contains edit button and update prompt.
    */
    public class UserFeedbackViewHolder extends FeedbackViewHolder {
        public ImageView editImage;
        public TextView updateText;

        public UserFeedbackViewHolder(View view) {
            super(view);
            editImage = view.findViewById(R.id.img_edit);
            updateText = view.findViewById(R.id.text_update_feedback);
        }

        @Override
        public void bindFeedback(Feedback feedback) {
            // The base bind runs first, and its author text is then replaced with the fixed
            // own-feedback label.
            super.bindFeedback(feedback);
            // Set the user author of feedback
            authorText.setText(itemView.getResources().getString(R.string.list_item_feedback_user_text_author));
            // Listener to edit feedback page
            View.OnClickListener clickListener = new EditFeedbackClickListener(this, feedback);
            // The edit icon and the update prompt share one listener, so both open the same edit
            // screen.
            editImage.setOnClickListener(clickListener);
            updateText.setOnClickListener(clickListener);
        }
    }

    public FeedbackListAdapter(
            List<Feedback> feedbacks,
            boolean showHeader,
            String beerId,
            String beerName,
            List<String> likedUserIds,
            FeedbackHost host) {
        // The list is kept by reference and sorted in place below. With showHeader the subList
        // from index 1 is sorted, which keeps the pinned item at 0 but needs at least one item in
        // the list.
        this.feedbacks = feedbacks;
        this.showHeader = showHeader;
        this.beerId = beerId;
        this.beerName = beerName;
        this.likedUserIds = likedUserIds;
        this.host = host;

        // Sort all items except the header
        Collections.sort(showHeader ? feedbacks.subList(1, feedbacks.size()) : feedbacks,
                FeedbackLikesComparator.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // Type 0 is a normal feedback row; type 1, only at position 0 with showHeader, uses the
        // user layout with the edit controls.
        if (viewType == 0) {
            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_feedback, parent, false);
            holder = new FeedbackViewHolder(view1);
        } else {
            View view2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_feedback_user, parent, false);
            holder = new UserFeedbackViewHolder(view2);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no header offset: position i binds feedbacks.get(i), and the holder's
        // bindFeedback override chooses the own-feedback variant.
        Feedback feedback = feedbacks.get(position);

        ((FeedbackViewHolder) holder).bindFeedback(feedback);
    }

    @Override
    public int getItemViewType(int position) {
        // With showHeader true, position 0 gives 1 and position 3 gives 0; with it false, every
        // position gives 0.
        return showHeader && position == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }
}
