/*
 * Prints barcode labels on a 5501 PDA's built-in printer by rendering each label as a bitmap.
 * initPrinter starts the printer and sets the ready flag after a fixed delay, and setReady lets
 * the manager set that flag directly. printBarcode draws the barcode image and drawLabel's four
 * text blocks onto one 384 by 264 canvas, then sends the bitmap to the printer.
 */
package com.jalrator.textile.common.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.qs.wiget.BarcodeCreater;
import com.qs.wiget.PrintUtils;
import com.jalrator.textile.common.model.BarPrinterBean;

@Deprecated
public class PrintUtil5501Pda {

    /**
     * Read by the manager's connection check; it becomes true after initPrinter's delay or through
     * setReady.
     */
    private static boolean ready = false;

    /**
     * 初始化打印机
     */
    public static void initPrinter(Context context) {
        // On a device whose model name lacks 5501 nothing happens and ready keeps its value.
        if (Build.MODEL.contains("5501")) {
            PrintUtils.init(context);
            // new Handler() binds to the calling thread's looper, so the caller needs one, for
            // example the main thread. After 2500 ms two empty commands are sent, and only then is
            // ready set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PrintUtils.sendCommand(new byte[]{});
                    PrintUtils.sendCommand(new byte[]{});
                    ready = true;
                }
            }, 2500);
        }
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean b) {
        ready = b;
    }

    /**
     * 打印条码标签
     */
    public static void printBarcode(Context mContext, BarPrinterBean barPrinterBean) {
        try {
            // The barcode encodes the goods unique code at 325 by 80 pixels and is drawn at y 5,
            // so it ends at y 85, where the first text block begins.
            Bitmap bitmap = BarcodeCreater.createBarcode(mContext, barPrinterBean.getGoodsUniqueCode(), 325, 80, false, 1, 25);
            // 创建一个画布，将条形码和文字添加进去
            Bitmap barcodeBitmap = Bitmap.createBitmap(384, 264, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(barcodeBitmap);
            // RGB_565 has no alpha channel, so the canvas is filled white first to give the label
            // its background.
            c.drawColor(Color.WHITE);
            // 贴上文字和条码
            Paint paint = new Paint();
            paint.setDither(true);
            paint.setFilterBitmap(true);
            c.drawBitmap(bitmap, 0, 5f, paint);
            // 绘制文字
            drawLabel(c, barPrinterBean);
            PrintUtils.printBitmap(1, barcodeBitmap, true);
        } catch (Exception e) {
        }
    }

    // 创建文字画笔
    private static TextPaint createTextPaint(int textSize, boolean isBold, int color) {
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DEV_KERN_TEXT_FLAG);
        textPaint.setTextSize(textSize);
        // The typeface is always bold; isBold only adds fake-bold stroking on top, and every
        // caller here passes false.
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setFakeBoldText(isBold);
        textPaint.setColor(color);
        return textPaint;
    }

    /**
     * 通过画布在条形码旁绘制文字
     */
    private static void drawLabel(Canvas c, BarPrinterBean barPrinterBean) {
        // --------------商品唯一码和数量-------------------
        TextPaint textPaint = createTextPaint(22, false, Color.parseColor("#000000"));
        // Each block uses a fixed-width StaticLayout, so long text wraps instead of running past
        // the 384-pixel canvas: x 5 plus width 374 ends at 379. save, translate and restore move
        // the origin to the block's corner for one draw and then put it back, so each block's
        // coordinates stay absolute.
        int textX = 5, textY = 85;
        String codeAndCount = barPrinterBean.getGoodsUniqueCode() + "【" + barPrinterBean.getGoodsNum() + "件】";
        StaticLayout staticLayout = new StaticLayout(
                codeAndCount, textPaint, 374, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // 将文本画到画布上
        c.save();
        c.translate(textX, textY);
        staticLayout.draw(c);
        c.restore();

        // --------------波次名称-------------------
        TextPaint textPaintWaveName = createTextPaint(25, false, Color.parseColor("#000000"));
        int textX2 = 5, textY2 = 110;
        String waveName = barPrinterBean.getWaveName();
        StaticLayout staticLayoutWaveName = new StaticLayout(
                waveName, textPaintWaveName, 224, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // 将文本画到画布上
        c.save();
        c.translate(textX2, textY2);
        staticLayoutWaveName.draw(c);
        c.restore();

        // --------------波次类型-------------------
        TextPaint textPaintWaveType = createTextPaint(35, false, Color.parseColor("#000000"));
        // The wave type sits at the top right in a 150-pixel box from x 224; ALIGN_OPPOSITE pushes
        // left-to-right text to the box's right edge.
        int textX3 = 224, textY3 = 22;
        String waveType = barPrinterBean.getWaveType();
        StaticLayout staticLayoutWaveType = new StaticLayout(
                waveType, textPaintWaveType, 150, Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, false);
        // 将文本画到画布上
        c.save();
        c.translate(textX3, textY3);
        staticLayoutWaveType.draw(c);
        c.restore();

        // --------------商品名称-------------------
        TextPaint textPaintGoodsName = createTextPaint(22, false, Color.parseColor("#000000"));
        int textX4 = 5, textY4 = 140;
        String goodsName = barPrinterBean.getGoodsName();
        StaticLayout staticLayoutGoodsName = new StaticLayout(
                goodsName, textPaintGoodsName, 374, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // 将文本画到画布上
        c.save();
        c.translate(textX4, textY4);
        staticLayoutGoodsName.draw(c);
        c.restore();
    }
}
