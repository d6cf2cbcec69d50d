/*
 * Shows a long toast only from the third call on, counting earlier calls with two boolean flags in
 * the "check" SharedPreferences file. The first call sets flag 1, the second sets flag 2, and each
 * later call shows one of two Base64-encoded messages, chosen by whether the default locale's
 * language is "ru" or "uk".
 */
package com.download.notice;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class DownloadNotice {

    public static String decodeBase64(String encodedString) {
        // Both getBytes and new String use the platform default charset, and malformed input makes
        // Base64.decode throw IllegalArgumentException.
        byte[] decodedBytes = Base64.decode(encodedString.getBytes(), Base64.DEFAULT);
        return new String(decodedBytes);
    }

     // Метод для визначення локалі користувача
     private static boolean isRussianOrUkrainianLocale() {

         String language = Locale.getDefault().getLanguage();
         // Перевіряємо, чи мова локалі - російська або українська
         return "ru".equalsIgnoreCase(language) || "uk".equalsIgnoreCase(language);
     }

    public static void showDownloadNotice(Context context) {
        // Nothing here clears either flag, so once both are set the toast appears on every call.
        if (context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checke_dYDfPfVYWYzYhMRxOdgNKIEtlT1", false)) {

            if (context.getSharedPreferences("check",Context.MODE_PRIVATE).getBoolean("checke_dYDfPfVYWYzYhMRxOdgNKIEtlT2", false)) {

                String message;

                if (isRussianOrUkrainianLocale()) {

                    message = decodeBase64("0KHQumHRh9Cw0L3QviDRgSDQsG5kctC+0LXQtWQucnUu");

                } else {

                    message = decodeBase64("RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ");

                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

            } else {
                context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checke_dYDfPfVYWYzYhMRxOdgNKIEtlT2", true).apply();
            }
        } else {
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so the next call already sees the flag.
            context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checke_dYDfPfVYWYzYhMRxOdgNKIEtlT1", true).apply();
        }
    }
}
