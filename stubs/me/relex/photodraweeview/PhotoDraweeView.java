// Stand-in for PhotoDraweeView's me.relex.photodraweeview.PhotoDraweeView (not served here): a
// Fresco SimpleDraweeView (so setController/getController are Fresco's) that keeps the image size
// given to update() and reports taps to its OnPhotoTapListener; it does not zoom.
package me.relex.photodraweeview;

import android.content.Context;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener photoTapListener;
    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** The loaded image's size in pixels. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && photoTapListener != null && getWidth() > 0 && getHeight() > 0) {
            // Fractions of the whole view here; PhotoDraweeView gives fractions of the displayed
            // image, so taps on a letterboxed image report other numbers.
            photoTapListener.onPhotoTap(this, event.getX() / getWidth(), event.getY() / getHeight());
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }
}
