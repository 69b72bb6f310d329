package com.mivorio.dev316284.app300791;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import junit.framework.Assert;

/**
 * Helper to manage navigation between activities in a format that is used by
 * Sherlock Action Bars.
 */
final class NavigationHelper {

	// Get activity index in the list of activities used by the navigation menu.
	// The navigation class names are resolved relative to the package name.
	// Returns -1 if the activity is not in the list.
	static int getActivityIndex(Context context) {

		int result = -1;

		// get navigation class names and current class name
        Resources res = context.getResources();
        // Entry i of activity_classes is prefixed with the package name; for example, "p" + "." +
        // "Gallery28497" gives "p.Gallery28497".
        String[] navClasses = res.getStringArray(R.array.activity_classes);
        
        String className = context.getClass().getName();
        String qualifiedClassName = context.getPackageName() + ".";  
       
        for (int i = 0, sz = navClasses.length; i < sz; i++) {
        	String navClassName = qualifiedClassName + navClasses[i];
        	// The first match wins. The result stays -1 when no entry matches, including when the
        	// class name does not start with the application package name.
        	if (className.equals(navClassName)) {
        		result = i;
        		break;
        	}
        }
        
		return result;
	}
	
	// Start the activity at the given index of activity_classes, resolved against the package name.
	static void startActivityAt(Context context, int index) {
		String[] navClasses = context.getResources().getStringArray(R.array.activity_classes);
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + "." + navClasses[index]);
		context.startActivity(intent);
	}

	// Select the navigation item at the given index.
	static void selectNavigationItem(ActionBar actionBar, int activityIndex) {
		if (actionBar != null) {
			actionBar.setSelectedNavigationItem(activityIndex);
		}
	}

	/**
	 * Set the action bar title as given
	 *
	 * @param actionBar The action bar to set the title on.
	 * @param title The title to set
	 */
	static void setActionBarTitle(ActionBar actionBar, String title) {
		if (actionBar != null) {
			actionBar.setTitle(title);
		}
	}

	// configure action bar icon as home button. Optionally show title of activity to make it
	// easy to identify the window.
	static void configureHomeButton(ActionBar actionBar, boolean showTitle) {
		
		if (actionBar != null) {
			// Show the ActionBar home icon.
			actionBar.setDisplayShowHomeEnabled(true);

			// Show action bar home button as enabled.
			actionBar.setHomeButtonEnabled(true);

			// Hide any custom view.
			actionBar.setDisplayShowCustomEnabled(false);

			// The Up caret is enabled and then turned off again, so it ends up hidden.
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(false);
			
			// Show or hide the title in the ActionBar.
			actionBar.setDisplayShowTitleEnabled(showTitle);
		}
	}

	/*
	 * メニューの項目が選択されたときに呼ばれるメソッドのための項目を処理する
	 * 
	 * @param activity
	 *            メニュー項目社が選択されたアクティビティ
	 * @param item
	 *            選択されたメニュー項目
	 * @return 選択をハンドルしたかどうか
	 */
	static boolean handleMenuItemSelected(Activity activity, MenuItem item) {
		// Only the home case without a launcher and the default case return false.
		boolean result = true;

		switch (item.getItemId()) {
		// App Icon in Action Bar clicked; navigate home by starting the launcher Activity.
		// Without a launcher Activity to go to, the item is reported as not handled.
		case android.R.id.home: {
			Intent i = getLauncherIntent(activity);
			if (i != null) {
				activity.startActivity(i);
			} else {
				result = false;
			}
			break;
		}

		case R.id.about: {
			// Dialog id 0 is passed to the activity's onCreateDialog.
			activity.showDialog(0);
			break;
		}

		default:
			// Not handled here.
			result = false;

			break;
		}

		return result;
	}

	/**
	 * Builds an intent for the activity named by activity_launcher_name. Returns null when the
	 * name is empty, when the class is missing or not an Activity, or when it is the calling
	 * activity's own class.
	 */
	private static Intent getLauncherIntent(Context context) {

		Intent i = null;

		String packageName = context.getPackageName();
		String contextClassName = context.getClass().getName();

		// get launcher class name from strings in this activity
		String launcherClassName = context.getResources().getString(R.string.activity_launcher_name);

		if (!launcherClassName.equals("")) {

			String qualifiedClassName = packageName + "." + launcherClassName;

			try {
				Class<Activity> baseClass = Activity.class;
				Class<?> cls = Class.forName(qualifiedClassName);

				// Check that class is derived from activity; and that is not the current class!
				if (baseClass.isAssignableFrom(cls)) {
					// For the current class no intent is built, so home reports unhandled instead
					// of restarting this screen.
					if (!contextClassName.equals(cls.getName())) {
						i = new Intent(context, cls);
						// If the launcher is already in the task, activities above it are
						// finished.
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					}
				}
			} catch (ClassNotFoundException e) {
				// A missing class is only logged, and the method then returns null.
				e.printStackTrace();
			}
		}

		return i;
	}

	/**
	 * Sets up the user action bar dropdown navigation list. <br/>
	 * <b>Details</b><br/>
	 * This dropdown appears in the left-hand side of the application action bar
	 * and is populated from the activity_titles string array resource.
	 * 
	 * <p/>
	 * This method also creates a listener that handles the navigation in the
	 * event that the user selects another activity from the list.
	 */
	static void setupNavigationList(ActionBar actionBar, int currentActivityIndex) {
		
		// Callers must pass a found index, since the -1 from getActivityIndex fails this
		// assertion.
		Assert.assertTrue(currentActivityIndex >= 0);
		
		if (actionBar != null) {
			// Dropdown positions come from activity_titles while indices come from
			// activity_classes, so both arrays must list activities in the same order.
			Context context = actionBar.getThemedContext();

			// Create a drop-down list and fill it with the activity titles.
			ArrayAdapter<CharSequence> dropdownAdapter = ArrayAdapter.createFromResource(context,
					R.array.activity_titles,
					R.layout.sherlock_spinner_dropdown_item);

			// set layout for dropdown; use in ActionBar
			dropdownAdapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

			actionBar.setListNavigationCallbacks(dropdownAdapter, new ActionBarNavigationListener(context, currentActivityIndex, actionBar));
		}
	}
}
