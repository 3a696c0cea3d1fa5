/*
 * Checks GameHelpers' conversions and Android-facing helpers under Robolectric, which supplies
 * working Uri, MatrixCursor and View classes in a JVM test. Integer codes are mapped to
 * WorkManager enums and back, with a fixed IllegalArgumentException message for values outside
 * each range. Other tests read content URI triggers back from a serialized stream, read a database
 * version from a file header, look up columns by name, box Kotlin primitive classes and store a
 * value as a view tag. Each test builds its own input, so they share no state.
 */
package app.gen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

/** GameHelpers' public calls on the Android types, under Robolectric (SDK 35). */
@RunWith(RobolectricTestRunner.class)
public class GameHelpersTest {
    /**
     * Passes only when the call throws IllegalArgumentException with exactly this message; any
     * other exception escapes and fails the test, and a call that returns normally raises
     * AssertionError.
     */
    private static void fails(Runnable call, String message) {
        try {
            call.run();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
            return;
        }
        throw new AssertionError("no error: " + message);
    }

    @Test
    public void workTypesConvertBothWaysAndRejectUnknownValues() {
        // Codes 0 to 5 must give NetworkType's constants in declaration order, so the mapping
        // follows the enum's ordinals.
        assertEquals(Arrays.asList(NetworkType.values()), Arrays.asList(GameHelpers.toNetworkType(0), GameHelpers.toNetworkType(1),
                GameHelpers.toNetworkType(2), GameHelpers.toNetworkType(3), GameHelpers.toNetworkType(4), GameHelpers.toNetworkType(5)));
        fails(() -> GameHelpers.toNetworkType(6), "Could not convert 6 to NetworkType");
        for (int i = 0; i < 6; i++) {
            // stateToInt must undo toWorkState for every code from 0 to 5.
            assertEquals(i, GameHelpers.stateToInt(GameHelpers.toWorkState(i)));
        }
        assertSame(WorkInfo.State.CANCELLED, GameHelpers.toWorkState(5));
        fails(() -> GameHelpers.toWorkState(-1), "Could not convert -1 to State");
        // Both policy conversions map 0 to 1 and 1 to 2, and both reject 2.
        assertArrayEquals(new int[]{1, 2, 1, 2}, new int[]{GameHelpers.toBackoffPolicy(0), GameHelpers.toBackoffPolicy(1),
                GameHelpers.toOutOfQuotaPolicy(0), GameHelpers.toOutOfQuotaPolicy(1)});
        fails(() -> GameHelpers.toBackoffPolicy(2), "Could not convert 2 to BackoffPolicy");
        fails(() -> GameHelpers.toOutOfQuotaPolicy(2), "Could not convert 2 to OutOfQuotaPolicy");
    }

    @Test
    public void contentUriTriggersAreReadBackKeepingWhatPrecedesAnError() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The count says three pairs but only two follow, so reading the third fails; the map
            // must still hold the two pairs read before the failure, in order.
            out.writeInt(3);
            out.writeUTF("content://media/images");
            out.writeBoolean(true);
            out.writeUTF("content://contacts");
            out.writeBoolean(false);
        }
        Map<Uri, Boolean> triggers = GameHelpers.deserializeData(bytes.toByteArray()).getTriggers();
        assertEquals(List.of(Uri.parse("content://media/images"), Uri.parse("content://contacts")), List.copyOf(triggers.keySet()));
        assertEquals(List.of(true, false), List.copyOf(triggers.values()));
        // Null input and three bytes that do not form such a stream both give an empty map rather
        // than an exception.
        assertTrue(GameHelpers.deserializeData(null).getTriggers().isEmpty());
        assertTrue(GameHelpers.deserializeData(new byte[]{1, 2, 3}).getTriggers().isEmpty());
    }

    @Test
    public void databaseVersionIsTheIntAtOffsetSixty() throws IOException {
        File file = File.createTempFile("database", ".sqlite");
        file.deleteOnExit();
        byte[] header = new byte[100];
        // Bytes 60 to 63 are 0, 0, 1 and 5, read big-endian: 1 * 256 + 5 = 261.
        header[62] = 1;
        header[63] = 5;
        Files.write(file.toPath(), header);
        assertEquals(261, GameHelpers.readDatabaseVersion(file));
        // Cut to 63 bytes, the file has only three bytes from offset 60, so the read must fail
        // with this IOException.
        Files.write(file.toPath(), Arrays.copyOf(header, 63));
        try {
            GameHelpers.readDatabaseVersion(file);
            throw new AssertionError("a short header was read");
        } catch (IOException e) {
            assertEquals("Bad database header, unable to read 4 bytes at offset 60", e.getMessage());
        }
    }

    @Test
    public void columnsAreFoundByNameThenInBackticks() {
        // The second column's name is in backticks, so the lookup of name has to fall back to the
        // backquoted form.
        MatrixCursor cursor = new MatrixCursor(new String[]{"id", "`name`"});
        assertEquals(0, GameHelpers.columnIndexOf(cursor, "id"));
        assertEquals(1, GameHelpers.columnIndexOf(cursor, "name"));
        try {
            GameHelpers.columnIndexOf(cursor, "age");
            throw new AssertionError("a missing column was found");
        } catch (IllegalArgumentException expected) {
            // neither "age" nor "`age`" exists
        }
    }

    @Test
    public void primitiveClassesAreBoxedAndViewTagsStored() {
        // The Kotlin class of int maps to Integer and that of void to Void; a class that is not
        // primitive comes back unchanged.
        assertSame(Integer.class, GameHelpers.toBoxedClass(Reflection.getOrCreateKotlinClass(int.class)));
        assertSame(Void.class, GameHelpers.toBoxedClass(Reflection.getOrCreateKotlinClass(void.class)));
        assertSame(String.class, GameHelpers.toBoxedClass(Reflection.getOrCreateKotlinClass(String.class)));
        View view = new View(RuntimeEnvironment.getApplication());
        ViewTagValue value = new ViewTagValue();
        GameHelpers.setViewTagValue(view, value);
        // The value is read back under a fixed tag key, which must be the key that setViewTagValue
        // uses.
        assertSame(value, view.getTag(2131230810));
    }
}
