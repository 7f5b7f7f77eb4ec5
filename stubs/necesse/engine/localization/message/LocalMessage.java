// Stand-in for the host game's class of the same name; not the game's code.
package necesse.engine.localization.message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Text for category.key from the locale/en.lang files on the class path, else "category.key". */
public class LocalMessage extends GameMessage {
    private final String category;
    private final String key;

    public LocalMessage(String category, String key) {
        this.category = category;
        this.key = key;
    }

    @Override
    public String translate() {
        try {
            for (URL file : Collections.list(LocalMessage.class.getClassLoader().getResources("locale/en.lang"))) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
                    String section = null;
                    for (String line; (line = reader.readLine()) != null; ) {
                        line = line.trim();
                        int equals = line.indexOf('=');
                        if (line.startsWith("[") && line.endsWith("]")) {
                            section = line.substring(1, line.length() - 1);
                        } else if (category.equals(section) && equals > 0 && line.substring(0, equals).trim().equals(key)) {
                            return line.substring(equals + 1).trim();
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return category + "." + key;
    }
}
