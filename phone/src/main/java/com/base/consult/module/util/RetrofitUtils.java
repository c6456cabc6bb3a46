package com.base.consult.module.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit.client.Response;

/**
 * Reading raw Retrofit responses.
 */
public final class RetrofitUtils {

    private RetrofitUtils() {
    }

    /**
     * The response body as UTF-8 text; an empty string when there is no body.
     */
    public static String getBodyString(Response response) throws IOException {
        if (response.getBody() == null) {
            return "";
        }
        InputStream in = response.getBody().in();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
