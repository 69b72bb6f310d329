/*
 * Opens the content screen when an index grid item is tapped, passing the tapped position so that
 * screen can start at the matching photo.
 */
package com.mivorio.dev316284.app300791;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class IndexItemClickListener28499 implements AdapterView.OnItemClickListener {

	final Gallery28499 gallery;

	IndexItemClickListener28499(Gallery28499 g) {
		gallery = g;		
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		try {
			Class<?> cls = Class.forName("com.mivorio.dev316284.app300791.Gallery28499_Content");
			
			Intent intent = new Intent(gallery, cls);
			// If the content activity is already in the task, CLEAR_TOP closes the activities
			// above it instead of stacking another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Position is zero-based, so tapping the third thumbnail sends 2.
			intent.putExtra("index_position", position);
			
			gallery.startActivity(intent);
		}
		catch (ClassNotFoundException cnfe) {
			// do nothing if class is not found!
		}
	}
}
