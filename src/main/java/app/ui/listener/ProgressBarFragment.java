/*
 * Fragment whose only job is to show the fragment_progress_bar layout; inflating with attachToRoot
 * false leaves adding the view to the container to the fragment framework.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import voiceapp.beerscanner.R;

public class ProgressBarFragment extends Fragment {

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_progress_bar, container, false);
    }
}
