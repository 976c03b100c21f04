/*
 * Loads each class in package unnamed once and checks that it either works or fails straight away
 * with a given error.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class UnnamedClassesTest {

    // Every class loads or fails at once; where it fails, the cause is a hidden string
    @Test
    void everyClassInitialisesOrFailsAtOnce() {
        // The preemptive timeout runs the checks on another thread and abandons them after 20
        // seconds, so a hanging initialiser fails the test instead of blocking it.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> {
            for (String name : new String[] {"unnamed.MessageBundle", "unnamed.MessageBundle2", "unnamed.ResourceStrings"}) {
                ResourceBundle bundle = ResourceBundle.getBundle(name);
                assertTrue(bundle.keySet().stream().allMatch(String::isEmpty), name);
            }
            assertEquals("", StringConstants.str001);
            assertThrows(MissingResourceException.class,
                () -> new LocalizedMessages().formatMessage(Locale.US, 0, 0, null));
            assertThrows(IllegalArgumentException.class, ConfigLoader::loadConfig);
            assertThrows(NoClassDefFoundError.class, () -> ElementTable.isInline("b"));
            // The first use fails in static initialisation, and the cause must be
            // IllegalArgumentException.
            Throwable stringTable = assertThrows(ExceptionInInitializerError.class, () -> StringTable.lookupPrimary("a"));
            assertTrue(stringTable.getCause() instanceof IllegalArgumentException);
            assertThrows(StringIndexOutOfBoundsException.class, () -> BannerText.printMessage(new String[0]));
        });
    }
}
