/*
 * A SlideInPanel that never appears: canShow and show return false, createView returns null,
 * setupView reports failure and the layout id is 0.
 */
package com.mivorio.dev316284.app300791;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpBanner extends SlideInPanel {
    protected final boolean canShow() {
        return false;
    }

    public final View createView(LayoutInflater inflater) {
        return null;
    }

    protected final int getLayoutId() {
        return 0;
    }

    public final boolean show(Activity activity, ViewGroup userContainer, SlideDirection direction) {
        return false;
    }

    protected final boolean setupView(View view) {
        return false;
    }
}
