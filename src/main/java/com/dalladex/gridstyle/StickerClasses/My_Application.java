/*
 * Application subclass holding one static reference to the sticker activity.
 */
package com.dalladex.gridstyle.StickerClasses;

import android.app.Application;

import com.dalladex.gridstyle.StickerTextAndImageActivity;

public class My_Application extends Application {

    public static StickerTextAndImageActivity img_effect;

}
