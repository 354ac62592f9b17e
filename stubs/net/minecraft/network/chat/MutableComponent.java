// Stand-in for Minecraft 1.20.1, not the game's code: a component with siblings; styles are not kept.
package net.minecraft.network.chat;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import net.minecraft.*;
import net.minecraftforge.fml.*;

public class MutableComponent implements Component {
    static Map<String, String> lang;
    final String text, key;
    final Object[] args;
    final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    public MutableComponent m_130940_(ChatFormatting f) { return this; }
    public MutableComponent m_7220_(Component c) { siblings.add(c); return this; }

    public String getString() {
        StringBuilder sb = new StringBuilder(key == null ? text : translate());
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    // From assets/<mod id>/lang/en_us.json; a missing key shows the key, a bad format the raw text.
    String translate() {
        String f = lang().getOrDefault(key, key);
        try {
            // Uses Java's String.format, so specifiers other than %s and %% format here, while
            // Minecraft shows the raw text for them.
            return String.format(f, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
        } catch (IllegalFormatException e) {
            return f;
        }
    }

    static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            try {
                for (String id : ModLoader.modIds())
                    for (URL u : Collections.list(MutableComponent.class.getClassLoader().getResources("assets/" + id + "/lang/en_us.json")))
                        try (Reader r = new InputStreamReader(u.openStream(), UTF_8)) {
                            JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                        }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return lang;
    }
}
