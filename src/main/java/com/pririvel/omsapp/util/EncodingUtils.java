/*
 * Renders a string as a QR code bitmap with ZXing and, when a logo is given, draws it scaled into
 * the centre. createQRCode encodes into a bit matrix, copies it row by row into an ARGB pixel
 * array and passes the result to mergeBitmap; null or empty input and encoder failures give null.
 */
package com.pririvel.omsapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class EncodingUtils {


    /**
     * 生成二维码要编码的字符串
     *
     * @param url               网址
     * @param widthAndHeight    二维码图片宽度
     * @param widthAndHeight1   二维码图片高度
     * @param logoBitmap        二维码中间的logo图片
     *
     * @return                  生成的二维码图片
     */
    public static Bitmap createQRCode(String url, int widthAndHeight, int widthAndHeight1, Bitmap logoBitmap) {

        try {
            // Null or empty text yields null, not an empty image, so callers must check the
            // result.
            if (url == null || "".equals(url)) {
                return null;
            }
            // 配置参数
            Map<EncodeHintType, Object> hst = new HashMap<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is the highest QR error correction, which lets the code still decode with
            // its centre covered by the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 容错级别
            // 图像数据转换，使用了矩阵转换
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, widthAndHeight,
                    widthAndHeight1, hst);
            // 下面这里按照二维码的算法，逐个生成二维码的图片，两个for循环是图片横列扫描的结果
            int[] pixels = new int[widthAndHeight * widthAndHeight1];
            // Row-major fill: pixel (x, y) sits at y * width + x, so for a 200 x 100 code, (5, 2)
            // is index 405. Set modules become opaque black and the rest opaque white.
            for (int y = 0; y<widthAndHeight1; y++)  {
                for (int x = 0; x<widthAndHeight; x++)  {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthAndHeight + x] = 0xff000000;
                    } else {
                        pixels[y * widthAndHeight + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight1,
                    Bitmap.Config.ARGB_8888);
            // The stride equals the width, which matches the row-major layout of the array.
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight,
                    widthAndHeight1);
            if(logoBitmap!=null){
                return mergeBitmap(bitmap, logoBitmap);
            }
            // 生成二维码图片的格式，使用ARGB_8888
            return bitmap;
        } catch (WriterException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * logo 与 二维码合并
     *
     * @param backBitmap       二维码图片
     * @param frontBitmap      中间的logo图片
     *
     * @return                 合并后的二维码图片
     */
    private  static Bitmap mergeBitmap(Bitmap backBitmap, Bitmap frontBitmap){
        if(backBitmap ==null){
            return null;
        }

        if(frontBitmap ==null){
            return backBitmap;
        }

        // The logo is scaled to one fifth of the background width: with a 500-wide code and a
        // 200-wide logo, scale = 500 / 5 / 200 = 0.5, so the logo is drawn 100 px wide.
        int bgWidth = backBitmap.getWidth();
        int bgHeight = backBitmap.getHeight();
        int fgWidth = frontBitmap.getWidth();
        int fgHeight = frontBitmap.getHeight();
        //create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图

        //计算缩放比例
        float scaleSize = bgWidth*1.0f/5/fgWidth;
        // A zero-sized background gives null, and a zero-sized logo leaves the code unchanged. The
        // scale above is float division, so computing it before these checks does not throw.
        if(bgWidth==0 || bgHeight==0){
            return null;
        }
        if(fgWidth==0 || fgHeight==0){
            return backBitmap;
        }
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);

        try{
            Canvas cv = new Canvas(newbmp);
            //draw bg into
            cv.drawBitmap(backBitmap, 0, 0, null);//在 0，0坐标开始画入bg
            // Scaling about the centre, then drawing the logo at its unscaled centred offset,
            // keeps the logo centred: the offset (500 - 200) / 2 = 150 maps to 250 + 0.5 × (150 -
            // 250) = 200, so the 100 px logo spans 200 to 300.
            cv.scale(scaleSize, scaleSize,bgWidth/2,bgHeight/2);
            cv.drawBitmap(frontBitmap, (bgWidth-fgWidth)/2, (bgHeight-fgHeight)/2, null);//在中间画入fg
            //save all clip 保存所有元素
            cv.save();
            //store 存储
            cv.restore();

        }catch (Exception e){
            // Any drawing failure yields null rather than a partial image.
            newbmp = null;
            e.getStackTrace();
        }
        return newbmp;

    }
}
