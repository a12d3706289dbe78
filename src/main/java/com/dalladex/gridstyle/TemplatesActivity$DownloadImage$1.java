package com.dalladex.gridstyle;

class TemplatesActivity$DownloadImage$1 implements Runnable {
	public final TemplatesActivity.DownloadImage downloadImage;
	
	public TemplatesActivity$DownloadImage$1(TemplatesActivity.DownloadImage downloadImage){
		this.downloadImage = downloadImage;
	}
	
	@Override
	public void run(){
		TemplatesActivity activity = this.downloadImage.templatesActivity;
		activity.downloadProgressBar.setProgress(activity.downloadPercent);
	}
}
