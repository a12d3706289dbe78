package com.dalladex.gridstyle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home screen: one button per mode. It also holds the padding that every shape and border
 * view pulls its corners in by.
 */
public class LayoutActivity extends AppCompatActivity {
    /** Inner padding, in pixels, of the shape and border views. */
    public static int ImagePadding = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
    }
}
