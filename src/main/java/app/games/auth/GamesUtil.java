/*
 * Static helpers for argument checks, string formatting and Android logging. The check methods
 * build their messages through lenientFormat and throw IndexOutOfBoundsException, except that a
 * negative size throws IllegalArgumentException. Each logging method gates on Log.isLoggable using
 * the tag stored in the shared logger holder, set once to "Games" in the static initializer. It
 * then writes under the tag built by tagFor. casReference retries a compare-and-set for as long as
 * the reference still holds the expected value.
 */
package app.games.auth;

import android.util.Log;

import text.StringFormatter;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class GamesUtil {
    public static final com.google.android.gms.common.internal.o_2 logger;

    static {
        com.google.android.gms.common.internal.o_2 tagHolder = new com.google.android.gms.common.internal.o_2();
        // The logging methods cast m back to String for their isLoggable check, so m must stay a
        // String.
        tagHolder.m = "Games";
        logger = tagHolder;
    }

    /**
     * Maps 0 to DAILY, 1 to WEEKLY and 2 to ALL_TIME. Any other value, for example 5, throws
     * IllegalArgumentException with "Unknown time span " prefixed to the number.
     */
    public static String timeSpanToString(int span) {
        if (span == 0) {
            return "DAILY";
        }
        if (span == 1) {
            return "WEEKLY";
        }
        if (span != 2) {
            String msg = StringFormatter.withPrefix(span, "Unknown time span ");
            throw new IllegalArgumentException(msg);
        }
        return "ALL_TIME";
    }

    // Substitutes each "%s" in order; leftover arguments are appended in brackets.
    public static String lenientFormat(String fmt, Object... args) {
        int varargsIndex;
        // The first pass replaces each entry of args in place with its string form, so an array
        // passed in as args is changed. Null becomes "null". A toString that throws is logged as a
        // warning and replaced by "<ClassName@hexhash threw ExceptionClass>".
        for (varargsIndex = 0; varargsIndex < args.length; varargsIndex++) {
            Object arg = args[varargsIndex];
            if (arg != null) {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    Class cls = arg.getClass();
                    int identityHash = System.identityHashCode(arg);
                    String objectToString = StringFormatter.concat(cls.getName(), "@", Integer.toHexString(identityHash));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings",
                            "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            } else {
                arg = "null";
            }
            args[varargsIndex] = arg;
        }
        // Reserves 16 extra characters per argument on top of the template length.
        StringBuilder builder = new StringBuilder(fmt.length() + (args.length << 4));
        int templateStart = 0;
        int i = 0;
        // Example: fmt "x %s" with args 1 and 2. The first "%s" sits at 2, so "x " and "1" are
        // appended and templateStart becomes 4. The next search finds nothing, so the loop stops
        // with i = 1.
        while (i < args.length) {
            int placeholderStart = fmt.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(fmt, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i++;
        }
        builder.append(fmt, templateStart, fmt.length());
        // Arguments left without a placeholder are appended in brackets, so the example above
        // yields "x 1 [2]". Placeholders left without arguments stay as literal "%s".
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (i++; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Accepts 0 <= index < size. Example: index 3 with size 3 throws "index (3) must be less than
     * size (3)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                message = StringFormatter.withPrefix(size, "negative size: ");
                throw new IllegalArgumentException(message);
            } else {
                message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkNonNull(Exception ex) {
        if (ex == null) {
            // With no arguments, lenientFormat returns the template unchanged.
            throw new NullPointerException(lenientFormat("expected a non-null reference"));
        }
    }

    public static void logDebug(String tag, String message) {
        String fullTag = tagFor(tag);
        // The check uses the "Games" tag, but the message is written under the PlayGamesServices
        // tag.
        if (Log.isLoggable((String) logger.m, Log.DEBUG)) {
            Log.d(fullTag, message);
        }
    }

    // Retries the swap for as long as the reference still holds the expected value.
    public static boolean casReference(AtomicReference ref, Object expect, Object update) {
        do {
            if (ref.compareAndSet(expect, update)) {
                return true;
            }
        } while (ref.get() == expect);
        return false;
    }

    /**
     * Accepts 0 <= start <= end <= size. The start bound is checked first, then the end bound,
     * then their order. Example: start 2, end 1, size 5 gives "end index (1) must not be less than
     * start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String badPositionMessage;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                badPositionMessage = badPositionMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                badPositionMessage = badPositionMessage(end, size, "end index");
            } else {
                badPositionMessage = lenientFormat("end index (%s) must not be less than start index (%s)",
                        end, start);
            }
            throw new IndexOutOfBoundsException(badPositionMessage);
        }
    }

    public static void logError(String tag, String message) {
        String fullTag = tagFor(tag);
        if (Log.isLoggable((String) logger.m, Log.ERROR)) {
            Log.e(fullTag, message);
        }
    }

    /**
     * Returns the message instead of throwing it, except for a negative size with a non-negative
     * index, which throws IllegalArgumentException at once.
     */
    public static String badPositionMessage(int index, int size, String desc) {
        String message;
        if (index < 0) {
            message = lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {
            message = StringFormatter.withPrefix(size, "negative size: ");
            throw new IllegalArgumentException(message);
        } else {
            message = lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
        return message;
    }

    public static void logWarning(String tag, String message) {
        String fullTag = tagFor(tag);
        // The same gate is used by logWarningWithCause.
        if (Log.isLoggable((String) logger.m, Log.WARN)) {
            Log.w(fullTag, message);
        }
    }

    public static void logWarningWithCause(String tag, String message, Throwable tr) {
        String fullTag = tagFor(tag);
        if (Log.isLoggable((String) logger.m, Log.WARN)) {
            Log.w(fullTag, message, tr);
        }
    }

    /**
     * Wraps the caller's name in the PlayGamesServices[...] form used as the written tag.
     */
    public static String tagFor(String callingClass) {
        return StringFormatter.concat("PlayGamesServices[", callingClass, "]");
    }

}
