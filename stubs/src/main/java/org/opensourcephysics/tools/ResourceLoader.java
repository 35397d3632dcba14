/*
 * Stand-in for the simulation runtime (stubs/): finds a resource by name under its search paths,
 * each a class path folder, a URL or a file folder.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static synchronized void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** Applets look in their class path too, so the stand-in treats these paths alike. */
  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The first existing resource of that name, as given or under a search path; null if none. */
  public static synchronized URL getResource(String name) {
    String relative = name.startsWith("./") ? name.substring(2) : name;
    List<String> candidates = new ArrayList<String>();
    candidates.add(relative);
    for (String path : searchPaths) candidates.add(path + (path.endsWith("/") ? "" : "/") + relative);
    for (String candidate : candidates) {
      URL url = ResourceLoader.class.getClassLoader().getResource(candidate.replaceFirst("^/+", ""));
      if (url == null && new File(candidate).isFile()) url = toURL(new File(candidate));
      if (url == null && candidate.matches("^[a-z]+:.*")) url = existing(candidate);
      if (url != null) return url;
    }
    return null;
  }

  private static URL toURL(File file) {
    try {
      return file.toURI().toURL();
    } catch (Exception exc) {
      return null;
    }
  }

  private static URL existing(String spec) {
    try (InputStream in = new URL(spec.replace(" ", "%20")).openStream()) {
      return new URL(spec.replace(" ", "%20"));
    } catch (Exception exc) {
      return null;
    }
  }
}
