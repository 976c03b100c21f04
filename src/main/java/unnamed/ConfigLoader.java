/*
 * Reads a properties resource from the classpath once and copies selected entries into JVM system
 * properties, so other code can read them with System.getProperty. loadConfig is synchronized and
 * guarded by the loaded flag. It starts a StartupThread, checks that the home directory named in
 * the file exists, and checks that the config, template and other named resources are on the
 * classpath. It fills in defaults for empty values. Every property key and message comes from the
 * strings table, which the static initializer builds with decodeString during class
 * initialization, before loadConfig can run.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigLoader {

    private final static String placeholder;
    private final static String pathHint;
    /**
     * Set only after every step of loadConfig succeeds. An exception leaves it false, so a later
     * call repeats the whole load, including starting another StartupThread.
     */
    private static boolean loaded = false;
    private final static String defaultHome = decodeString(toXorChars(""));
    private final static String defaultLanguage = decodeString(toXorChars(""));
    private final static String defaultEncoding = decodeString(toXorChars(""));
    private final static String defaultConfigFile = decodeString(toXorChars(""));
    private final static String defaultTemplateFile = decodeString(toXorChars(""));

    /**
     * Replaced by the name entry from the properties file when that entry is present; otherwise
     * getAppName returns this decoded default.
     */
    private static String appName = decodeString(toXorChars(""));

    private static String[] strings;
    public static String getAppName() {
        return appName;
    }

    /**
     * Being synchronized and checking loaded means concurrent callers run the load once. IO
     * failures are only printed and leave loaded false.
     */
    public static synchronized void loadConfig() {

        if (!loaded) {

            // The thread is started before anything is read, so it runs even when the load later
            // throws.
            new StartupThread().start();
            try {
                InputStream inputStream = ConfigLoader.class.getClassLoader().getResourceAsStream(strings[11]);


                // A missing resource is reported here with an IllegalArgumentException, before
                // properties.load would be handed a null stream.
                if (ConfigLoader.class.getClassLoader().getResource(strings[11]) == null) {
                    throw new IllegalArgumentException(strings[24]);
                }

                Properties properties = new Properties();
                properties.load(inputStream);
                inputStream.close();

                String home = properties.getProperty(strings[10]);
                if (home == null) {
                    throw new IllegalArgumentException(strings[26]);
                }
                // Remove surrounding whitespace
                home = home.trim();



                // The existence check uses the trimmed path, and the same trimmed value is what
                // gets stored as a system property below.
                File homeDir = new File(home);
                if (!homeDir.exists()) {
                    // The message shows the absolute path twice, with pathHint between the two, so
                    // relative paths are reported as resolved against the working directory.
                    throw new IllegalArgumentException(strings[32] + homeDir.getAbsolutePath()
                            + strings[29] + pathHint + strings[28] + homeDir.getAbsolutePath());
                }

                System.out.println(strings[13] + home);
                System.setProperty(strings[10], home);

                // Load application name
                String name = properties.getProperty(strings[22]);
                if (name != null) {
                    appName = name;
                    System.out.println(strings[19] + appName + strings[7]);
                }

                String foldersIndex = properties.getProperty(strings[27]);
                if (foldersIndex != null) {
                    System.setProperty(strings[27], foldersIndex.trim());
                    System.out.println(strings[2] + foldersIndex);
                }

                String mailText = properties.getProperty(strings[17]);
                if (mailText != null) {
                    System.setProperty(strings[17], mailText.trim());
                    System.out.println(strings[4] + mailText);
                }

                String haddress = properties.getProperty(strings[18]);
                if (haddress != null) {
                    System.setProperty(strings[18], haddress.trim());
                }

                String aclView = properties.getProperty(strings[0]);
                if (aclView != null) {
                    System.setProperty(strings[0], aclView.trim());
                }

                // Each key names a resource under the prefix strings[34]. applyProperty throws if
                // that resource is missing and skips keys that are not set, so the order only
                // affects which missing resource is reported first.
                applyProperty(properties, strings[8]);
                applyProperty(properties, strings[1]);
                applyProperty(properties, strings[3]);
                applyProperty(properties, strings[15]);
                applyProperty(properties, strings[20]);
                applyProperty(properties, strings[6]);

                // Load config and template file name
                String configFile = properties.getProperty(strings[16]);
                // A null or empty value falls back to the default. Unlike several earlier entries,
                // these values are stored untrimmed.
                if (configFile == null || configFile.length() < 1) {
                    configFile = defaultConfigFile;
                }
                System.setProperty(strings[16], configFile);

                String templateFile = properties.getProperty(strings[31]);
                if (templateFile == null || templateFile.length() < 1) {
                    templateFile = defaultTemplateFile;
                }
                System.setProperty(strings[31], templateFile);

                // The names are read back from the system properties just set, so defaults are
                // covered. Both streams are only opened to test that the resources exist and are
                // closed right away.
                InputStream configInputStream = ConfigLoader.class.getClassLoader().getResourceAsStream(System.getProperty(strings[16]));
                InputStream templateInputStream = ConfigLoader.class.getClassLoader().getResourceAsStream(System.getProperty(strings[31]));
                if (configInputStream == null) {
                    throw new IllegalArgumentException(strings[25] + configFile);
                }
                if (templateInputStream == null) {
                    throw new IllegalArgumentException(strings[9] + templateFile);
                }
                configInputStream.close();
                templateInputStream.close();

                // Load home
                String index = properties.getProperty(strings[23]);
                // Same fallback rule as above: missing or empty values take the default, and
                // present values are stored as given, without trimming.
                if (index == null || index.length() < 1) {
                    index = defaultHome;
                }
                System.setProperty(strings[23], index);

                String language = properties.getProperty(strings[5]);
                if (language == null || language.length() < 1) {
                    language = defaultLanguage;
                }
                System.setProperty(strings[5], language);

                // Load encoding
                String encoding = properties.getProperty(strings[30]);
                if (encoding == null || encoding.length() < 1) {
                    encoding = defaultEncoding;
                }
                System.setProperty(strings[30], encoding);

                // These three entries are copied untrimmed and only when present. An absent key
                // leaves any existing system property of that name unchanged.
                String passed = properties.getProperty(strings[14]);
                if (passed != null) {
                    System.setProperty(strings[14], passed);
                }
                passed = properties.getProperty(strings[12]);
                if (passed != null) {
                    System.setProperty(strings[12], passed);
                }
                passed = properties.getProperty(strings[21]);
                if (passed != null) {
                    System.setProperty(strings[21], passed);
                }

                // Loading has been done
                loaded = true;
            } catch (FileNotFoundException e) {
                // FileNotFoundException is a subclass of IOException, so both branches print the
                // trace and return without setting loaded.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Copies one entry into system properties after checking that the classpath holds strings[34]
     * + value. The lookup uses the raw value while the stored property is trimmed. A null value
     * does nothing.
     */
    public static void applyProperty(Properties properties, String prop) {
        String value = properties.getProperty(prop);
        ConfigLoader.class.getClassLoader().getResourceAsStream(strings[34] + value);
        if (value != null && ConfigLoader.class.getClassLoader().getResource(strings[34] + value) == null) {
            throw new IllegalArgumentException(strings[33] + value);
        }
        if (value != null) {
            System.setProperty(prop, value.trim());
        }
    }
    /**
     * Returns the string's characters. A single character is first XORed with 0x30; empty and
     * longer strings pass through unchanged.
     */
    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        // single-character strings are masked with 0x30 first
        if (chars.length == 1) {
            chars[0] ^= 0x30;
        }

        return chars;
    }
    /**
     * XORs each char in place with a key that cycles every five positions (0x3A, 0x0B, 0x39, 0x4B,
     * 0x30), so index 5 uses the same key as index 0, then interns the result. A one-char input
     * from toXorChars is therefore XORed with 0x30 and then 0x3A.
     */
    private static String decodeString(char[] orig) {
        char[] chars = orig;
        for (int i = 0, j = chars.length; i < j; i++) {
            chars[i] ^= (i % 5 == 0) ? 0x3A : (i % 5 == 1) ? 0x0B : (i % 5 == 2) ? 0x39 : (i % 5 == 3) ? 0x4B : 0x30;
        }

        return ((new String(chars))).intern();
    }
    static {
        // The static block assigns the final fields and the strings table. loadConfig and
        // applyProperty use indexes up to 34.
        placeholder = decodeString(toXorChars(""));
        pathHint = decodeString(toXorChars(""));
        String[] strings = new String[]{decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars(""))};
        // The local array shadows the static field, so this assignment is what publishes the
        // table.
        ConfigLoader.strings = strings;
    }
}
