/*
 * Rebuilds the review blocks of a beer screen each time b is called with new review data. b turns
 * every entry into a Feedback tagged with its key as the user id, keeps the current user's own
 * review apart, and keeps other users' reviews only when they are approved. It then replaces the
 * blocks in view_fragment_block of the BeerFragment's child manager in one transaction. The new
 * blocks are an invitation to review when the user has no review, a count, and the list when it is
 * not empty. The owner must be a BeerFragment.FeedbackCallback.
 */
package app.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import c.d.d.r.a_2;
import c.d.d.r.b_2;
import c.d.d.r.p;

import app.model.Beer;
import app.ui.listener.FeedbackCountFragment;
import app.ui.listener.FeedbackLeaveFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import voiceapp.beerscanner.R;
import voiceapp.beerscanner.control.fragment.BeerFragment;
import voiceapp.beerscanner.control.fragment.FeedbackListFragment;
import voiceapp.beerscanner.model.Feedback;

public final class FeedbackValueListener implements p {

    /**
     * Compared with each entry's key to find the review written by the viewing user; a null id
     * matches no entry.
     */
    public final String currentUserId;
    public final UserBeersLoader.BeerOwner owner;

    public FeedbackValueListener(String currentUserId, UserBeersLoader.BeerOwner owner) {
        this.currentUserId = currentUserId;
        this.owner = owner;
    }

    @Override
    public void a(b_2 databaseError) {
        BeerFragment.FeedbackCallback obj = (BeerFragment.FeedbackCallback) owner;
        Objects.requireNonNull(obj);
        String message = databaseError.b;
    }

    @Override
    public void b(a_2 dataSnapshot) {
        List<Feedback> feedbacks = new ArrayList<>();
        // Set only when an entry's key equals currentUserId; it decides whether the invitation
        // block is shown and is also passed to the list block.
        boolean isFirstFeedbackLeftByUser = false;
        Feedback firstFeedback = null;
        for (a_2 data : dataSnapshot.b()) {
            Feedback feedback = c.d.d.r.t.y0.p.a_2.b(data.a.d.getValue(), Feedback.class);
            // Entries that do not convert or have no key are skipped and are never counted.
            if (feedback == null) continue;
            String userId = data.c();
            if (userId == null) continue;
            feedback.setUserId(userId);
            // The user's own review is kept even when it is not approved, while other users'
            // reviews must pass isApproved.
            if (userId.equals(currentUserId)) {
                isFirstFeedbackLeftByUser = true;
                firstFeedback = feedback;
            } else if (feedback.isApproved()){
                feedbacks.add(feedback);
            }
        }
        // The current user's own feedback goes first
        if (firstFeedback != null) {
            feedbacks.add(0, firstFeedback);
        }
        BeerFragment.FeedbackCallback obj = (BeerFragment.FeedbackCallback) owner;
        // The blocks live in the beer screen's child manager; a beer screen that is not added (left,
        // or under the review screen) has none, and its next view reads the reviews again.
        FragmentManager fm = obj.beerFragment.isAdded() ? obj.beerFragment.getChildFragmentManager() : null;
        if (fm == null) return;
        Fragment fragment = fm.findFragmentById(R.id.view_fragment_block);
        // With no added block in the container there is nothing to replace, and this update is
        // dropped.
        if (fragment == null || !fragment.isAdded()) return;
        FragmentTransaction ft = fm.beginTransaction();
        // The screen's own blockFragment is removed here, together with every block found in the
        // container below.
        ft.remove(obj.beerFragment.blockFragment);
        // The listener runs on every change: blocks shown before are removed, so one set is shown.
        for (Fragment block : fm.getFragments()) {
            if (block.getId() == R.id.view_fragment_block) {
                ft.remove(block);
            }
        }
        if (!isFirstFeedbackLeftByUser) {
            Beer beer = obj.beerFragment.beer;
            String beerId = beer.beerId;
            String beerName = beer.getLocalizedName();
            Fragment docFragment = new FeedbackLeaveFragment();
            Bundle bundle = new Bundle();
            bundle.putString("beerId", beerId);
            bundle.putString("beerName", beerName);
            docFragment.setArguments(bundle);
            ft.add(R.id.view_fragment_block, docFragment);
        }
        // The count includes the user's own review, e.g. the user's review plus two approved
        // reviews by others gives 3.
        int feedbackNumber = feedbacks.size();
        Fragment countFragment = new FeedbackCountFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("feedbackNumber", feedbackNumber);
        countFragment.setArguments(bundle);
        ft.add(R.id.view_fragment_block, countFragment);
        if (!feedbacks.isEmpty()) {
            Beer beer = obj.beerFragment.beer;
            String beerId = beer.beerId;
            String beerName = beer.getLocalizedName();
            Fragment docFragment = new FeedbackListFragment();
            Bundle bundle2 = new Bundle();
            // The cast holds because feedbacks was created as an ArrayList; the flag tells the
            // list whether its first entry is the user's own review.
            bundle2.putSerializable("feedbackList", (ArrayList<Feedback>) feedbacks);
            bundle2.putBoolean("isFirstFeedbackLeftByUser", isFirstFeedbackLeftByUser);
            bundle2.putString("beerId", beerId);
            bundle2.putString("beerName", beerName);
            docFragment.setArguments(bundle2);
            ft.add(R.id.view_fragment_block, docFragment);
        }
        // Now, so that a listener running next in the same pass sees these blocks; allowing state
        // loss, since changes also arrive while the app is stopped.
        ft.commitNowAllowingStateLoss();
    }
}
