package com.norlera.tamilwordgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlera.tamilwordgame.utilities.Constants;

/**
 * Word set picker between the home screen and the level picker: stores the chosen set, which
 * selects the tamil_..._1/2/3.json file, then opens GameLevelActivity.
 */
public class gameclassification extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameclassification);
        Toolbar toolbar = findViewById(R.id.gamemenu);
        toolbar.setTitle(R.string.gamename);
        setSupportActionBar(toolbar);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_type_1) {
            Constants.abstractMathsGame.setType("1");
        } else if (id == R.id.btn_type_2) {
            Constants.abstractMathsGame.setType("2");
        } else if (id == R.id.btn_type_3) {
            Constants.abstractMathsGame.setType("3");
        }
        startActivity(new Intent(this, GameLevelActivity.class));
    }
}
