/*
 * A ConstraintLayout row that shows one connected device through data binding. It inflates
 * item_connectdevice into itself and binds that layout. A tap on the disconnect image asks
 * BleManager to disconnect. setDevice stores the model and hands it to the binding for display.
 */
package com.elnera.multimeter.ui.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnera.multimeter.R;
import com.elnera.multimeter.bean.TestDataModel;
import com.elnera.multimeter.databinding.ItemConnectdeviceBinding;
import com.elnera.multimeter.manager.BleManager;

public class ItemConnectedDeviceView extends ConstraintLayout {
    private Context mContext;
    private ItemConnectdeviceBinding itemFounddeviceBinding;
    private TestDataModel device;

    public ItemConnectedDeviceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ItemConnectedDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemConnectedDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Passing this as the root attaches the inflated layout as a child of this view and
        // returns this view.
        View v = View.inflate(mContext, R.layout.item_connectdevice,this);
        // Generated data-binding classes check the root tag when bind runs, so the tag must match
        // the layout name with the _0 suffix.
        v.setTag("layout/item_connectdevice_0");
        itemFounddeviceBinding = ItemConnectdeviceBinding.bind(v);
        itemFounddeviceBinding.disconnectImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // disconnectDevice takes no argument, so the device field plays no part in which
                // device is disconnected.
                BleManager.getInstance().disconnectDevice();
            }
        });
    }

    public TestDataModel getDevice() {
        return device;
    }

    public void setDevice(TestDataModel device) {
        this.device = device;
        itemFounddeviceBinding.setDevice(device);
    }
}
