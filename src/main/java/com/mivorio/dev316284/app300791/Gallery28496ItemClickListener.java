/*
 * Opens Gallery28496_Content, resolved by class name, and passes the clicked grid position as the
 * index_position extra.
 */
package com.mivorio.dev316284.app300791;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * GridView item click listener that opens Gallery28496_Content at the clicked position
 */
final class Gallery28496ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery28496 gallery;

    Gallery28496ItemClickListener(Gallery28496 gallery) {
        super();
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        // Launch the Gallery activity by the class 
        try {
            Class<?> cls = Class.forName("com.mivorio.dev316284.app300791.Gallery28496_Content");
            final Intent intent = new Intent(gallery, cls);
            // If the content activity is already in the task, CLEAR_TOP finishes every activity
            // above it before delivering this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", pos);
            gallery.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
