package com.fenlerix.springbreezepower.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class StrUtil {

    /**
     * Reads an assets file as one UTF-8 string.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Turns Integer.toBinaryString (highest bit first) round, so that char i is bit i and picks
     * fault entry i.
     */
    public static String haoAddOne(String binary) {
        return new StringBuilder(binary).reverse().toString();
    }
}
