package com.fenlevia.logomakeresport.AppTabs;

import android.net.Uri;

/**
 * A category tab; the screens that host it listen through OnFragmentInteractionListener.
 */
public class LogoTab {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
