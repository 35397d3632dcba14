/* Stand-in for the simulation runtime (stubs/): the video tool is not rebuilt; the simulation only creates it. */
package org.colos.ejs.library.utils;

public class VideoUtil {
}
