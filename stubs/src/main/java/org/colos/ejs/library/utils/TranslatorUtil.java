/* Stand-in for the simulation runtime (stubs/): the translation tool is not rebuilt; the model only creates it. */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
