package com.base.consult.module.util;

import retrofit.client.Response;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RetrofitUtils {

    /**
     * The body of a response as text, in the charset of its mime type (UTF-8 when it names none);
     * null for a response without a body.
     */
    public static String getBodyString(Response response) throws IOException {
        TypedInput body = response.getBody();
        if (body == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = body.in();
        try {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        String mimeType = body.mimeType();
        return out.toString(mimeType == null ? "UTF-8" : MimeUtil.parseCharset(mimeType, "UTF-8"));
    }
}
