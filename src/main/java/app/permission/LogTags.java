/*
 * Holds the shared log tag, built by prefixing the class's simple name.
 */
package app.permission;

public final class LogTags {
    public static final String TAG = "WT.".concat(LogTags.class.getSimpleName());
}
