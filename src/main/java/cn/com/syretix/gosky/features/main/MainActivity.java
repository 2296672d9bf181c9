/*
 * Home screen whose one onClick, wired from the layout, starts the control panel for the fly
 * button and the help pages for any other view.
 */
package cn.com.syretix.gosky.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.com.syretix.gosky.R;
import cn.com.syretix.gosky.features.controlpanel.ControlPanelActivity;
import cn.com.syretix.gosky.features.help.HelpActivity;

/**
 * Home screen: fly opens the control panel, help opens the help pages.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /** The buttons' android:onClick. */
    public void onClick(View view) {
        // Any id other than main_fly_button falls to HelpActivity, so another button wired to
        // onClick would also open help.
        Class<?> screen = view.getId() == R.id.main_fly_button ? ControlPanelActivity.class : HelpActivity.class;
        startActivity(new Intent(this, screen));
    }
}
