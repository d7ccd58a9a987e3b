package com.jalrator.textile.common.tools.email;

import android.content.Intent;

import com.jalrator.android.framework.data.ZData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Sends a text file by e-mail through the device's mail app: the app opens with the address,
 * subject and the file's text filled in, and the user sends it.
 */
public class EmailSend {

    /**
     * Throws IOException when the file can't be read and ActivityNotFoundException when no mail
     * app is installed.
     */
    public static void send(String to, String subject, File file) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                text.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString("UTF-8"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ZData.getContext().startActivity(intent);
    }
}
