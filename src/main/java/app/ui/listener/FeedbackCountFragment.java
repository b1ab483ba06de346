/*
 * Inflates a small block that shows how many feedback entries there are, read from the
 * "feedbackNumber" argument; zero gets its own empty-state string and any other count is formatted
 * into a second string.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import voiceapp.beerscanner.R;

public class FeedbackCountFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_feedback_count_block, container, false);
        try {
            // Null arguments throw here and are caught below, leaving the layout's default text.
            int feedbackCount = getArguments().getInt("feedbackNumber");
            TextView textView = (TextView) inflate.findViewById(R.id.text_count);
            // Bundle.getInt returns 0 for a missing key, so an absent count also shows the empty
            // text; a count of 3 is passed as the format argument of the count string.
            String str = feedbackCount == 0 ? getString(R.string.fragment_count_feedback_block_text_count_empty) : getString(R.string.fragment_count_feedback_block_text_count, Integer.valueOf(feedbackCount));
            textView.setText(str);
        } catch (NullPointerException e) {
            e.getMessage();
        }
        return inflate;
    }
}
