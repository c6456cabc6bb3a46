package com.obravia.android.core.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Intent helpers.
 */
public final class IntentUtil {

    private IntentUtil() {
    }

    /**
     * An intent to write a mail to the address, with the subject.
     */
    public static Intent createMailIntent(String to, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return intent;
    }
}
