/*
 * Holds static helpers shared across the app: builders for one- and two-button CustomDialogs, a
 * KB/MB/GB size formatter, a reader that turns a stream into a string, RAM queries through
 * ActivityManager and /proc/meminfo, a reflection tweak for the overflow menu, and battery
 * temperature conversions. None of the methods keep state, so they can be called in any order.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewConfiguration;

import dialogs.CustomDialog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.Locale;

public class Constants {
    public static final String LANGUAGE1 = "";

    /**
     * Builds an OK/cancel dialog in the shared Roboto-Light font. Callers attach a click listener
     * and call show themselves, as AlreadyClean does.
     */
    public static CustomDialog dialogDoubleButton(Context context, String title, String content) {

        CustomDialog.Builder builder = new CustomDialog.Builder(context, title, context.getString(R.string.ok));
        builder.content(content);
        builder.negativeText(context.getString(R.string.cancel));
        builder.typeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        return (builder.build());
    }

    public static CustomDialog dialogSingleButton(Context context, String title, String content) {

        CustomDialog.Builder builder = new CustomDialog.Builder(context, title, context.getString(R.string.ok));
        builder.content(content);
        builder.typeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        return (builder.build());
    }



    /**
     * Divides by 1024 at most twice and truncates the result. For example, 1536 KB becomes 1.5 MB
     * and prints as "1 MB". 2097152 KB becomes "2 GB".
     */
    public static String formatSize(float sizeInKiloBytes) {
        String suffix = "KB";
        float size = sizeInKiloBytes;
        if (size >= 1024) {
            suffix = "MB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "GB";
                size /= 1024;
            }
        }
        return String.format(Locale.US, "%d %s", (int) size, suffix);
    }

    /**
     * Joins all lines with their line breaks removed. On a read error it prints the stack trace
     * and returns what it has read so far, and closing the reader also closes the stream.
     */
    public static String getStringFromInputStream(InputStream is) {

        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();

        String line;
        try {

            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return sb.toString();

    }

    public static long availableRAMMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, so dividing by 1048576 gives whole mebibytes.
        return memoryInfo.availMem / 1048576L;
    }

    public static long getTotalMemoryRAM() {
        String path = "/proc/meminfo";
        long totalMemory = -1;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader bufReader = new BufferedReader(fileReader, 8192);


            // Reads only the first line of /proc/meminfo, whose second field is the total in kB.
            // Dividing it by 1024 gives MB, and an IOException leaves the result at -1.
            String[] memInfo = bufReader.readLine().split("\\s+");
            totalMemory = Integer.valueOf(memInfo[1]) / 1024;

            bufReader.close();
        } catch (IOException e) {

        }

        return totalMemory;

    }

    /**
     * Uses reflection to set the framework's sHasPermanentMenuKey flag to false, so the action bar
     * shows an overflow button even on devices with a hardware menu key. Any failure is printed
     * and ignored.
     */
    public static void getOverflowMenu(Context context) {

        try {
            ViewConfiguration config = ViewConfiguration.get(context);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The input is in tenths of a degree Celsius. For example, 350 becomes 35.0.
     */
    public static float CentiGrade(float batTemp) {
        return batTemp / 10;
    }

    /**
     * Converts the same tenths to Fahrenheit. For example, 350 becomes 35 °C, and 1.8 × 35 + 32 =
     * 95.
     */
    public static float FornHite(float batTemp) {
        float c = batTemp / 10;
        return (float) (1.8 * c + 32.0);
    }
}
