/*
 * Shows a layout with two actions: one opens LoginActivity, the other just closes this screen.
 */
package com.elnera.multimeter.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnera.multimeter.R;
import com.elnera.multimeter.ui.BaseActivity;

public class ReLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_error);
    }

    public void onGoAction(View view){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Finishing after the start keeps this screen out of the back stack, so going back from
        // login does not return here.
        finish();
    }

    public void onCancelAction(View view){
        finish();
    }
}
