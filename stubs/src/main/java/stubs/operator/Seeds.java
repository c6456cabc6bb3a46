/*
 * Part of the stand-in for the operator's API server (see OperatorServer): reads the seed files,
 * plain JSON, one per area.
 */
package stubs.operator;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class Seeds {

    private static final String BUNDLED = "/stubs/operator/";

    private final File folder;

    /** folder: where seed files are looked up first; null: only the bundled ones. */
    Seeds(File folder) {
        this.folder = folder;
    }

    /** A fresh tree of the seed file of that name (e.g. "shops.json"), each call a new copy. */
    public JsonElement read(String fileName) {
        try (InputStream in = open(fileName);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + fileName + ": " + e.getMessage(), e);
        }
    }

    private InputStream open(String fileName) throws IOException {
        if (folder != null) {
            File file = new File(folder, fileName);
            if (file.isFile()) {
                return new FileInputStream(file);
            }
        }
        InputStream in = Seeds.class.getResourceAsStream(BUNDLED + fileName);
        if (in == null) {
            throw new IOException("not found in " + folder + " nor in " + BUNDLED);
        }
        return in;
    }
}
