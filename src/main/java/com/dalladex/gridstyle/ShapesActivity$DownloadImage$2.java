package com.dalladex.gridstyle;

import android.view.View;

 /**
  * Hides the activity's download progress bar; posted so it runs on the thread that owns the view.
  */
 class ShapesActivity$DownloadImage$2 implements Runnable {
    public final ShapesActivity.DownloadImage downloadImage;

     public ShapesActivity$DownloadImage$2(ShapesActivity.DownloadImage downloadImage) {
        this.downloadImage = downloadImage;
    }

    @Override
    public void run() {
        this.downloadImage.activity.downloadProgressBar.setVisibility(View.GONE);
    }
}
