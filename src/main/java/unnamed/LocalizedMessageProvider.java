/*
 * Formats numbered messages with arguments for a locale and keeps a current locale.
 */
package unnamed;

import java.util.Locale;

public interface LocalizedMessageProvider
{
  String formatMessage(Locale locale, int messageCode, int altCode, Object arguments[]);

  Locale getLocale();

  void setLocale(Locale newLocale);
}
