/*
 * newInstance packs the asset path, title, caption, overlay state and mode into the arguments.
 * onCreateView reads them back, fills the overlay, hides the photo through an ImageViewPagerHelper
 * and asks a BitmapLoader for the asset. When the bitmap arrives, the photo is fitted with no
 * zoom, faded in and shown. Taps reach the host's toggleOverlay, which calls setOverlayVisible on
 * the live pages.
 */
package com.mivorio.dev316284.app300791;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page of a photo viewer: the zoomable photo from assets under an overlay with its title
 * and caption. A tap on the photo shows or hides the overlay on every page.
 */
public final class PhotoViewerFragment extends Fragment {
    /**
     * The viewer modes: the overlay shows the title and the caption, or the title alone.
     */
    static final int MODE_TITLE_AND_CAPTION = 0;
    static final int MODE_TITLE_ONLY = 1;

    private View overlay;

    static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean visible, int mode) {
        // The values go into the arguments Bundle, which the framework keeps when it recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("asset_path", assetPath);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("visible", visible);
        args.putInt("mode", mode);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_fragment, container, false);
        overlay = view.findViewById(R.id.overlay);
        // overlay must be found first, because setOverlayVisible uses it.
        setOverlayVisible(args.getBoolean("visible"));
        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString("title"));
        TextView caption = (TextView) view.findViewById(R.id.photo_caption);
        caption.setText(args.getString("caption"));
        // Title-only mode removes the caption from the layout.
        caption.setVisibility(args.getInt("mode") == MODE_TITLE_ONLY ? View.GONE : View.VISIBLE);

        final ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.photo);
        photo.setOnClickListener(new View.OnClickListener() {
            // The host must be a GalleryActivity, which applies the flip to every live page.
            public void onClick(View v) {
                ((GalleryActivity) getActivity()).toggleOverlay();
            }
        });
        // The photo stays hidden until its bitmap has loaded. A new loader has nothing cached,
        // so the bitmap always arrives through the callback.
        final ImageViewPagerHelper helper = new ImageViewPagerHelper((PhotoViewPager) container);
        // The container cast means this fragment must sit in a PhotoViewPager.
        helper.setImageView(photo);
        helper.hideImage();
        BitmapLoader.create(getActivity()).load(args.getString("asset_path"), new ImageCallback() {
            public void onImageLoaded(BitmapDrawable drawable) {
                // A null matrix starts the photo at its fitted size with no zoom, and true fades
                // it in.
                photo.applyState(drawable.getBitmap(), null, true);
                helper.showImage();
            }
        });
        return view;
    }

    final void setOverlayVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space.
        overlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
