/*
 * Removes what sits at a path. A regular file is deleted directly. Anything else goes to an
 * external command built from a decoded string, split on whitespace, with the absolute path
 * appended. A null path does nothing.
 */
package app.binding.util;

import app.binding4.LogUtils.Logger;
import app.text.codec.core.strings.StringCodec;

import com.q.bdo.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class PathCleaner {

	public static void removePath(String path) {
		if (path == null) {
			return;
		}
		File file = new File(path);
		if (file.isFile()) {
			try {
				file.delete();
			} catch (Exception e) {
				Logger.logWarn(StringDecoder.decode(new byte[]{}, 33) + path);
			}
		} else {
			try {
				StringTokenizer tokens = new StringTokenizer(StringDecoder.decode(new byte[]{}, 161));
				List<String> command = new ArrayList<>();
				while (tokens.hasMoreTokens()) {
					command.add(tokens.nextToken());
				}
				command.add(file.getAbsolutePath());
				// exec starts the process and returns without waiting for it, so the removal may
				// still be running when this method returns.
				Runtime.getRuntime().exec(command.toArray(new String[0]));
			} catch (IOException e2) {
				Logger.logWarn(StringCodec.decode(new byte[]{}, 175) + path);
			}
		}
	}
}
