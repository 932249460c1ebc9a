/*
 * Shows a live meter reading or a stored record in the unishow layout, turning each status icon on
 * or off from a UT117CTestDataModel. setDeviceData also handles the alarm state: the value and
 * unit turn the accent colour, and a short sound plays through a MediaPlayer that exists only
 * while the view is attached. setRecordData rebuilds a model from the record's flag string so
 * stored records drive the same icons, with value and unit taken from the record itself.
 */
package com.elnera.multimeter.ut117c.ui.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.inuker.bluetooth.library.utils.ByteUtils;
import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.RecordBean2;
import com.elnera.multimeter.bean.RecordTestDataBean;
import com.elnera.multimeter.databinding.ViewUt117cUnishowBinding;
import com.elnera.multimeter.ut117c.UT117CTestDataModel;

import java.util.ArrayList;

public class UT117UniShowView extends LinearLayout {

    private Context mContext;
    private ViewUt117cUnishowBinding mBinding;
    private RecordBean2 recordBean;

    /**
     * 蜂鸣器
     */
    private MediaPlayer mediaPlayer;

    public UT117UniShowView(Context context) {
        super(context);
        initView(context);
    }

    public UT117UniShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UT117UniShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);

    }

    private void initView(Context context) {
        mContext = context;

        // Inflates the layout and attaches it to this LinearLayout, so mBinding's views are
        // children of this view.
        mBinding = ViewUt117cUnishowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        // One player is held per attached view and reused for every alarm.
        initMediaPlayer();

    }

    private void initMediaPlayer() {
        // MediaPlayer.create returns a player that is already prepared, so setDeviceData can call
        // start() with no prepare step.
        mediaPlayer = MediaPlayer.create(mContext, R.raw.alerm_di); //设置要播放的音频
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // 播放完成监听事件
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView already created a player, so this only rebuilds one after onDetachedFromWindow
        // released it, as when the view is attached again.
        if (mediaPlayer == null) {
            initMediaPlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releasing frees the player's native resources. Setting the field to null makes
        // setDeviceData skip the sound while detached and lets the next attach create a new
        // player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置设备实时数据，动态刷新
     *
     * @param model
     */
    public void setDeviceData(UT117CTestDataModel model) {

        // The alarm colour is applied on every alarm reading. The sound starts only when the
        // player is not already playing, so readings that arrive mid-sound do not call start
        // again.
        if (model.isElAlarm()) {
            // 警报器
            mBinding.valueTextview.setTextColor(mContext.getColor(R.color.colorAccent));
            mBinding.unitTextview.setTextColor(mContext.getColor(R.color.colorAccent));
            // 蜂鸣
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } else {
            // 解除报警
            mBinding.valueTextview.setTextColor(mContext.getColor(R.color.text));
            mBinding.unitTextview.setTextColor(mContext.getColor(R.color.text));
        }

        mBinding.valueTextview.setText(model.getShowValue());
        mBinding.unitTextview.setText(model.getShowUnit());

        // Most indicators turn INVISIBLE and keep their space, while the AC, DC and V icons use
        // GONE and collapse.
        mBinding.batteryIconview.setVisibility(model.isBattery() ? View.VISIBLE : View.INVISIBLE);
        // MAX MIN AVG Flag
        mBinding.maxminflagIconview.setVisibility(model.getMaxminFlag() > 0x30 && model.getMaxminFlag() < 0x34 ? View.VISIBLE : View.INVISIBLE);
        // MAX MIN AVG
        mBinding.maxminIconview.setVisibility(model.getMaxminFlag() == 0x30 ? View.INVISIBLE : View.VISIBLE);
        // MAX MIN AVG
        switch (model.getMaxminFlag()) {
            case 0x31: // MAX
                mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_max);
                break;
            case 0x32: // MIN
                mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_min);
                break;
            case 0x33: // AVG
                mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_avg);
                break;
            default:
                break;
        }

        // LPF
        mBinding.lpfIconview.setVisibility(model.isLPFShow() ? VISIBLE : INVISIBLE);
        // LOZ
        mBinding.lozIconview.setVisibility(model.isLozShow() ? VISIBLE : INVISIBLE);
        // Hold 保持
        mBinding.holdIconview.setVisibility(model.isHold() ? VISIBLE : INVISIBLE);
        // 高压警告
        mBinding.volIconview.setVisibility(model.isHvWarning() ? VISIBLE : INVISIBLE);
        // AC
        mBinding.acIconview.setVisibility(model.isShowAC() ? VISIBLE : GONE);
        // DC
        mBinding.dcIconview.setVisibility(model.isShowDC() ? VISIBLE : GONE);
        // Beep 蜂鸣提示
        mBinding.beepIconview.setVisibility(model.isBeepShow() ? VISIBLE : INVISIBLE);
        mBinding.digtIconview.setVisibility(model.isDigtShow() ? VISIBLE : INVISIBLE);
        // Auto
        mBinding.autoIconview.setVisibility(model.isAuto() ? VISIBLE : INVISIBLE);
        // V
        mBinding.voltsIconview.setVisibility(model.isLozShow() ? VISIBLE : GONE);
        // Manual
        mBinding.manualIconview.setVisibility(model.isManu() ? VISIBLE : INVISIBLE);
        // 欠
        mBinding.qianIconview.setVisibility(model.isQianxingbiao() ? VISIBLE : INVISIBLE);
        // 档位
        mBinding.rangTextview.setVisibility(model.getFuncID() == 13 ? INVISIBLE : VISIBLE);
        // Shows getKeduMaxValue truncated to an int. For function 13 the text is still set but the
        // view stays hidden.
        mBinding.rangTextview.setText("" + ((int) model.getKeduMaxValue()));

        // Delta >EL<
        mBinding.dtaIconview.setVisibility(model.isRel() ? VISIBLE : INVISIBLE);
        // NCV
        mBinding.ncvIconview.setVisibility(model.isNCV() ? VISIBLE : INVISIBLE);
    }

    /**
     * 同样处理记录
     *
     * @param recordBean
     */
    public void setRecordData(RecordBean2 recordBean) {
        this.recordBean = recordBean;
        // Only type 1 records with at least one data item change the display, and only the first
        // item is read. Text colours and the sound are left as they are.
        if (recordBean.getType() == 1 &&
                recordBean.getData() != null &&
                recordBean.getData().size() > 0) {
            ArrayList<RecordTestDataBean> dataList = recordBean.getData();
            RecordTestDataBean dataBean = dataList.get(0);
            if (dataBean != null) {
                // The flag string becomes bytes read in order: the maxmin flag, two flag-info
                // bytes, then the function ID, with any missing position left at 0. Example: a
                // string giving two bytes sets maxminFlag and flag1, while flag2 and funcID stay
                // 0.
                byte[] flagByte = ByteUtils.stringToBytes(dataBean.getFlag());

                byte maxminFlag = (byte) 0;
                if (flagByte.length > 0) {
                    maxminFlag = flagByte[0];
                }
                byte flag1 = (byte) 0;
                if (flagByte.length > 1) {
                    flag1 = flagByte[1];
                }
                byte flag2 = (byte) 0;
                if (flagByte.length > 2) {
                    flag2 = flagByte[2];
                }
                byte funcID = (byte) 0;
                if (flagByte.length > 3) {
                    funcID = flagByte[3];
                }

                // A fresh model holding only these fields, used solely to derive icon states
                // through the same getters setDeviceData uses.
                UT117CTestDataModel model = new UT117CTestDataModel();
                model.setMaxminFlag(maxminFlag);
                model.setFlagInfo(flag1, flag2);
                model.setFuncID(funcID);

                // Value and unit come from the stored record, not from the model.
                mBinding.valueTextview.setText(dataBean.getValue());
                mBinding.unitTextview.setText(dataBean.getUnit());

                mBinding.batteryIconview.setVisibility(model.isBattery() ? View.VISIBLE : View.INVISIBLE);
                // MAX MIN AVG Flag
                mBinding.maxminflagIconview.setVisibility(model.getMaxminFlag() > 0x30 &&
                        model.getMaxminFlag() < 0x34 ? View.VISIBLE : View.INVISIBLE);
                // MAX MIN AVG
                mBinding.maxminIconview.setVisibility(model.getMaxminFlag() == 0x30
                        ? View.INVISIBLE : View.VISIBLE);
                // 档位
                mBinding.rangTextview.setVisibility(model.getFuncID() == 13
                        ? INVISIBLE : VISIBLE);
                // MAX MIN AVG
                switch (model.getMaxminFlag()) {
                    // Same image choice as setDeviceData; values outside 0x31 to 0x33 leave the
                    // previous image.
                    case 0x31: // MAX
                        mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_max);
                        break;
                    case 0x32: // MIN
                        mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_min);
                        break;
                    case 0x33: // AVG
                        mBinding.maxminflagIconview.setImageResource(R.mipmap.ut117_ic_avg);
                        break;
                    default:
                        break;
                }

                // LPF
                mBinding.lpfIconview.setVisibility(model.isLPFShow() ? VISIBLE : INVISIBLE);
                // LOZ
                mBinding.lozIconview.setVisibility(model.isLozShow() ? VISIBLE : INVISIBLE);
                // Hold 保持
                mBinding.holdIconview.setVisibility(model.isHold() ? VISIBLE : INVISIBLE);
                // 高压警告
                mBinding.volIconview.setVisibility(model.isHvWarning() ? VISIBLE : INVISIBLE);
                // AC
                mBinding.acIconview.setVisibility(model.isShowAC() ? VISIBLE : GONE);
                // DC
                mBinding.dcIconview.setVisibility(model.isShowDC() ? VISIBLE : GONE);
                // Beep 蜂鸣提示
                mBinding.beepIconview.setVisibility(model.isBeepShow() ? VISIBLE : INVISIBLE);
                mBinding.digtIconview.setVisibility(model.isDigtShow() ? VISIBLE : INVISIBLE);
                // Auto
                mBinding.autoIconview.setVisibility(model.isAuto() ? VISIBLE : INVISIBLE);
                // V
                mBinding.voltsIconview.setVisibility(model.isLozShow() ? VISIBLE : GONE);
                // Manual
                mBinding.manualIconview.setVisibility(model.isManu() ? VISIBLE : INVISIBLE);
                // 欠
                mBinding.qianIconview.setVisibility(model.isQianxingbiao() ? VISIBLE : INVISIBLE);
                // 整数档位
                mBinding.rangTextview.setText("" + ((int) model.getKeduMaxValue()));

                // Delta >EL<
                mBinding.dtaIconview.setVisibility(model.isRel() ? VISIBLE : INVISIBLE);
                // NCV
                mBinding.ncvIconview.setVisibility(model.isNCV() ? VISIBLE : INVISIBLE);
            }
        }
    }
}
