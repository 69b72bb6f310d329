/*
 * Launcher screen: fills its list from SelectableListAdapter and hands a tapped row's position to
 * NavigationHelper.startActivityAt, so a row's position is the index of the screen it opens. The
 * adapter is kept for the activity's whole life. A configuration change points it at the new
 * resources and redraws the rows, and onDestroy recycles it before the base class runs its own
 * teardown.
 */
package com.mivorio.dev316284.app300791;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The launcher: a list of the galleries; tapping a row opens that gallery's grid.
 */
public final class Dashboard extends GalleryActivity {
    private SelectableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        adapter = new SelectableListAdapter(this);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NavigationHelper.startActivityAt(Dashboard.this, position);
            }
        });
        // Passes true, as the photo viewers do; the grid screens pass false.
        NavigationHelper.configureHomeButton(getSupportActionBar(), true);
    }

    /**
     * The manifest keeps this screen through orientation changes; its icons reload from the new
     * resources.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.updateResources(this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        adapter.recycle();
        super.onDestroy();
    }
}
