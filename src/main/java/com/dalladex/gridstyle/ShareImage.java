/*
 * Displays a saved image from a URI passed as a string extra, and offers a button that sends that
 * same URI to any app through the system chooser.
 */
package com.dalladex.gridstyle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the image that StickerTextAndImageActivity saved to the gallery (extra "image_uri_share")
 * and shares it with another app.
 */
public class ShareImage extends AppCompatActivity {

    public Uri imageUri;
    public ImageView sharedImage;
    public Button shareButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);

        // The same parsed Uri feeds both the preview and the share intent.
        imageUri = Uri.parse(getIntent().getStringExtra("image_uri_share"));
        sharedImage = (ImageView) findViewById(R.id.share_image);
        shareButton = (Button) findViewById(R.id.share);
        sharedImage.setImageURI(imageUri);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                // The type tells the chooser to list apps that take PNG images.
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Lets the receiving app read the content URI, which it could not open on its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share image via"));
            }
        });
    }
}
