/*
 * Fills the question and four answer buttons from intent extras and toasts whether a tapped
 * button's text matches corrAns.
 */
package com.Beltatix.WhatsappHindiStatus.Que_Ans;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.Beltatix.WhatsappHindiStatus.R;

/**
 * Quiz from a notification: the question and four answers from the extras; a tapped answer is
 * right when its text equals corrAns.
 */
public class Que_Ans_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.que_ans);

        ((TextView) findViewById(R.id.question)).setText(getIntent().getStringExtra("Question"));
        final String corrAns = getIntent().getStringExtra("corrAns");
        // Button i takes the extra ans(i+1), so ans1 to ans4 fill these four views in order.
        int[] ids = {R.id.ans1, R.id.ans2, R.id.ans3, R.id.ans4};
        for (int i = 0; i < ids.length; i++) {
            // final so that each listener reads its own button's current text.
            final Button answer = (Button) findViewById(ids[i]);
            answer.setText(getIntent().getStringExtra("ans" + (i + 1)));
            answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exact, case-sensitive text comparison; with no corrAns extra, equals(null)
                    // is false and every answer toasts as wrong.
                    boolean right = answer.getText().toString().equals(corrAns);
                    Toast.makeText(Que_Ans_Activity.this, right ? "Right answer" : "Wrong answer", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
