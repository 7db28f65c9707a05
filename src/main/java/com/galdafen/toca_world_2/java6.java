package com.galdafen.toca_world_2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class java6 extends AppCompatActivity {
    giclass1 obj = new giclass1();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homan6);
        Button btn = (Button) findViewById(R.id.restartapp);
     btn.setOnClickListener(new View.OnClickListener(){

         @Override
         public void onClick(View v) {
            obj.checkNetworkConnectionStatus();
         }
     });

    }

    @Override
    public void onBackPressed() {
        Toast.makeText(getApplicationContext(),"RESTART",Toast.LENGTH_SHORT).show();
    }
}
