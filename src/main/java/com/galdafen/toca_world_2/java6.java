/*
 * Offline screen opened by java3's connectivity check. Its button restarts at giclass1 with the
 * activities above it cleared, and back only shows a toast, so that button is the only way out.
 */
package com.galdafen.toca_world_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class java6 extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homan6);
     findViewById(R.id.restartapp).setOnClickListener(new View.OnClickListener(){

         @Override
         public void onClick(View v) {
            startActivity(new Intent(getApplicationContext(), giclass1.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
         }
     });

    }

    /**
     * Overriding without calling super keeps back from closing this screen; it only shows the
     * toast.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(),"RESTART",Toast.LENGTH_SHORT).show();
    }
}
