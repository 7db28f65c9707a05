/*
 * Start screen: its start button opens java3, and each time it is created it checks connectivity
 * and opens java6 over itself when offline.
 */
package com.galdafen.toca_world_2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class giclass1 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homan1);
        findViewById(R.id.start).setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), java3.class)));
        checkNetworkConnectionStatus();
    }

    public void checkNetworkConnectionStatus() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Null means there is no active network at all; a network that exists but is not connected
        // also counts as offline, so both cases open java6.
        if (networkInfo == null || !networkInfo.isConnected()) {
            startActivity(new Intent(getApplicationContext(), java6.class));
        }
    }
}
