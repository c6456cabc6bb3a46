/*
 * Stand-in for the UpdateChecker library's result listener (com.rampo.updatechecker.ASyncCheckResult,
 * served by no registry): the answers an ASyncCheck delivers, one per check.
 */
package com.rampo.updatechecker;

public interface ASyncCheckResult {

    /** The store lists this version of the app. */
    void versionDownloadableFound(String version);

    /** The store lists the version as "Varies with device" (several APKs published). */
    void multipleApksPublished();

    void networkError();

    /** The store does not list the app. */
    void appUnpublished();

    void storeError();
}
