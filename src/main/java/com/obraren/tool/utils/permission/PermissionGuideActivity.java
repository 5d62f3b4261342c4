package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Overlay that tells the user which permission to grant: it shows the text extra it was started with
 * and closes on a tap.
 */
public class PermissionGuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        guide.setGravity(Gravity.CENTER);
        guide.setTextSize(18);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    guide.setText(extras.getString(key));
                }
            }
        }
        guide.setOnClickListener(v -> finish());
        setContentView(guide);
    }
}
