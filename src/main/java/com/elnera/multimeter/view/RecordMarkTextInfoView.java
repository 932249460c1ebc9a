/*
 * Shows one text note with a delete icon that stays hidden until edit mode is turned on. The
 * constructor captures the note text and index before initView binds the layout, so the text is
 * bound once at construction. A click on the icon reports this view, its index tag and its text to
 * the delete listener. Callers keep the index tag current with setIndexTag so the reported
 * position matches their data.
 */
package com.elnera.multimeter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elnera.multimeter.databinding.ViewRecordmarkInfoBinding;
import com.elnera.multimeter.ui.BaseActivity;

/**
 * 显示 文本备注的
 *
 * 点击删除 回调事件
 */
public class RecordMarkTextInfoView extends LinearLayout {
    private ViewRecordmarkInfoBinding viewBinding ;
    private Context mContext;
    private  int indexTag;//用于更新数据时使用定位数据替换
    private  OnInfoDeleteListener listener; //用于删除后 ，通知外部
    private  String showInfo;
    private  boolean isEditMode ; //用于控制 是否进入删除模式

    public RecordMarkTextInfoView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    public RecordMarkTextInfoView(Context context, String string,OnInfoDeleteListener listener) {
        super(context);
        this.showInfo = string;
        this.mContext = context;
        this.listener = listener;
        initView();
    }

    public RecordMarkTextInfoView(Context context, int index , String string,OnInfoDeleteListener listener) {
        super(context);
        this.showInfo = string;
        this.mContext = context;
        this.indexTag = index;
        this.listener = listener;
        initView();
    }

    public RecordMarkTextInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public RecordMarkTextInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * 初始化 这个 view
     * 绑定 真实数据的 xml 布局
     */
    private void initView(){
        viewBinding = ViewRecordmarkInfoBinding.inflate(LayoutInflater.from(mContext),this,true);
        // Caps the text width at the screen width minus 100 dp; for example a 1080 px screen at
        // density 3 gives 1080 - 300 = 780 px.
        viewBinding.setMaxWidth((int) (BaseActivity.SCREEN_WIDTH - BaseActivity.SCREEN_DENSITY*100));
        // showInfo is read only here, so the constructors must assign it before calling initView;
        // the constructors without a string bind null.
        viewBinding.setInfoString(showInfo);
        viewBinding.deleteImgview.setOnClickListener(v -> clickCallBack());
        viewBinding.deleteImgview.setVisibility(View.GONE); //默认不显示对应的删除按钮


    }

    /**
     * 编辑模式下显示删除按钮
     * @param mode 是否打开编辑模式
     */
    public  void setEditMode(boolean mode){
        this.isEditMode = mode;
        viewBinding.deleteImgview.setVisibility(isEditMode?View.VISIBLE:View.GONE);

    }


    private void resetView(){

    }




    /**
     * 点击删除时
     */
    private void clickCallBack(){
        // Views built without a listener ignore delete clicks.
        if (listener != null){
            listener.onDeleteClick(RecordMarkTextInfoView.this,indexTag,showInfo);
        }
    }

    public int getIndexTag() {
        return indexTag;
    }

    public void setIndexTag(int indexTag) {
        this.indexTag = indexTag;
    }

    public interface  OnInfoDeleteListener{
        void onDeleteClick(RecordMarkTextInfoView view, int indexTag, String showInfo);
    }
}
