// Stand-in for the JSON library's object element (c.d.d.q).
package c.d.d;

import java.util.LinkedHashMap;
import java.util.Map;

public final class q extends n {
    public final Map<String, n> members = new LinkedHashMap<>();
}
