package com.Beltatix.WhatsappHindiStatus;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.Beltatix.WhatsappHindiStatus.Launch.Home;
import com.Beltatix.WhatsappHindiStatus.Upload_image.Upload_Status;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

/**
 * Launcher screen. Shows Home in frame_layout, or the posts feed when the intent carries the
 * openChat extra that the notification sends.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Base address of the app's server, ending in '/'. It points at this machine, where the
     * server stand-in in stubs/ listens.
     */
    public static String LinkURL = "http://localhost:8080/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showScreen(getIntent());
    }

    /**
     * The notification's intent is SINGLE_TOP, so a running MainActivity receives it here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showScreen(intent);
    }

    /**
     * Back from Google sign-in, signed in: the screen is shown again with that account.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Upload_Status.RC_SIGN_IN && GoogleSignIn.getLastSignedInAccount(this) != null) {
            showScreen(getIntent());
        }
    }

    void showScreen(Intent intent) {
        Fragment fragment = intent.hasExtra("openChat") ? new Upload_Status() : Home.newInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .commit();
    }
}
