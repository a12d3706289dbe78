/*
 * Sticker whose content is an auto-resizing text view, built lazily by getMainView and then styled
 * through the remaining methods: size, color, alignment, shadow, bitmap-pattern fill, underline
 * and typeface. Most methods do nothing, or return 0, false or null, while the text view does not
 * exist yet. Shadow, Shade, removeUnderline, setFont and setFontFace assume getMainView has
 * already run. Shadow settings and the typeface given to setFontFace are also kept in fields so
 * callers can read them back.
 */
package com.dalladex.gridstyle.StickerClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dalladex.gridstyle.R;

public class StickerTextView extends StickerView {
    /**
     * Null until getMainView first runs. All styling methods act on this view.
     */
    private AutoResizeTextView tv_main;

    /**
     * Last values passed to setShadowColor. Shadow() changes the drawn shadow without updating
     * them.
     */
    public int shadowColor, shadowWidth;
    /**
     * Set only by setFontFace. setFont changes the drawn font without updating it.
     */
    public Typeface typeface;
    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getMainView() {

        // Created once and then reused, so styling applied earlier survives repeated calls.
        if (tv_main != null)
            return tv_main;
        tv_main = new AutoResizeTextView(getContext());
        tv_main.setTextColor(0xffffffff);
        tv_main.setGravity(Gravity.CENTER_HORIZONTAL);
        // Default size of 80 sp, since the float setTextSize overload uses scaled pixels.
        tv_main.setTextSize(80);
        // A radius-10 black shadow with zero offset draws a glow around the text. The shadow
        // fields stay 0 until setShadowColor is called.
        tv_main.setShadowLayer(10, 0, 0, Color.BLACK);
        tv_main.setMaxLines(10);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        tv_main.setLayoutParams(params);
        return tv_main;
    }


    public void highlight() {


    }

    /**
     * The size is taken in sp, while getTextSixe returns pixels. With a scaledDensity of 2,
     * setTextSize(40) reads back as 80.
     */
    public void setTextSize(float textSize) {
        if (tv_main != null)
            tv_main.setTextSize(textSize);

    }


    public void Shadow(float shadowRadius, float shadowDx, float shadowDy, int shadowColor){

        tv_main.setShadowLayer(shadowRadius,shadowDx, shadowDy, shadowColor);

    }

    public void Shade(Bitmap bmp){

        // REPEAT tiles the bitmap both ways, so text larger than the bitmap is still fully filled.
        BitmapShader textShader = new BitmapShader(bmp, Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT);
        tv_main.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        tv_main.getPaint().setShader(textShader);

    }
    public void RemoveShade(){

        if (tv_main!=null){
            // Undoes both steps of Shade: it restores the layer type and removes the shader.
            tv_main.setLayerType(View.LAYER_TYPE_NONE,null);
            tv_main.getPaint().setShader(null);
        }

    }
    public float getTextSixe(){
        if (tv_main != null)
            return tv_main.getTextSize();
        else
            return 0;
    }
    public void setText_Allignment(int _alignment){
        if (tv_main != null)
        tv_main.setGravity(_alignment);

    }

    public void setTextColor(int color) {
        if (tv_main != null)
            tv_main.setTextColor(color);

    }


    /**
     * Stores and applies the shadow with zero offset. For example, setShadowColor(Color.RED, 5)
     * draws a red glow of radius 5, and getShadowWidth then returns 5.
     */
    public void setShadowColor(int color,int shadow) {
        if (tv_main != null){
            shadowColor = color;
            shadowWidth = shadow;

            tv_main.setShadowLayer(shadow, 0, 0, color);}

    }

    public int getShadowColor() {

        if (tv_main != null)
            return shadowColor;
        else

            return 0;
    }

    public int getShadowWidth() {
        if (tv_main != null)
            return shadowWidth;
        else

            return 0;

    }
    public Paint getUnderline(){
        if (tv_main != null) {
            int underline = tv_main.getPaintFlags();

            Paint paint = null;
            return paint;
        }
        return null;
    }
    public int getUnderlineFind(){
        int highLight = 0;
        if (tv_main != null) {
            int underline = tv_main.getPaintFlags();

            // The result is 0 when the underline flag is set and 1 otherwise; other flags are
            // ignored.
            if((underline & Paint.UNDERLINE_TEXT_FLAG) != 0){

                highLight=0;
            }else {

                highLight=1;
            }

        }
        return highLight;

    }

    public void removeUnderline() {
        // XOR flips the underline bit, so it clears the underline when set and adds it when clear.
        tv_main.setPaintFlags(tv_main.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setUnderline(ImageButton under) {

        // Only the underline bit is toggled; any other paint flags are kept.
        if (tv_main != null)
            if ((tv_main.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) {
                tv_main.setPaintFlags(tv_main.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

                // The button tint mirrors the new state: the default color when the underline is
                // removed and the selected color when it is added.
                under.setColorFilter(getResources().getColor(R.color.defalut_color));

            } else {
                tv_main.setPaintFlags(tv_main.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                under.setColorFilter(getResources().getColor(R.color.selected_color));

            }



    }

    public void setFont(Typeface font) {
        tv_main.setTypeface(font);

    }
    /**
     * Divides by scaledDensity, so 80 px at a scaledDensity of 2 gives 40 sp, undoing the unit
     * change between setTextSize and getTextSixe.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px/scaledDensity;
    }
    /**
     * Only stored and returned. It does not change gravity; setText_Allignment does that.
     */
    public int alignmentValue=0;
    public void setAllignmentIntValue(int value) {

        alignmentValue=value;
    }
    public int getAllignmentIntValue() {

        return  alignmentValue;
    }

    @Override
    public void setHighlighted(boolean highlighted) {

    }

    @Override
    public StickerTextView getCurrentTextView() {
        return this;
    }

    public Typeface getTypefaceFonts() {

        return typeface;
    }

    public void setText(String text) {
        if (tv_main != null)
            tv_main.setText(text);

    }

    public Typeface getFontType() {
        if (tv_main != null)
        {
            return tv_main.getTypeface();
        }
        return null;
    }
    public boolean getFonttype() {
        if (tv_main != null)
        {
            return tv_main.getTypeface().isBold();
        }
        return false;
    }

    public String getText() {
        if (tv_main != null)
            return tv_main.getText().toString();
        else
            return null;
    }

    public void setFontFace(Typeface font, int style) {
        tv_main.setTypeface(font, style);
        // Only the font is kept in the field, not the style. getTypefaceFonts returns it, while
        // getFontType reads the text view directly.
        typeface=font;
    }

}
