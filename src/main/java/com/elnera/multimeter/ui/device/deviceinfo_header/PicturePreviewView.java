/*
 * A single grid tile with three states: a null URL hides it, an empty URL shows an add
 * placeholder, and any other URL shows the image with a delete badge. The four-argument
 * constructor stores the index, URL and listener before initView, because initView ends by calling
 * refreshView to set the starting state. setmImgUrl changes the state later. Taps on the delete
 * badge and the placeholder are sent back through ItemClickListener, and a tap on the image opens
 * PreviewImgeActivity.
 */
package com.elnera.multimeter.ui.device.deviceinfo_header;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.PreviewImgeActivity;

import java.util.ArrayList;

public class PicturePreviewView extends ConstraintLayout {

    private Context mContext;
    private SimpleDraweeView simpleDraweeView;
    private ImageView deleteImageView;
    private LinearLayout addLayout;
    private ItemClickListener mListener;
    private int indexNum;
    private String mImgUrl;
    private ArrayList<String> allImgUrl;

    public PicturePreviewView(Context context, int index, String url, ItemClickListener listener) {
        super(context);
        indexNum = index;
        mImgUrl = url;
        mListener = listener;
        initView(context);
    }

    public PicturePreviewView(Context context) {
        super(context);
        initView(context);
    }

    public PicturePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PicturePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Implemented by the owning grid: onDeleteItem receives this tile's index and URL, and
     * onAddImg fires from the placeholder or from an empty image area.
     */
    public interface ItemClickListener {
        void onDeleteItem(int index, String imgUrl);
        void onAddImg();
    }

    /**
     * For an empty URL, the drawee's image is cleared before refreshView switches to the
     * placeholder, so a picture loaded earlier does not stay attached.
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
     * A null URL makes the whole tile INVISIBLE rather than GONE, so it still fills its grid cell.
     */
    private void refreshView() {
        Log.e("abbbbbb", "刷新 = " + mImgUrl);
        if (mImgUrl != null) {
            if (!mImgUrl.isEmpty()) {
                if (mImgUrl.startsWith("/Public")) { //服务器的图片
                    simpleDraweeView.setImageURI(System.getProperty("multimeter.baseUrl", "https://images.example") + mImgUrl);
                } else if (!mImgUrl.startsWith("http")) { //本地图片
                    simpleDraweeView.setImageURI("file://" + mImgUrl);
                } else {
                    simpleDraweeView.setImageURI(mImgUrl);//网络图片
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

    private void initView(Context context) {
        mContext = context;
        // The layout must provide the three ids looked up below; refreshView relies on them and on
        // the URL the constructor has already set.
        LayoutInflater.from(context).inflate(R.layout.view_header_picpreview, this);
        simpleDraweeView = findViewById(R.id.pic_simpledraweeview);
        Log.e("abbbbbb", "initView = 空");
        simpleDraweeView.setImageURI("");
        deleteImageView = findViewById(R.id.delete_flage);
        addLayout = findViewById(R.id.add_layout);
        refreshView();
        // Only a tile showing an image reports a delete; null and empty URLs are ignored.
        deleteImageView.setOnClickListener(v -> {
            if (mImgUrl == null) return;
            if (mImgUrl.isEmpty()) return;
            if (mListener != null) mListener.onDeleteItem(indexNum, mImgUrl);
        });
        addLayout.setOnClickListener(v -> {
            if (mListener != null) mListener.onAddImg();
        });
        // An empty-URL tap acts like the add button. For an image, the extras carry its URL, and
        // also the index and the full list when the shared list is non-empty.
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
