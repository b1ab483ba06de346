package app.ui.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import java.util.Arrays;

import voiceapp.beerscanner.control.fragment.ProfileActiveFragment;

/**
 * Runs the authentication tasks after the confirm dialog and disables the profile views meanwhile.
 */
public final class ProfileActiveSignInListener implements DialogInterface.OnClickListener {

    public final ProfileActiveFragment fragment;
    public final View ratingView;
    public final View commentView;
    public final View titleView;
    public final View submitView;
    public final ProgressBar progressBar;
    public final Context context;
    public final View rootView;

    public ProfileActiveSignInListener(
        ProfileActiveFragment profileActiveFragment, View ratingV, View commentV, View titleV, View submitV,
        ProgressBar progressB, Context contextParam, View view
    ) {
        fragment = profileActiveFragment;
        ratingView = ratingV;
        commentView = commentV;
        titleView = titleV;
        submitView = submitV;
        progressBar = progressB;
        context = contextParam;
        rootView = view;
    }

    /**
     * Disables all non-essential views, runs the authentication tasks and upon success continues with
     * {@link ProfileActiveSuccessListener}.
     *
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Every list and feedback view is disabled before the tasks start. Nothing in this
        // listener enables them again.
        fragment.favouritesView.setEnabled(false);
        fragment.wishlistView.setEnabled(false);
        fragment.blacklistView.setEnabled(false);
        fragment.triedlistView.setEnabled(false);
        ratingView.setEnabled(false);
        commentView.setEnabled(false);
        titleView.setEnabled(false);
        submitView.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        // All three task sources come from the context given at construction, and this one authUi
        // instance feeds both task chains.
        final c.c.a.a.e_2 authUi = c.c.a.a.e_2.b();
        final c.d.b.b.e.m.d_2 googleApi = c.c.a.a.i.k(context);
        final c.d.b.b.e.m.e_2 apiClient = googleApi.g_3;
        c.d.b.b.c.a_2.n(apiClient, "client must not be null");
        final c.d.b.b.l.i clientTask = c.d.b.b.e.n.r.a(apiClient.i(new c.d.b.b.h.d.k(apiClient)))
            .i(new c.c.a.a.c_2(authUi));
        // both tasks have to finish before the success listener runs
        final c.d.b.b.l.i combinedTask = c.d.b.b.h.i.s1.f(
            Arrays.asList(new c.d.b.b.l.i<?>[]{authUi.c(context), clientTask})
        ).i(new c.c.a.a.d_2(authUi));
        // The success listener is attached only to the combined task, not to either single task.
        combinedTask.d(c.d.b.b.l.k.a, new ProfileActiveSuccessListener(fragment, rootView));
    }
}
