/*
 * Turns a pick in the action bar's gallery list into navigation. Any position but this screen's
 * own starts the screen at that index through NavigationHelper, and then the list's selection is
 * put back on this screen's index.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;

import com.actionbarsherlock.app.ActionBar;

/**
 * Opens the gallery picked from the action bar's list. Picking the current one does nothing.
 */
final class ActionBarNavigationListener implements ActionBar.OnNavigationListener {
    private final Context context;
    private final int currentActivityIndex;
    private final ActionBar actionBar;

    ActionBarNavigationListener(Context context, int currentActivityIndex, ActionBar actionBar) {
        this.context = context;
        this.currentActivityIndex = currentActivityIndex;
        this.actionBar = actionBar;
    }

    @Override
    public boolean onNavigationItemSelected(int position, long itemId) {
        if (position == currentActivityIndex) {
            // False reports the pick as unhandled, and no screen is started.
            return false;
        }
        NavigationHelper.startActivityAt(context, position);
        // The list shows this screen's gallery again when the user comes back to it.
        actionBar.setSelectedNavigationItem(currentActivityIndex);
        return true;
    }
}
