/*
 * Opens the Gallery28500_Content screen for a tapped grid cell, passing the cell position as the
 * index_position extra. FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance in
 * the task.
 */
package com.mivorio.dev316284.app300791;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery28500ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery28500 gallery;

    Gallery28500ItemClickListener(Gallery28500 gallery) {
        this.gallery = gallery;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        try {
            // The target class is looked up by name; if it cannot be found, the click does
            // nothing.
            Class<?> cls = Class.forName("com.mivorio.dev316284.app300791.Gallery28500_Content");
            Intent intent = new Intent(this.gallery, cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            this.gallery.startActivity(intent);
        } catch(ClassNotFoundException e) {
        }
    }
}
