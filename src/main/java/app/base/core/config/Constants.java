/*
 * Holds the FileProvider authority that FileProviderHelper passes when it turns files into content
 * Uris.
 */
package app.base.core.config;

/**
 * Values shared by the app and its library parts.
 */
public final class Constants {
    /** The authority of the app's FileProvider, as declared in the manifest. */
    public static final String FILE_PROVIDER_AUTHORITY = "com.xp.taocheyizhan.fileprovider";

    private Constants() {
    }
}
