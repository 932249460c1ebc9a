// Stand-in for PhotoDraweeView's me.relex.photodraweeview.OnPhotoTapListener (not served here):
// told where a photo was tapped, as fractions of the view's width and height.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
