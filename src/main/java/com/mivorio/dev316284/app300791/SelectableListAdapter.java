/*
 * DashboardListAdapter whose rows each get the dash_list_selector_holo_light background after the
 * parent builds them; a null row from the parent is returned unchanged.
 */
package com.mivorio.dev316284.app300791;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SelectableListAdapter extends DashboardListAdapter {

    public SelectableListAdapter(Context context) {
        super(context);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view != null) {
            view.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
        }
        return view;
    }
}
