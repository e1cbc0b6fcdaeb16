/*
 * Shows one post from its intent extras above a live list of its comments, and lets the signed-in
 * Google user add one. A listener on Comments/<TempPost_id> rebuilds the comments list from all
 * children on every change and notifies the adapter. The send button pushes a new child under that
 * same reference, so a sent comment reaches the screen only when the listener fires.
 */
package com.Beltatix.WhatsappHindiStatus.Comments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.R;
import com.Beltatix.WhatsappHindiStatus.Upload_image.Upload_Status;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A post (image and text from the extras) with its comments under Comments/<TempPost_id> in the
 * realtime database, and a field to add the signed-in user's comment.
 */
public class CommentsActivity extends Activity {

    /**
     * The same list object is given to the adapter, so the adapter sees the list as the listener
     * clears and refills it once notifyDataSetChanged is called.
     */
    ArrayList<CommentModel> comments = new ArrayList<>();
    CustomAdapter adapter;
    DatabaseReference myRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        ImageView postImage = (ImageView) findViewById(R.id.post_image);
        TextView postDesc = (TextView) findViewById(R.id.post_desc);
        final EditText editComment = (EditText) findViewById(R.id.edit_comment);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.comment_recycler_view);

        // Text-only posts have no image, as in the feed.
        if (getIntent().getStringExtra("TempUrl").length() < 6) {
            // TempUrl is the bare image name: an empty one (length 0) hides the view, while a name
            // like one.png (7 characters) loads the full address from postImage.
            postImage.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(getIntent().getStringExtra("postImage")).into(postImage);
        }
        postDesc.setText(getIntent().getStringExtra("TempDesc"));

        adapter = new CustomAdapter(comments, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        myRef = FirebaseDatabase.getInstance().getReference("Comments/" + getIntent().getStringExtra("TempPost_id"));
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each onDataChange carries the whole subtree, not just new children, so the list
                // is emptied first; otherwise every update would repeat earlier comments.
                comments.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    Map<?, ?> comment = (Map<?, ?>) ds.getValue();
                    comments.add(new CommentModel((String) comment.get("userName"), (String) comment.get("userComment")));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        findViewById(R.id.send_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(CommentsActivity.this);
                if (account == null) {
                    // Returns without writing; the typed text stays in the field for after
                    // sign-in.
                    Upload_Status.signInAdapter(CommentsActivity.this);
                    return;
                }
                Map<String, String> comment = new HashMap<>();
                comment.put("userName", account.getGivenName());
                comment.put("userComment", editComment.getText().toString());
                // push makes a new unique, time-ordered key, so identical texts are both kept and
                // the children list in the order sent.
                myRef.push().setValue(comment);
                editComment.setText("");
            }
        });
    }
}
