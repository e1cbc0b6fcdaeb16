package com.Beltatix.WhatsappHindiStatus;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import appserver.AppServer;

/**
 * Starts the app in Robolectric, its host here, with the server stand-in listening where
 * MainActivity.LinkURL points: prints the texts on the screen and, under native graphics, writes
 * target/start.png. -DopenChat=true starts it as the notification does, on the posts feed. Not
 * part of the plain test run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer(new URL(MainActivity.LinkURL).getPort(),
                new File("src/main/assets/hindistatus.json"), new File("stubs/appserver/posts.json"),
                new File("stubs/appserver"));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
            if (Boolean.getBoolean("openChat")) {
                intent.putExtra("openChat", "openChat");
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View screen = activity.getWindow().getDecorView();
            System.out.println("Title: " + activity.getTitle());
            for (String text : Screen.texts(screen)) {
                System.out.println(text);
            }
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Screen written to target/start.png");
            }
        } finally {
            server.stop();
        }
    }
}
