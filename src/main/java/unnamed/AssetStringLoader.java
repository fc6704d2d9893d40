/*
 * Reads an asset through the AssetManager as UTF-8 into one string, held by an immutable loader.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a text file of the app's assets; text is null when the file is missing or unreadable.
 */
public class AssetStringLoader {
    private final String text;

    private AssetStringLoader(String text) {
        this.text = text;
    }

    public static AssetStringLoader load(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            // readLine drops line breaks, so lines are joined with nothing between them: a file
            // with lines a and b yields "ab".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // A failure part-way through also yields null, never partial text. The reader is
            // closed by try-with-resources either way.
            return new AssetStringLoader(null);
        }
        return new AssetStringLoader(builder.toString());
    }

    public String getText() {
        return text;
    }
}
