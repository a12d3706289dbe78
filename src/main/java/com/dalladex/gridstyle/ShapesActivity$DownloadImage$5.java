package com.dalladex.gridstyle;

 class ShapesActivity$DownloadImage$5 implements Runnable{
    public final ShapesActivity.DownloadImage downloadImage;

     public ShapesActivity$DownloadImage$5(ShapesActivity.DownloadImage downloadImage) {
        this.downloadImage = downloadImage;
    }

    @Override
    public void run() {
        // Starts the bitmap conversion only when the stored preference for this category equals
        // the category name itself, so nothing runs otherwise.
        if(this.downloadImage.activity.categoryName.equals(this.downloadImage.activity.GetSharepreference(this.downloadImage.activity.categoryName))){
            this.downloadImage.activity.convertBitmapsTask = downloadImage.activity.new ImagesConvertArrayToBitmap();
            this.downloadImage.activity.convertBitmapsTask.execute(new String[]{downloadImage.activity.categoryName});
            // 8 is View.GONE, hiding the apply button while conversion runs.
            this.downloadImage.activity.applyButton.setVisibility(8);
        }
    }
}
