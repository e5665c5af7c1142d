/*
 * Draws the centre of an arc progress view: the progress number in large text, raised by a fixed
 * offset, with an optional caption centred on the same point. Colours, caption size, caption and
 * offset come from the constructor. The no-argument constructor leaves the caption null, so only
 * the number is drawn.
 */
package com.fenlerix.springbreezepower.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

public class OnTextCenter implements ArcProgress.OnCenterDraw {

    private int textColor = Color.GRAY;
    private int textSize = 40;
    private String content ;
    private int height;
    private int progressColor;

    public OnTextCenter(){

    }
    public OnTextCenter(int textColor,int progressColor, int textSize, String content,int height){
        this.textColor = textColor;
        this.textSize = textSize;
        this.content = content;
        this.progressColor = progressColor;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas,RectF rectF,float centerX,float centerY,float centerXWord,int progress) {

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeWidth(56);
        p.setTextSize(120);
        p.setColor(progressColor);

        String textProgress = String.valueOf(progress);
        // Subtracting half of descent+ascent centres the glyphs vertically on centerY, and height
        // then raises the number by that many pixels. Half the measured width centres it
        // horizontally.
        canvas.drawText(textProgress,centerX - p.measureText(textProgress)/2,centerY - ((p.descent() + p.ascent())/2)-height,p);
     if (TextUtils.isEmpty(content)){
         return;
     }
        p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStrokeWidth(35);
        p.setTextSize(textSize);
        p.setColor(textColor);
        float textX = centerX - p.measureText(content)/2;
        float textY = centerY - ((p.descent() + p.ascent())/2);
        canvas.drawText(content,textX,textY,p);
    }

}
