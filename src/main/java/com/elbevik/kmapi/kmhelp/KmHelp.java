/*
 * Turns label JSON into printer output. sendData runs on a new thread, splits any renderDataArray
 * into batches and hands each request to signAndPost. signAndPost strips the secret and adds an
 * MD5 signature, a random number, a timestamp and the connected device's name, then posts the
 * JSON. A successful response carries Base64, compressed print bytes, which printBytes writes
 * through the shared Kmbluetooth instance. All outcomes reach the caller's listener from
 * background threads.
 */
package com.elbevik.kmapi.kmhelp;

import android.util.Base64;

import com.elbevik.kmapi.km_bluetooth.Kmbluetooth;
import com.elbevik.kmapi.km_bluetooth.KmbluetoothAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class KmHelp {
    public static void sendData(String data, final KmbluetoothAdapter listener) {
        sendData(data, listener, "http://label-component.example/api/label/component/getCpclInstruct");
    }

    public static void sendData(final String data, final KmbluetoothAdapter listener, final String requestUrl) {
        // Checked before the thread starts, so a missing device fails at once; signAndPost checks
        // again for every request.
        if (Kmbluetooth.getInstance().device == null) {
            listener.onError("蓝牙未连接");
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // i counts the entries taken so far and always equals i2 + 1. For example, 23
                    // entries post after entries 10, 20 and 23, and the last batch holds three.
                    int i =0;
                    JSONObject jsonObject= new JSONObject(data);
                    if (jsonObject.has("renderDataArray")){
                        String renderDataArray = jsonObject.getString("renderDataArray");
                        JSONArray jsonArray = new JSONArray(renderDataArray);
                        // render data is sent in batches of 10 entries
                        ArrayList list = new ArrayList<>();
                        for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                           list.add(jsonArray.get(i2));
                           i++;
                           if (i % 10 == 0 || i2 == jsonArray.length() -1){
                               // The same object is reused, so each batch replaces renderDataArray
                               // with the list's string form while secret and the other fields
                               // stay. signAndPost parses its own copy, so removing secret there
                               // does not affect later batches.
                               jsonObject.put("renderDataArray",list.toString());
                               list = new ArrayList<>();
                               System.out.println("i2----"+i2);
                               System.out.println(jsonObject.toString());
                               signAndPost(jsonObject.toString(),listener,requestUrl);
                               // A three-second pause follows every batch, the last one included.
                               Thread.sleep(3000);
                           }
                        }
                    }else {
                        signAndPost(data,listener,requestUrl);
                    }
                } catch (Exception ex) {
                    // Any parse or interruption failure is reported with the same appId message.
                    listener.onError("appId异常");
                }


            }
        }).start();
    }
    public static void signAndPost(String data,final KmbluetoothAdapter listener,String requestUrl){

        if (Kmbluetooth.getInstance().device == null) {
            listener.onError("蓝牙未连接");
            return;
        }
        String bluetoothName = Kmbluetooth.getInstance().device.getName();
        String appId = "";
        String secret = "";
        // Always yields nine digits. Math.random() in [0,1) scaled by 900000000 and cast gives 0
        // to 899999999, and adding 100000000 gives 100000000 to 999999999.
        int ran = (int) (Math.random() * 900000000) +  100000000;
        String rand =ran+"";

        JSONObject jsonObject = null;
        String timesTamp = getTimestamp();
        System.out.println("timesTamp"+ timesTamp);
        try {
            jsonObject = new JSONObject(data);
            // Both secret and appId must be string fields of data. If either is missing, the error
            // is reported and nothing is posted.
            secret = jsonObject.getString("secret");
            appId = jsonObject.getString("appId");
            // the secret only signs the request; it is not sent
            jsonObject.remove("secret");
        } catch (Exception ex) {
            listener.onError("appId异常");
            return;
        }
        // The signature covers the secret, appId, timestamp, random number and the secret again.
        // With secret S, appId A and random 123456789, the input is S + A + timestamp + 123456789
        // + S.
        String format = String.format("%s%s%s%s%s", secret, appId, timesTamp, rand, secret);
        String sign = MD5Util.md5(format);

        System.out.println("sign"+  sign);

        try {
            // If adding a field fails, the error is reported, yet the post below still runs with
            // the fields added so far.
            jsonObject.put("sign",sign);
            jsonObject.put("randomNum", rand);
            jsonObject.put("timestamp", timesTamp);
            jsonObject.put("bluetoothName", bluetoothName);
            System.out.println(jsonObject.toString());
        } catch (Exception ex) {
            listener.onError("数据异常");
        }


        KmHttpUtil.post(requestUrl, jsonObject.toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("返回异常1");
                listener.onError("网络请求异常");
                e.getStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's callback thread. The body can be read only once, so it is kept
                // as a string.
                String body = response.body().string();

                try {
                    JSONObject object = new JSONObject(body);
                    // status must be a JSON boolean. Any other type throws in the cast and is
                    // reported through the generic data error, like a missing data or message
                    // field.
                    Boolean status = (Boolean) object.get("status");
                    System.out.println("网络请求返回"+body);
                    if (status) {
                        String dataStr = object.getString("data");
                        printBytes(dataStr, listener);
                    } else {
                        String msg = object.getString("message");
                        listener.onError(msg);
                    }
                } catch (Exception ex) {
                    listener.onError("数据异常");
                }
            }
        });

    }

    /**
     * Decodes the Base64 text with NO_PADDING, passes it through ZLibUtils.decompress and writes
     * the bytes to the printer, forwarding the write result to listener.
     */
    public static void printBytes(String dataStr,final KmbluetoothAdapter listener) {

        byte[] b = ZLibUtils.decompress(Base64.decode(dataStr,Base64.NO_PADDING));

        System.out.println(new String(b));
        Kmbluetooth.getInstance().write(b, new KmbluetoothAdapter() {
            @Override
            public void onWriteSuccess() {
                System.out.println("写入成功");
                listener.onWriteSuccess();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                listener.onError(error);
                System.out.println(error);
            }
        });
    }

    /**
     * Builds local time as year-month-day hour:minute:second with a fixed .000 millisecond part.
     * Calendar.MONTH counts from zero, hence month + 1; hour 9, minute 5 and second 7 format as
     * 09:05:07.000.
     */
    public static String getTimestamp(){
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);// 获取年份
        int month = ca.get(Calendar.MONTH);// 获取月份
        int day = ca.get(Calendar.DATE);// 获取日
        int minute = ca.get(Calendar.MINUTE);// 分
        int hour = ca.get(Calendar.HOUR_OF_DAY);// 小时
        int second = ca.get(Calendar.SECOND);// 秒
        String timesTamp = String.format("%04d-%02d-%02d %02d:%02d:%02d.000", year, month + 1, day, hour, minute, second);
        return timesTamp;
    }
}
