/*
 * Stand-in for the simulation runtime (stubs/): a language a model can be shown in, named
 * "_default_" or by a locale such as "es" or "en_US".
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT = "_default_";
  private final String name;

  private LocaleItem(String name) { this.name = name; }

  /** The item of that name, or null when the name is no known language. */
  public static LocaleItem getLocaleItem(String name) {
    if (DEFAULT.equals(name)) return new LocaleItem(name);
    if (name == null) return null;
    String language = name.split("_")[0];
    return Arrays.asList(Locale.getISOLanguages()).contains(language) ? new LocaleItem(name) : null;
  }

  public boolean isDefaultItem() { return DEFAULT.equals(name); }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).name.equals(name); }

  @Override
  public int hashCode() { return name.hashCode(); }
}
