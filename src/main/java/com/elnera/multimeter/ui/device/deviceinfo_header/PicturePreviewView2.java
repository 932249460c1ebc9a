/*
 * A grid tile with the same null, empty and non-empty URL states and the same click routing as
 * PicturePreviewView, but with different image loading. Local files load through a Fresco
 * ImageRequest with resize options, and "/Public" paths are joined to a fixed host. initView does
 * not call refreshView and does not clear the drawee. Until setmImgUrl is called, the tile keeps
 * the visibility the inflated layout gives it, even when the constructor received a URL. So each
 * tile needs one setmImgUrl call after construction to load its image, show the placeholder or
 * hide itself.
 */
package com.elnera.multimeter.ui.device.deviceinfo_header;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.PreviewImgeActivity;

import java.util.ArrayList;

public class PicturePreviewView2 extends ConstraintLayout {

    private Context mContext;
    private SimpleDraweeView simpleDraweeView;
    private ImageView deleteImageView;
    private LinearLayout addLayout;
    private ItemClickListener mListener;
    private int indexNum;
    private String mImgUrl;
    private ArrayList<String> allImgUrl;

    public PicturePreviewView2(Context context, int index, String url, ItemClickListener listener) {
        super(context);
        indexNum = index;
        mImgUrl = url;
        mListener = listener;
        initView(context);
    }

    public PicturePreviewView2(Context context) {
        super(context);
        initView(context);
    }

    public PicturePreviewView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PicturePreviewView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Same callbacks as PicturePreviewView's listener, declared separately, so a listener for one
     * tile class cannot be passed to the other.
     */
    public interface ItemClickListener {
        void onDeleteItem(int index, String imgUrl);
        void onAddImg();
    }

    /**
     * This is the only path into refreshView for this class, so the URL given to the constructor
     * takes effect only after this call.
     */
    public void setmImgUrl(String url) {
        this.mImgUrl = url;
        if (mImgUrl != null) {
            if (mImgUrl.isEmpty()) {
                Log.e("abbbbbb", "设置空 = 空");
                simpleDraweeView.setImageURI("");
            }
        }
        refreshView();
    }

    public ArrayList<String> getAllImgUrl() {
        return allImgUrl;
    }

    public void setAllImgUrl(ArrayList<String> allImgUrl) {
        this.allImgUrl = allImgUrl;
    }

    public void setmListener(ItemClickListener listener) {
        mListener = listener;
    }

    public String getmImgUrl() {
        return mImgUrl;
    }

    /**
     * Null hides the whole tile as INVISIBLE so its grid cell stays in place; an empty URL shows
     * just the add layout; anything else shows the image and the delete badge.
     */
    private void refreshView() {
        Log.e("abbbbbb", "刷新 = " + mImgUrl);
        if (mImgUrl != null) {
            if (!mImgUrl.isEmpty()) {
                // Server-relative paths are joined to a fixed host; for example "/Public/x.jpg"
                // becomes that host followed by "/Public/x.jpg".
                if (mImgUrl.startsWith("/Public")) {
                    simpleDraweeView.setImageURI("https://images.example" + mImgUrl);
                } else if (!mImgUrl.startsWith("http")) {
                    // Local files are decoded at a reduced size
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + mImgUrl))
                    .setResizeOptions(new ResizeOptions(50, 50))
                    .build();
                    // The controller carries the resized request so the file is decoded to about
                    // 50 by 50 pixels. Passing the old controller lets Fresco reuse the existing
                    // one. The listener is the library's default base listener, which leaves every
                    // load event to its empty handlers.
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(simpleDraweeView.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>())
                    .build();
                    simpleDraweeView.setController(controller);
                } else {
                    simpleDraweeView.setImageURI(mImgUrl);
                }


                simpleDraweeView.setVisibility(VISIBLE);
                addLayout.setVisibility(GONE);
                deleteImageView.setVisibility(VISIBLE);
            } else {
                deleteImageView.setVisibility(INVISIBLE);
                simpleDraweeView.setVisibility(GONE);
                addLayout.setVisibility(VISIBLE);
            }
            Log.e("abbbbbb", "Visibility = " + simpleDraweeView.getVisibility());
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Unlike PicturePreviewView, this neither clears the image nor applies the URL state here.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_header_picpreview, this);
        simpleDraweeView = findViewById(R.id.pic_simpledraweeview);
        Log.e("abbbbbb", "initView = 空");
        deleteImageView = findViewById(R.id.delete_flage);
        addLayout = findViewById(R.id.add_layout);
        // Only a tile that has a non-empty URL reports a delete to the listener.
        deleteImageView.setOnClickListener(v -> {
            if (mImgUrl == null) return;
            if (mImgUrl.isEmpty()) return;
            if (mListener != null) mListener.onDeleteItem(indexNum, mImgUrl);
        });
        addLayout.setOnClickListener(v -> {
            if (mListener != null) mListener.onAddImg();
        });
        // An empty-URL tap acts like the add button. An image tap sends its URL to the preview,
        // plus this tile's index and the shared list when that list is non-empty.
        simpleDraweeView.setOnClickListener(view -> {
            if (mImgUrl == null) return;
            if (mImgUrl.isEmpty()) {
                if (mListener != null) mListener.onAddImg();
                return;
            }
            Intent intent = new Intent(mContext, PreviewImgeActivity.class);
            intent.putExtra("url", mImgUrl);
            if (allImgUrl != null) {
                if (!allImgUrl.isEmpty()) {
                    intent.putExtra("showIndex", indexNum);
                    intent.putExtra("urls", allImgUrl);
                }
            }
            mContext.startActivity(intent);
        });
    }
}
