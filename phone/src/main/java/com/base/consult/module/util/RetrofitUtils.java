package com.base.consult.module.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;
import retrofit.mime.TypedInput;

/**
 * Retrofit helpers of the modules.
 */
public class RetrofitUtils {

    /**
     * The body of the answer as text (its charset, else UTF-8); "" without a body.
     */
    public static String getBodyString(Response response) throws IOException {
        TypedInput body = response.getBody();
        if (body == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = body.in();
        try {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        String charset = "UTF-8";
        String mimeType = body.mimeType();
        if (mimeType != null && mimeType.contains("charset=")) {
            charset = mimeType.substring(mimeType.indexOf("charset=") + 8).split(";")[0].trim();
        }
        return bytes.toString(charset);
    }
}
