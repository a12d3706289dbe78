package com.dalladex.gridstyle;

import android.view.View;

class TemplatesActivity$DownloadImage$2 implements Runnable {
	public final TemplatesActivity.DownloadImage downloadImage;
	
	public TemplatesActivity$DownloadImage$2(TemplatesActivity.DownloadImage downloadImage){
		this.downloadImage = downloadImage;
	}
	
	@Override
	public void run(){
		this.downloadImage.templatesActivity.downloadProgressBar.setVisibility(View.GONE);
	}
}
