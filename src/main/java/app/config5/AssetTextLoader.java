/*
 * Reads a text asset into a single string, one line at a time, from either a Resources object or a
 * Context's resources.
 */
package app.config5;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetTextLoader {
    public static String readAssetText(String file, Resources resources) {
        StringBuilder builder = new StringBuilder();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = resources.getAssets().open(file,
                    Context.MODE_PRIVATE);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            // readLine strips line terminators, so the lines are joined with no separator: "a\nb"
            // comes back as "ab".
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // A failure while closing is swallowed too and does not change the returned text.
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return builder.toString();
    }

    public static String readAssetTextFromContext(String file, Context context) {
        return readAssetText(file, context.getResources());
    }
}
