/*
 * Reads a whole asset file into memory and parses it as a JSON object. init must store the
 * activity before load is called.
 */
package com.fy.utils.common;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

public class AssetLoader {
    private static AssetLoader ins = null;
    private Activity activity = null;

    public static AssetLoader getInstance() {
        if (ins == null) {
            ins = new AssetLoader();
        }

        return ins;
    }

    private AssetLoader() {

    }

    public void init(Activity activity) {
        this.activity = activity;
    }


    /**
     * Copies the asset in 1024-byte chunks until read returns -1. A missing asset, a read error,
     * bad JSON or no prior init all land in the catch and give null.
     */
    public JSONObject load(String path) {
        JSONObject json = null;

        try {
            InputStream is = activity.getAssets().open(path);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int ch;

            while ((ch = is.read(buffer)) > -1) {
                outputStream.write(buffer, 0, ch);
            }

            outputStream.flush();
            is.close();
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            json = new JSONObject(outputStream.toString());

            return json;
        } catch (Exception e) {

        }

        return json;
    }

}
